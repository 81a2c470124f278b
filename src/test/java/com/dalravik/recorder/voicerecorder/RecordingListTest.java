/*
 * Tests the recordings browser against a storage tree built in setUp: a 2048-byte file at the
 * root, a folder "Work" holding an empty .3gp file, and a 125 s duration registered for the root
 * file with the media player shadow. Each test reaches the list from the main screen's Recordings
 * button, then drives rows with taps, long-press context menus and dialogs, checking files on
 * disk, adapter rows, toasts and started intents. Started activities are only recorded, so the
 * list and folder screens are built from the intent each tap recorded. Adapter rows change only
 * when the looper runs, so the helpers call idle() after every action.
 */
package com.dalravik.recorder.voicerecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RecordingListTest {

	/**
	 * Rebuilt in each setUp from the reset storage path: the root, its file, the folder and the
	 * file inside it.
	 */
	private File root;
	private File recording;
	private File folder;
	private File inFolder;

	@Before
	public void setUp() throws Exception {
		AppHost.newProcess();
		root = new File(VoiceRecorderService.storagePath);
		recording = new File(root, "Recording3.mp4");
		folder = new File(root, "Work");
		inFolder = new File(folder, "Recording1.3gp");
		folder.mkdirs();
		// 2048 zero bytes give a known size, shown as 2.0 KB and used to tell this file from empty
		// ones after a refused move or rename.
		try (FileOutputStream out = new FileOutputStream(recording)) {
			out.write(new byte[2048]);
		}
		inFolder.createNewFile();
		// A duration of 125000 ms with no preparation delay, which the list shows as 02:05.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(125000, 0));
	}

	@Test
	public void listsFoldersFirstThenFilesWithDetails() throws Exception {
		Activity list = openRecordings();

		// Folders come first, so row 0 is Work and row 1 the root file.
		assertEquals(View.GONE, list.findViewById(R.id.txtNoRecording).getVisibility());
		assertEquals("Work", text(row(list, 0), R.id.txtTitle));
		View file = row(list, 1);
		assertEquals("Recording3.mp4", text(file, R.id.txtTitle));
		assertEquals(new SimpleDateFormat("MM_dd_yyyy").format(new Date(recording.lastModified())), text(file, R.id.txtDateTime));
		assertEquals("02:05", text(file, R.id.txtRecordTime));
		assertEquals("2.0 KB", text(file, R.id.txtSize));

		// Emptying the folder before opening it makes the folder screen show the no-recording
		// text.
		inFolder.delete();
		Activity empty = openFolder(list);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoRecording).getVisibility());
	}

	@Test
	public void tapPlaysFileAndOpensFolder() throws Exception {
		Activity list = openRecordings();

		shadowOf(listView(list)).performItemClick(1);
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Uri.fromFile(recording), play.getData());
		assertEquals("audio/*", play.getType());

		Activity inside = openFolder(list);
		assertEquals("Recording1.3gp", text(row(inside, 0), R.id.txtTitle));
		shadowOf(listView(inside)).performItemClick(0);
		assertEquals(Uri.fromFile(inFolder), shadowOf(inside).getNextStartedActivity().getData());
	}

	@Test
	public void newFolderIsMadeAndListedBlankAndExistingNamesRefused() throws Exception {
		Activity list = openRecordings();

		// A blank name and the existing name Work are each refused with a toast; Meetings is
		// created and listed, the two folders in either order, with the file after them at row 2.
		newFolder(list, "");
		assertEquals(list.getString(R.string.File_Name_Cannot_Be_Blank), ShadowToast.getTextOfLatestToast());
		newFolder(list, "Work");
		assertEquals(list.getString(R.string.File_Exist_message), ShadowToast.getTextOfLatestToast());
		newFolder(list, "Meetings");
		assertTrue(new File(root, "Meetings").isDirectory());
		assertEquals(new HashSet<String>(Arrays.asList("Meetings", "Work")),
				new HashSet<String>(Arrays.asList(text(row(list, 0), R.id.txtTitle), text(row(list, 1), R.id.txtTitle))));
		assertEquals("Recording3.mp4", text(row(list, 2), R.id.txtTitle));
	}

	@Test
	public void deleteRemovesFileAndFolderWithItsContents() throws Exception {
		Activity list = openRecordings();

		// Menu item 0 deletes; with the file gone the folder moves to row 0, and deleting it
		// removes its content too, leaving an empty list.
		longPress(list, 1, 0);
		assertFalse(recording.exists());
		longPress(list, 0, 0);
		assertFalse(folder.exists());
		assertEquals(0, listView(list).getAdapter().getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoRecording).getVisibility());
	}

	@Test
	public void renameKeepsExtensionAndRefusesBlank() throws Exception {
		Activity list = openRecordings();

		// Menu item 1 renames; a blank name leaves the file, while memo keeps the .mp4 extension
		// and talk inside the folder keeps .3gp.
		longPress(list, 1, 1);
		rename("");
		assertEquals(list.getString(R.string.NameCantbeBlank), ShadowToast.getTextOfLatestToast());
		assertTrue(recording.exists());

		longPress(list, 1, 1);
		rename("memo");
		assertTrue(new File(root, "memo.mp4").exists());
		assertFalse(recording.exists());
		assertEquals("memo.mp4", text(row(list, 1), R.id.txtTitle));

		Activity inside = openFolder(list);
		longPress(inside, 0, 1);
		rename("talk");
		assertTrue(new File(folder, "talk.3gp").exists());
		assertEquals("talk.3gp", text(row(inside, 0), R.id.txtTitle));
	}

	@Test
	public void renameRefusesAnExistingNameAndTakesANameWithoutDot() throws Exception {
		File other = new File(root, "Other.mp4");
		other.createNewFile();
		Activity list = openRecordings();
		// Other.mp4 and Recording3.mp4 both follow the folder in no fixed order, so the row is
		// found by its title.
		int file = text(row(list, 1), R.id.txtTitle).equals("Recording3.mp4") ? 1 : 2;

		longPress(list, file, 1);
		rename("Other");
		assertEquals(list.getString(R.string.File_Exist_message), ShadowToast.getTextOfLatestToast());
		// The sizes, 2048 and 0, show that neither file was written over.
		assertEquals(2048, recording.length());
		assertEquals(0, other.length());
		assertEquals("Recording3.mp4", text(row(list, file), R.id.txtTitle));

		// A file without a dot is renamed without any extension added.
		new File(folder, "notes").createNewFile();
		Activity inside = openFolder(list);
		int notes = text(row(inside, 0), R.id.txtTitle).equals("notes") ? 0 : 1;
		longPress(inside, notes, 1);
		rename("memo");
		assertTrue(new File(folder, "memo").exists());
		assertEquals("memo", text(row(inside, notes), R.id.txtTitle));
	}

	@Test
	public void shareSendsTheFile() throws Exception {
		Activity list = openRecordings();

		// Menu item 2 starts a chooser wrapping ACTION_SEND whose stream is the file URI built
		// from the path.
		longPress(list, 1, 2);

		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file://" + recording.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moveIntoFolderAndBackToRoot() throws Exception {
		Activity list = openRecordings();

		// Menu item 3 lists target folders: from the root it offers Work, and from inside a folder
		// it offers the root by its directory name.
		longPress(list, 1, 3);
		ListView folders = ShadowDialog.getLatestDialog().findViewById(R.id.lstFolderList);
		assertEquals("Work", folders.getAdapter().getItem(0));
		shadowOf(folders).performItemClick(0);
		assertTrue(new File(folder, "Recording3.mp4").exists());
		assertFalse(recording.exists());
		assertEquals(1, listView(list).getAdapter().getCount());

		Activity inside = openFolder(list);
		String name = text(row(inside, 0), R.id.txtTitle);
		longPress(inside, 0, 3);
		folders = ShadowDialog.getLatestDialog().findViewById(R.id.lstFolderList);
		assertEquals(root.getName(), folders.getAdapter().getItem(0));
		shadowOf(folders).performItemClick(0);
		assertTrue(new File(root, name).exists());
		assertFalse(new File(folder, name).exists());
		assertEquals(1, listView(inside).getAdapter().getCount());
	}

	@Test
	public void moveRefusesToOverwriteAFileOfTheSameName() throws Exception {
		// A same-named empty file already in Work makes the move fail with a toast, both files
		// keep their sizes and both rows stay; moving that copy back to the root is refused the
		// same way.
		new File(folder, recording.getName()).createNewFile();
		Activity list = openRecordings();

		longPress(list, 1, 3);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstFolderList)).performItemClick(0);

		assertEquals(list.getString(R.string.File_Exist_message), ShadowToast.getTextOfLatestToast());
		assertEquals(2048, recording.length());
		assertEquals(0, new File(folder, recording.getName()).length());
		assertEquals(2, listView(list).getAdapter().getCount());

		Activity inside = openFolder(list);
		int same = text(row(inside, 0), R.id.txtTitle).equals(recording.getName()) ? 0 : 1;
		longPress(inside, same, 3);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstFolderList)).performItemClick(0);
		assertEquals(2048, recording.length());
		assertTrue(new File(folder, recording.getName()).exists());
		assertEquals(2, listView(inside).getAdapter().getCount());
	}

	@Test
	public void folderScreenKeepsAFolderThatCannotBeDeleted() throws Exception {
		// A folder with content inside Work; deleting it from the folder screen leaves it in place
		// and shows no success toast.
		File inner = new File(folder, "Old");
		inner.mkdirs();
		new File(inner, "Recording0.mp4").createNewFile();
		Activity inside = openFolder(openRecordings());

		longPress(inside, 0, 0);

		assertTrue(inner.exists());
		assertEquals(2, listView(inside).getAdapter().getCount());
		assertFalse(inside.getString(R.string.FileDeletedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void folderScreenDeletesAndOpensAboutAndSettings() throws Exception {
		Activity inside = openFolder(openRecordings());

		// Row 0 here is Recording1.3gp, so deleting it empties the folder screen.
		longPress(inside, 0, 0);
		assertFalse(inFolder.exists());
		assertEquals(View.VISIBLE, inside.findViewById(R.id.txtNoRecording).getVisibility());

		shadowOf(inside).clickMenuItem(R.id.menu_About);
		assertEquals(AboutUS_Preference.class.getName(), shadowOf(inside).getNextStartedActivity().getComponent().getClassName());
		shadowOf(inside).clickMenuItem(R.id.menu_Settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(inside).getNextStartedActivity().getComponent().getClassName());
	}

	/** From the app's start: the main screen's Recordings button. */
	private Activity openRecordings() throws Exception {
		Activity main = AppHost.launch().get();
		main.findViewById(R.id.btnRecordings).performClick();
		// The button only records the intent, which builds the list screen here.
		Activity list = Robolectric.buildActivity(RecordingListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		idle();
		return list;
	}

	/** Taps the folder, the first row, and opens the screen that the tap asks for. */
	private Activity openFolder(Activity list) {
		shadowOf(listView(list)).performItemClick(0);
		Activity inside = Robolectric.buildActivity(RecordingListActivity_2.class, shadowOf(list).getNextStartedActivity()).setup().get();
		idle();
		return inside;
	}

	private void newFolder(Activity list, String name) {
		// Opens the new-folder dialog; b1 confirms the name typed into edtFilename.
		list.findViewById(R.id.linear_newFolder).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtFilename)).setText(name);
		dialog.findViewById(R.id.b1).performClick();
		idle();
	}

	/** Long-presses a row and picks an item of the context menu that it opens. */
	private void longPress(Activity activity, int position, int item) {
		ListView listView = listView(activity);
		// Lays the rows out first, so the child for the position exists.
		idle();
		// getChildAt takes an on-screen index, hence the offset by the first visible position.
		listView.getChildAt(position - listView.getFirstVisiblePosition()).performLongClick();
		// Picks the context-menu entry by index, used in these tests as 0 delete, 1 rename, 2
		// share and 3 move.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		idle();
	}

	private void rename(String name) {
		// The rename dialog is the latest alert dialog, opened by menu item 1.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edtRename)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static ListView listView(Activity activity) {
		return activity.findViewById(R.id.lstRecorderList);
	}

	private static View row(Activity activity, int position) {
		ListView listView = listView(activity);
		// Passing no recycled view makes the adapter build a fresh row, so positions off screen
		// can still be read.
		return listView.getAdapter().getView(position, null, listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Runs what is due on the main thread, a frame's layout included. */
	private static void idle() {
		// Unlike a plain idle, this moves the clock 100 ms so delayed posts also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
