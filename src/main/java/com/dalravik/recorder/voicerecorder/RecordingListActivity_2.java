/*
 * Lists the folders and files of the directory named by the "Storage Path" extra and lets the user
 * open, delete, rename, share or move an entry. fetchLocalDirectoryFiles fills the static
 * voiceRecordingDatas list, and RecordingAdapter reads it by position. The long-press handlers
 * change that list in place, call notifyDataSetChanged and save the whole list as JSON under
 * "recording_list" in shared preferences. onContextItemSelected picks the action by the item id
 * alone: 0 deletes, 1 renames, 2 shares and 3 moves. The list must be filled before the adapter is
 * attached, because getCount reads its size.
 */
package com.dalravik.recorder.voicerecorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.recorder.voicerecorder.data.ConstantData;
import com.dalravik.recorder.voicerecorder.data.SharedPreferenceDataStorage;
import com.dalravik.recorder.voicerecorder.data.VoiceRecordingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RecordingListActivity_2 extends Activity {

	private ListView lstRecorderList;
	private RecordingAdapter adapter;
	private TextView txtNoRecording;

	/**
	 * One list shared by the adapter, the click handlers and the dialogs. It is rebuilt on every
	 * onCreate, and its indexes match the ListView positions one to one.
	 */
	private static ArrayList<VoiceRecordingData> voiceRecordingDatas;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recording_list);

		try {
			ConstantData.initialiseAnalytics(ConstantData.Google_Analytic_ID,this);
			String str_name = this.getClass().getSimpleName();
			Log.e("str_name", str_name);
			ConstantData.AnalyticsView("Record List Activity");
		} catch (Exception ex) {
			Log.e("AnalyticsView", ex.toString());
		}
		
		try {
	         AdView adView = (AdView) this.findViewById(R.id.adView);
	         AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	                 .addTestDevice("YOUR_TEST_DEVICE_ID").build();
	         adView.loadAd(adRequest); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		String storagePath = getIntent().getStringExtra("Storage Path");
		
		LinearLayout linearNewFolder=(LinearLayout)findViewById(R.id.linear_newFolder);
		linearNewFolder.setVisibility(View.GONE);
		txtNoRecording = (TextView) findViewById(R.id.txtNoRecording);
		lstRecorderList = (ListView) findViewById(R.id.lstRecorderList);
		lstRecorderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					File file = new File(voiceRecordingDatas.get(position).path);
					intent.setDataAndType(Uri.fromFile(file), "audio/*");
					startActivity(intent);  
				} catch (Exception ex) {
					Log.e("Error playing file:- ", "" + ex.toString());
				}
			}
		});

		// This runs before the adapter is created, so getCount never sees a null list.
		fetchLocalDirectoryFiles(storagePath);
		
		adapter = new RecordingAdapter();
		lstRecorderList.setAdapter(adapter);
		if (voiceRecordingDatas == null || voiceRecordingDatas.size() == 0)
			txtNoRecording.setVisibility(View.VISIBLE);

		registerForContextMenu(lstRecorderList);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		// Folder rows get the conextMenu_folder array and file rows get conextMenu. Each item's id
		// is its index in the array, which is what onContextItemSelected compares against 0 to 3.
		if (v.getId() == R.id.lstRecorderList) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

			int position = info.position;
			menu.setHeaderTitle(voiceRecordingDatas.get(position).name);
			String[] menuItems;
			if (voiceRecordingDatas.get(position).isFolder) {
				menuItems = getResources()
						.getStringArray(R.array.conextMenu_folder);
			} else {
				menuItems = getResources().getStringArray(R.array.conextMenu);
			}
			for (int i = 0; i < menuItems.length; i++) {
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
	}

	/**
	 * Rows are tied to data only by position, since getItem returns null and getItemId returns 0.
	 */
	public class RecordingAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;

		public RecordingAdapter() {
			layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return voiceRecordingDatas.size();

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Each call inflates a new row and ignores convertView. A folder row shows only its name.
		 * A file row also shows the date, duration and size strings built in
		 * fetchLocalDirectoryFiles. A null or empty name is shown as "xxx".
		 */
		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			View view;
			if (voiceRecordingDatas.get(position).isFolder) {
				view = layoutInflater.inflate(R.layout.row_folder, null);
				TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
				if (voiceRecordingDatas.get(position).name != null
						&& voiceRecordingDatas.get(position).name.length() > 0)
					txtTitle.setText(voiceRecordingDatas.get(position).name);
				else
					txtTitle.setText("xxx");

			} else {
				view = layoutInflater.inflate(R.layout.row_recordlist, null);
				
				TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
				TextView txtDateTime = (TextView) view
						.findViewById(R.id.txtDateTime);
				TextView txtRecordTime = (TextView) view
						.findViewById(R.id.txtRecordTime);
				TextView txtSize = (TextView) view.findViewById(R.id.txtSize);

				if (voiceRecordingDatas.get(position).name != null
						&& voiceRecordingDatas.get(position).name.length() > 0)
					txtTitle.setText(voiceRecordingDatas.get(position).name);
				else
					txtTitle.setText("xxx");
				txtDateTime.setText(voiceRecordingDatas.get(position).dateTime);
				txtRecordTime
						.setText(voiceRecordingDatas.get(position).recordingTime);
				txtSize.setText(voiceRecordingDatas.get(position).size);

			}
			
			return view;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is cleared first so that recreating it does not add the same items twice.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both items start another activity. The result of the super call is returned in every
		// case.
		switch (item.getItemId()) {
		case R.id.menu_About:
			Intent i = new Intent(RecordingListActivity_2.this,AboutUS_Preference.class);
			startActivity(i);
			break;
		case R.id.menu_Settings:
			i = new Intent(RecordingListActivity_2.this, SettingsActivity.class);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		// Index of the long-pressed row, used directly as the index into voiceRecordingDatas.
		final int position = info.position;

		int menuItemIndex = item.getItemId();
		// Removes the entry and saves the shortened list once File.delete succeeded. A folder that
		// still holds anything is not deleted, and the entry stays.
		if (menuItemIndex == 0) {
			try {
				File fileDelete = new File(
						voiceRecordingDatas.get(position).path);
				if (!fileDelete.delete()) {
					Toast.makeText(this, "Issue While deleting", Toast.LENGTH_SHORT).show();
					return true;
				}
			} catch (Exception ex) {
				// If the delete throws instead of returning false, the exception is only logged,
				// and the entry is still removed and saved below.
				Log.e("Deleting File:- ", ex.toString());
			}
			voiceRecordingDatas.remove(position);
			adapter.notifyDataSetChanged();
			if (voiceRecordingDatas == null || voiceRecordingDatas.size() == 0)
				txtNoRecording.setVisibility(View.VISIBLE);
			else
				txtNoRecording.setVisibility(View.GONE);

			Gson gson = new Gson();
			String json = gson.toJson(voiceRecordingDatas);
			// The saved JSON holds only the entries of the directory listed here, with the deleted
			// one left out.
			SharedPreferenceDataStorage.setStringValue("recording_list", json,
					getApplicationContext());

			Toast.makeText(this,
					getString(R.string.FileDeletedSuccessfully),
					Toast.LENGTH_SHORT).show();

		} else if (menuItemIndex == 1) {
			LayoutInflater factory = LayoutInflater.from(this);
			// The rename dialog offers the current name for editing. All the work happens in the
			// OK handler.
			final View textEntryView = factory.inflate(R.layout.mydialog, null);
			final EditText edtRename = (EditText) textEntryView
					.findViewById(R.id.edtRename);

			String name = voiceRecordingDatas.get(position).name;
			// For files the extension is hidden while editing, for example "memo.3gp" is shown as
			// "memo". Folders and names without a dot are edited whole.
			if (!voiceRecordingDatas.get(position).isFolder && name.contains("."))
				name = name.substring(0, name.lastIndexOf("."));
			edtRename.setText(name);

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(voiceRecordingDatas.get(position).name);
			alert.setView(textEntryView);
			alert.setPositiveButton(R.string.OK,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							VoiceRecordingData voiceRecordingData = voiceRecordingDatas
									.get(position);
							String changedName = edtRename.getText()
									.toString();
							// Text equal to the full current name does nothing, and empty text
							// only shows a toast. Example: for "memo.3gp" the field shows "memo".
							// Pressing OK unchanged gives "memo", which differs from "memo.3gp",
							// so the rename is tried. It rebuilds "memo.3gp", finds that file
							// already exists, and shows the exists message.
							if (!changedName
									.equals(voiceRecordingDatas.get(position).name)) {
								if (changedName.equals("")) {
									Toast.makeText(
											RecordingListActivity_2.this,
											getString(R.string.NameCantbeBlank),
											Toast.LENGTH_SHORT).show();
								} else {
									// This is set at once and then overwritten below, either by
									// the name with its extension or by the on-disk name after a
									// failure.
									voiceRecordingData.name = (changedName);
									// Rename the file on disk, keeping its extension
									try {
										File file = new File(
												voiceRecordingDatas
														.get(position).path);
										// The current file's extension is appended again, so
										// typing "talk" for "memo.3gp" gives "talk.3gp". Folders
										// and names without a dot take the text as typed.
										String newName = changedName;
										if (!voiceRecordingDatas
												.get(position).isFolder && file.getName().contains(".")) {
											String name = file.getName();
											String extension = name
													.substring(name
															.lastIndexOf("."));
											newName += extension;
										}
										voiceRecordingData.name = (newName);
										
										
										
										Log.e("Parent : ", file.getParent());
										// The renamed entry stays in the same parent directory.
										// An existing name or a failed rename leaves the entry as
										// it was.
										File newFile = new File(file.getParent(), newName);
										if (newFile.exists() || !file.renameTo(newFile)) {
											// The entry's name is put back to the file's current
											// name on disk, so the list never shows a name that
											// was not applied.
											voiceRecordingData.name = file.getName();
											Toast.makeText(RecordingListActivity_2.this, newFile.exists() ? getString(R.string.File_Exist_message) : "Issue While renaming", Toast.LENGTH_SHORT).show();
											return;
										}
										
										// The path is updated so that later open, delete, share or
										// move actions reach the renamed file.
										voiceRecordingData.path=newFile.getAbsolutePath();
									} catch (Exception ex) {
										Log.e("Renaming File:- ", ex.toString());
									}

									Gson gson = new Gson();
									voiceRecordingDatas
											.set(position,
													voiceRecordingData);
									String json = gson
											.toJson(voiceRecordingDatas);
									SharedPreferenceDataStorage
											.setStringValue(
													"recording_list",
													json,
													getApplicationContext());

									Toast.makeText(
											RecordingListActivity_2.this,
											getString(R.string.FileRenamedSuccessfully),
											Toast.LENGTH_SHORT).show();
									adapter.notifyDataSetChanged();

								}
							}
						}
					});

			alert.setNegativeButton(R.string.Cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					});

			alert.show();

		} else if (menuItemIndex == 2) {
			  Intent sendIntent = new Intent(Intent.ACTION_SEND);
		        sendIntent.setType("audio/3gp");
		        sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+voiceRecordingDatas.get(position).path));
		        startActivity(Intent.createChooser(sendIntent,"Send email..."));
		

		} else if (menuItemIndex == 3) {
			// Moves the file by copying it into the chosen folder and then deleting the source.
			final File sourceFile = new File(voiceRecordingDatas.get(position).path);
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_movelist);

			ListView lstFolderList;

			// The targets come from VoiceRecorderService.storagePath, not from the directory
			// listed here. Only its direct subfolders are offered, after the root itself.
			File f = new File(VoiceRecorderService.storagePath);
			File[] files = f.listFiles();
			final ArrayList<File> directoryArray = new ArrayList<>();

			final ArrayList<String> stringNames = new ArrayList<>();
			// Index 0 is the storage root itself
			directoryArray.add(f);
			stringNames.add(f.getName());

			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()){
					directoryArray.add(files[i]);
					stringNames.add(files[i].getName());
				}
			} 

			lstFolderList = (ListView) dialog.findViewById(R.id.lstFolderList);
			lstFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int folderIndex, long id) {
					try {
						File destFile;
						// Index 0 targets the root, and any other index targets root/name.
						// Example: picking "Work" for "memo.3gp" gives storagePath/Work/memo.3gp.
						if (folderIndex==0){
							destFile = new File(VoiceRecorderService.storagePath + File.separator
									+ sourceFile.getName());
						}
						else{
							destFile = new File(VoiceRecorderService.storagePath + File.separator
									+ stringNames.get(folderIndex) + File.separator
									+ sourceFile.getName());
						}
						
						// If the target path is the same as the source, ignoring case, nothing is
						// copied and the dialog just closes. Another file of that name there is
						// kept and the dialog stays open.
						if(!sourceFile.getPath().equalsIgnoreCase(destFile.getPath())){
							if (destFile.exists()) {
								Toast.makeText(RecordingListActivity_2.this, getString(R.string.File_Exist_message), Toast.LENGTH_SHORT).show();
								return;
							}
							// Copies in 1024-byte chunks until read returns -1. The finally block
							// closes both streams even when a read or write throws.
							InputStream in = new FileInputStream(sourceFile);
							OutputStream out = new FileOutputStream(destFile);

							try {
								byte[] buf = new byte[1024];
								int len;
								while ((len = in.read(buf)) > 0) {
									out.write(buf, 0, len);
								}
							} finally {
								in.close();
								out.close();
							}

							// The result of delete is not checked. The entry is removed from the
							// list and saved either way.
							sourceFile.delete();
							voiceRecordingDatas.remove(position);
							adapter.notifyDataSetChanged();

							Gson gson = new Gson();
							String json = gson.toJson(voiceRecordingDatas);
							SharedPreferenceDataStorage
									.setStringValue("recording_list", json,
											getApplicationContext()); 
						} 
					

						// Closes the dialog after a move or after the same-path case. If an
						// exception is thrown, this line is skipped and the dialog stays open.
						dialog.cancel();
					} catch (Exception ex) {
						Log.e("Error while move", ex.toString());
						ex.printStackTrace();
					}
				}
			});
			lstFolderList.setAdapter(new ArrayAdapter<String>(
					RecordingListActivity_2.this, R.layout.row_move,
					stringNames));
			dialog.setTitle(getString(R.string.Move));

			dialog.show();
		}

		return true;
	}

	/**
	 * Lists only the direct children of filePath. A null listing, for a missing path or a
	 * non-directory, leaves the list empty. Folders come first, then files with their date,
	 * duration and size.
	 */
	public void fetchLocalDirectoryFiles(String filePath) {
		File f = new File(filePath);
		File[] files = f.listFiles();
		ArrayList<File> directoryArray = new ArrayList<>();
		ArrayList<File> filesArray = new ArrayList<>();
		if (files != null) {
			Log.d("Files", "Size: " + files.length);
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory())
					directoryArray.add(files[i]);
				else
					filesArray.add(files[i]);
				Log.d("Files", "FileName:" + files[i].getName());
			}
		}
		voiceRecordingDatas = new ArrayList<>();
		for (int i = 0; i < directoryArray.size(); i++) {
			VoiceRecordingData voiceRecordingData = new VoiceRecordingData();
			voiceRecordingData.name = directoryArray.get(i).getName();
			voiceRecordingData.path = directoryArray.get(i).getPath();
			voiceRecordingData.isFolder = true;
			// Inserting at index 0 reverses the folders: if the listing gives A then B, the list
			// holds B then A. All folders still come before the files.
			voiceRecordingDatas.add(0, voiceRecordingData);
		}
		for (int i = 0; i < filesArray.size(); i++) {
			VoiceRecordingData voiceRecordingData = new VoiceRecordingData();
			voiceRecordingData.name = filesArray.get(i).getName();
			voiceRecordingData.path = filesArray.get(i).getPath();
			voiceRecordingData.isFolder = false;
			voiceRecordingData.dateTime = VoiceRecorderService.simpleDateFormat
					.format(filesArray.get(i).lastModified());
			// The duration is 0 when the file cannot be prepared, which is shown as "00:00".
			long lPlayTime = getDurationOfSound(this, filesArray.get(i));
			

			// Example: 3,725,000 ms gives hour 1, minutes 62, second 5. "62:05" is stored,
			// because recordingTime holds minutes and seconds alone.
			int second = (int) (lPlayTime / 1000) % 60;
			int minute = (int) (lPlayTime / (1000 * 60));
			int hour = (int) ((lPlayTime / (1000 * 60 * 60)) % 24);

			String sHour = "" + hour;
			String sMin = "" + minute;
			String sSec = "" + second;

			if (hour < 10) sHour = "0" + hour;
			if (minute < 10)sMin = "0" + minute;
			if (second < 10)sSec = "0" + second;

			voiceRecordingData.recordingTime = sMin + ":" + sSec;
			
			long length=filesArray.get(i).length();
			voiceRecordingData.size = VoiceRecorderService.humanReadableByteCount(length, false);
			voiceRecordingDatas.add(voiceRecordingData);
		}
	}
	
	/**
	 * Accepts an Integer raw resource id, a String path or a File. Any other type leaves the
	 * player without a data source, so prepare throws and 0 is returned. Any exception also gives
	 * 0, and the player is released in every case.
	 */
	public static long getDurationOfSound(Context context, Object soundFile) {
	    long millis = 0;
	    MediaPlayer mp = new MediaPlayer();
	
	    try {
	        Class<? extends Object> currentArgClass = soundFile.getClass();
	    	
	        if (currentArgClass == Integer.class) {
	    		AssetFileDescriptor afd = context.getResources().openRawResourceFd((int) soundFile);
	    		mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	    		afd.close();
	    	} else if (currentArgClass == String.class) {
	    		mp.setDataSource((String)soundFile);
	    	} else if (currentArgClass == File.class) {
	            mp.setDataSource(((File) soundFile).getAbsolutePath());
	    	}
	
	        mp.prepare();
	        millis = mp.getDuration();
	    } catch (Exception ex) {
	    } finally {
	        mp.release();
	    }
	
	    return millis;
	} 
	
	@Override
	public void onBackPressed() {
		// Window animations are turned off before the default back handling closes the activity.
		getWindow().setWindowAnimations(0);
		super.onBackPressed();
	}
}
