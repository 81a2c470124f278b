/*
 * Checks the settings and about screens reached from the main screen's options menu; setUp resets
 * process statics and launches the app so every test starts on the main screen. open() clicks a
 * menu item and builds the screen from the intent it recorded, and click() taps a preference row
 * by list position, so the positions follow each screen's preference order. A settings choice is
 * checked by the next recording's file name, delete-all by the storage directory, and the about
 * rows by the intents and dialog they produce.
 */
package com.dalravik.recorder.voicerecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

	private Activity main;

	@Before
	public void setUp() throws Exception {
		AppHost.newProcess();
		main = AppHost.launch().get();
	}

	@Test
	public void settingsChoiceIsWhatTheNextRecordingUses() throws Exception {
		PreferenceActivity settings = open(R.id.menu_Settings, SettingsActivity.class);

		ListPreference autocleaning = (ListPreference) settings.findPreference("autocleaning");
		// The five autocleaning values match those used by the cleaning test on the main screen.
		assertArrayEquals(new CharSequence[] { "1", "2", "3", "4", "5" }, autocleaning.getEntryValues());
		assertTrue(settings.findPreference("notification") instanceof CheckBoxPreference);
		assertFalse(SettingsActivity.adShowFlag);
		// Expects a log line under tag GAv4 mentioning the settings screen, written while it
		// opened.
		assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> log.msg.contains("Setting Activity")));

		// Row 1 opens the file-format list; entry 0 makes the next recording a .3gp file, and the
		// recording is then stopped.
		click(settings, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idle();
		main.findViewById(R.id.btnStartStopRecording).performClick();
		idle();
		MediaRecorder recorder = ReflectionHelpers.getStaticField(VoiceRecorderService.class, "mRecorder");
		assertTrue(shadowOf(recorder).getOutputPath().endsWith(".3gp"));
		main.findViewById(R.id.btnStartStopRecording).performClick();
		idle();
	}

	@Test
	public void deleteAllRemovesEveryRecordingAndFolder() throws Exception {
		File folder = new File(VoiceRecorderService.storagePath, "Work");
		folder.mkdirs();
		new File(folder, "Recording1.mp4").createNewFile();
		new File(VoiceRecorderService.storagePath, "Recording2.mp4").createNewFile();
		PreferenceActivity settings = open(R.id.menu_Settings, SettingsActivity.class);

		// Row 3 removes the whole storage directory, folders included, not only the files in it.
		click(settings, 3);

		assertFalse(new File(VoiceRecorderService.storagePath).exists());
		assertEquals("All Record Deleted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutContactMoreAppsShareAndRate() throws Exception {
		PreferenceActivity about = open(R.id.menu_About, AboutUS_Preference.class);

		// Row 0 wraps a mailto SENDTO whose subject has the app name; row 1 opens a store search
		// and row 2 a share dialog whose edited text is what gets sent.
		click(about, 0);
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(about.getString(R.string.app_name)));

		click(about, 1);
		Intent more = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("http://play.google.com/store/search?q="));

		click(about, 2);
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		EditText text = share.findViewById(R.id.edtName);
		assertEquals("Try Voice Recorder to record your voice. Get it here: https://play.google.com/store/apps/details?id="
				+ about.getPackageName() + " Enjoy!", text.getText().toString());
		text.setText("Listen to this");
		share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent send = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Listen to this", send.getStringExtra(Intent.EXTRA_TEXT));

		// Row 3 opens the store's details page for this package.
		click(about, 3);
		Intent rate = shadowOf(about).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=" + about.getPackageName()), rate.getData());
	}

	/** From the main screen's options menu, as the app is used. */
	private PreferenceActivity open(int menuItem, Class<? extends PreferenceActivity> screen) {
		shadowOf(main).clickMenuItem(menuItem);
		PreferenceActivity activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
		idle();
		return activity;
	}

	private static void click(PreferenceActivity screen, int position) {
		// Tapping the row by position reaches the preference's click handling as a user tap does.
		shadowOf(screen.getListView()).performItemClick(position);
		idle();
	}

	private static void idle() {
		// Runs the due main-looper tasks without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
