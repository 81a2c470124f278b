/*
 * Drives the main recording screen under Robolectric: each test resets process statics through
 * AppHost, launches the launcher activity with its requested services started, then clicks the
 * start/stop button and checks the recorder shadow, the app's own preference store, the default
 * settings, notifications and alarms. The recorder, the result receiver and the storage path are
 * statics of VoiceRecorderService, read here by reflection, so newProcess must run before every
 * launch. A click only posts work to the main looper, so each click is followed by idle() before
 * anything is asserted. The private helpers at the end read back the saved list, the recorder
 * shadow, notifications and button backgrounds.
 */
package com.dalravik.recorder.voicerecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalravik.recorder.voicerecorder.data.VoiceRecordingData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private Application app;
	/**
	 * store is the file holding the recording flag, the file counter and the JSON recording list;
	 * settings is the default preference file that the settings screen writes.
	 */
	private SharedPreferences store;
	private SharedPreferences settings;

	@Before
	public void setUp() {
		// Runs before the two preference handles are taken, so each test starts with the storage
		// handle cleared and the storage path rebuilt.
		AppHost.newProcess();
		app = RuntimeEnvironment.getApplication();
		store = app.getSharedPreferences("PREF_VOICE_RECORDER", Context.MODE_PRIVATE);
		settings = PreferenceManager.getDefaultSharedPreferences(app);
	}

	@Test
	public void opensWithTimeButtonsAndService() throws Exception {
		// launch also starts the services queued during onCreate, which is why resultReceiver is
		// already set by the assertion below.
		Activity activity = AppHost.launch().get();

		assertEquals("00:00", ((TextView) activity.findViewById(R.id.txtTime)).getText().toString());
		assertEquals("Recordings", ((Button) activity.findViewById(R.id.btnRecordings)).getText().toString());
		// shows() returns the drawable id the background was built from, so play marks an idle
		// screen and stop a running recording.
		assertEquals(R.drawable.play, shows(activity.findViewById(R.id.btnStartStopRecording)));
		assertNotNull(ReflectionHelpers.getStaticField(VoiceRecorderService.class, "resultReceiver"));
	}

	@Test
	public void recordsTicksAndSavesTwoRecordings() throws Exception {
		Activity activity = AppHost.launch().get();
		Button startStop = activity.findViewById(R.id.btnStartStopRecording);
		TextView time = activity.findViewById(R.id.txtTime);

		startStop.performClick();
		// Runs the posted click handling so the recorder exists and has started before its shadow
		// is read.
		idle();
		// The counter starts at 0, so the first file is Recording0 with the .mp4 name of the
		// default MPEG-4 format.
		String first = VoiceRecorderService.storagePath + "Recording0.mp4";
		assertEquals(first, recorder().getOutputPath());
		assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder().getOutputFormat());
		assertEquals(R.drawable.stop, shows(startStop));
		assertTrue(store.getBoolean("IsRecordingFlag", false));
		assertEquals(0, store.getInt("count", -1));
		// Nothing is posted because this test never turns the notification setting on.
		assertNull(notification(VoiceRecorderActivity.NOTIFICATION_ID_RECEIVED));

		// Polls at most 50 times at 100 ms, about 5 s, draining the looper each round so the timer
		// ticks posted to the main thread reach the text view.
		for (int wait = 0; wait < 50 && !"00:02".contentEquals(time.getText()); wait++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals("00:02", time.getText().toString());

		// Stopping resets the display to 00:00 and clears the stored flag.
		startStop.performClick();
		idle();
		assertEquals(R.drawable.play, shows(startStop));
		assertEquals("00:00", time.getText().toString());
		assertFalse(store.getBoolean("IsRecordingFlag", true));

		// A second start and stop saves Recording1, so the list holds two entries in save order.
		startStop.performClick();
		idle();
		startStop.performClick();
		idle();

		List<VoiceRecordingData> list = recordings();
		assertEquals(2, list.size());
		VoiceRecordingData saved = list.get(0);
		assertEquals("Recording0", saved.name);
		// The date is today's in MM_dd_yyyy; the size reads 0 B because no audio bytes reach the
		// file in this test.
		assertEquals(new SimpleDateFormat("MM_dd_yyyy").format(new Date()), saved.dateTime);
		assertEquals("00:02", saved.recordingTime);
		assertEquals("0 B", saved.size);
		assertEquals(first, saved.path);
		assertEquals("Recording1", list.get(1).name);
	}

	@Test
	public void relaunchWhileRecordingShowsStop() throws Exception {
		// Setting the flag before launch stands for a recording still running; the screen has to
		// read it at start and show the stop icon.
		store.edit().putBoolean("IsRecordingFlag", true).commit();

		Activity activity = AppHost.launch().get();

		assertEquals(R.drawable.stop, shows(activity.findViewById(R.id.btnStartStopRecording)));
	}

	/**
	 * Makes start() throw so the failure path is taken: a toast appears and the button stays on
	 * play.
	 */
	@Implements(MediaRecorder.class)
	public static class BusyMicrophone extends ShadowMediaRecorder {
		@Implementation
		protected void start() {
			throw new IllegalStateException("microphone in use");
		}
	}

	@Test
	@Config(shadows = BusyMicrophone.class)
	public void failedStartShowsToast() throws Exception {
		Activity activity = AppHost.launch().get();

		activity.findViewById(R.id.btnStartStopRecording).performClick();
		idle();

		assertEquals("Issue While recording", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.play, shows(activity.findViewById(R.id.btnStartStopRecording)));
	}

	@Test
	public void stopRequestFromTheServiceLeavesTheScreenIdle() throws Exception {
		Activity activity = AppHost.launch().get();
		Button startStop = activity.findViewById(R.id.btnStartStopRecording);
		startStop.performClick();
		idle();

		// Result code 1 with no bundle is expected to end the recording: the screen returns to
		// play and one entry is saved.
		ResultReceiver service = ReflectionHelpers.getStaticField(VoiceRecorderService.class, "resultReceiver");
		service.send(1, null);
		idle();
		assertEquals(R.drawable.play, shows(startStop));
		assertEquals(1, recordings().size());

		startStop.performClick();
		idle();
		assertEquals(R.drawable.stop, shows(startStop));
		// The counter has moved past the saved recording, so the next file is numbered 1.
		assertEquals(1, store.getInt("count", -1));
	}

	/**
	 * Makes stop() throw, as MediaRecorder does when stopped before it has received any data.
	 */
	@Implements(MediaRecorder.class)
	public static class NoAudioYet extends ShadowMediaRecorder {
		@Implementation
		protected void stop() {
			throw new RuntimeException("stop failed");
		}
	}

	@Test
	@Config(shadows = NoAudioYet.class)
	public void stopRightAfterStartReleasesAndSaves() throws Exception {
		Activity activity = AppHost.launch().get();
		Button startStop = activity.findViewById(R.id.btnStartStopRecording);
		startStop.performClick();
		idle();
		// Taken before the stop so the release check reads this recorder whatever the static field
		// holds afterwards.
		MediaRecorder started = ReflectionHelpers.getStaticField(VoiceRecorderService.class, "mRecorder");

		startStop.performClick();
		idle();

		// Even with stop() throwing, the recorder ends released and the entry is still saved.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(started).getState());
		assertEquals(R.drawable.play, shows(startStop));
		assertEquals(1, recordings().size());
	}

	@Test
	public void fileFormatOneRecords3gpp() throws Exception {
		// FileFormat "1" selects 3GPP with a .3gp name; the second click stops the recording
		// before the test ends.
		settings.edit().putString("FileFormat", "1").commit();
		Activity activity = AppHost.launch().get();

		activity.findViewById(R.id.btnStartStopRecording).performClick();
		idle();

		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder().getOutputFormat());
		assertTrue(recorder().getOutputPath().endsWith("Recording0.3gp"));
		activity.findViewById(R.id.btnStartStopRecording).performClick();
		idle();
	}

	@Test
	public void notificationWhileRecordingOpensMainScreen() throws Exception {
		// With notifications on, recording posts one under NOTIFICATION_ID_RECEIVED whose tap
		// opens the main screen, and stopping removes it.
		settings.edit().putBoolean("notification", true).commit();
		Activity activity = AppHost.launch().get();

		activity.findViewById(R.id.btnStartStopRecording).performClick();
		idle();
		Notification shown = notification(VoiceRecorderActivity.NOTIFICATION_ID_RECEIVED);
		assertEquals(app.getString(R.string.Recording_being_processed),
				shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		shown.contentIntent.send();
		assertEquals(VoiceRecorderActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.btnStartStopRecording).performClick();
		idle();
		assertNull(notification(VoiceRecorderActivity.NOTIFICATION_ID_RECEIVED));
	}

	@Test
	public void autoCleaningDropsEntriesPastTheChosenAge() throws Exception {
		// Each pair holds an autocleaning value and the age in days it is expected to drop, so for
		// "3" an entry 7 days old goes and one 6 days old stays. The list is cleared each round,
		// but files from earlier rounds stay on disk.
		String[][] choices = { { "2", "2" }, { "3", "7" }, { "4", "14" }, { "5", "30" } };
		for (String[] choice : choices) {
			int days = Integer.parseInt(choice[1]);
			store.edit().remove("recording_list").commit();
			File old = recordingDated(days);
			File recent = recordingDated(days - 1);
			settings.edit().putString("autocleaning", choice[0]).commit();

			// Cleaning happens during launch, so the list is read straight afterwards.
			AppHost.launch();

			List<VoiceRecordingData> list = recordings();
			assertEquals(choice[0], 1, list.size());
			assertEquals(recent.getPath(), list.get(0).path);
			assertFalse(old.exists());
			assertTrue(recent.exists());
		}

		// After the loop the list holds the 29-day entry from "5"; value "1" cleans nothing, so
		// the 400-day entry stays too, giving 2.
		File old = recordingDated(400);
		settings.edit().putString("autocleaning", "1").commit();
		AppHost.launch();
		assertEquals(2, recordings().size());
		assertTrue(old.exists());
	}

	@Test
	public void reminderFiresAfterFiveDaysAndOpensMainScreen() throws Exception {
		AppHost.launch();

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		// The alarm should fall five days from now, within 60 s for the time spent between
		// scheduling and this check.
		long fiveDays = 5L * 24 * 60 * 60 * 1000;
		assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - fiveDays) < 60000);
		// Sends the scheduled operation; idle runs what it triggers, after which a notification
		// under MyAlarmReceiver's id is expected.
		alarm.operation.send();
		idle();

		Notification reminder = notification(MyAlarmReceiver.NOTIFICATION_ID_RECEIVED);
		assertEquals(app.getString(R.string.Application_not_used),
				reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Drops the activities started so far, so the next one read is the one the notification
		// tap starts.
		shadowOf(app).clearNextStartedActivities();
		reminder.contentIntent.send();
		assertEquals(VoiceRecorderActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuOpensAboutAndSettings() throws Exception {
		Activity activity = AppHost.launch().get();

		shadowOf(activity).clickMenuItem(R.id.menu_About);
		assertEquals(AboutUS_Preference.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menu_Settings);
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Adds a saved recording dated the given number of days ago to the list, with its file. */
	private File recordingDated(int daysAgo) throws Exception {
		File file = new File(VoiceRecorderService.storagePath, "old" + daysAgo + ".mp4");
		file.getParentFile().mkdirs();
		file.createNewFile();
		VoiceRecordingData data = new VoiceRecordingData();
		data.name = file.getName();
		data.path = file.getPath();
		// daysAgo times 86400000 ms is computed as a long; for 400 days that is 34,560,000,000,
		// far past the int range.
		data.dateTime = new SimpleDateFormat("MM_dd_yyyy").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
		List<VoiceRecordingData> list = recordings();
		list.add(data);
		// Writes the extended list back under "recording_list", the key recordings() reads.
		store.edit().putString("recording_list", new Gson().toJson(list)).commit();
		return file;
	}

	private List<VoiceRecordingData> recordings() {
		String json = store.getString("recording_list", "");
		List<VoiceRecordingData> list = new Gson().fromJson(json, new TypeToken<ArrayList<VoiceRecordingData>>() {}.getType());
		// Gson returns null for an empty string, which is the default when no list has been saved,
		// so that case yields an empty list.
		return list == null ? new ArrayList<VoiceRecordingData>() : list;
	}

	private ShadowMediaRecorder recorder() {
		// Valid only after a start has set the service's recorder.
		return shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(VoiceRecorderService.class, "mRecorder"));
	}

	private Notification notification(int id) {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	private static int shows(android.view.View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static void idle() {
		// Runs every task already due on the main looper without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
