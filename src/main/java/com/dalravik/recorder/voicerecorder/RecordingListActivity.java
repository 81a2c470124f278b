/*
 * Lists the contents of the recording folder on disk, with subfolders first and then audio files
 * showing date, duration and size, and lets the user open, create, delete, rename, share or move
 * entries. onResume rebuilds the static list voiceRecordingDatas from
 * VoiceRecorderService.storagePath through fetchLocalDirectoryFiles. The inner RecordingAdapter
 * reads that same list on every call, so each change to the list is followed by
 * notifyDataSetChanged. Tapping a folder opens RecordingListActivity_2 with its path, and tapping
 * a file hands it to an external audio viewer. After a completed delete, rename or move, the list
 * is also serialised with Gson into the "recording_list" preference.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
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

public class RecordingListActivity extends Activity
{
	private TextView txtNoRecording ;
	private ListView lstRecorderList ;
	private RecordingAdapter adapter ;
	/**
	 * Static, so it is shared by every instance of this activity in the process.
	 * fetchLocalDirectoryFiles replaces it with a new object rather than clearing it. List
	 * positions, context-menu positions and adapter rows all index straight into it.
	 */
	private static ArrayList<VoiceRecordingData> voiceRecordingDatas;
	/**
	 * Intent extra key that carries a folder's path to RecordingListActivity_2.
	 */
	public static final String STORAGE_PATH 	= 	"Storage Path" ;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recording_list);
		
		// Analytics failures are only logged, so the layout, ad and list setup below still run.
		try
		{
			ConstantData.initialiseAnalytics(ConstantData.Google_Analytic_ID, this);
			String str_name = this.getClass().getSimpleName();
			Log.e("str_name", str_name);
			ConstantData.AnalyticsView("Record List Activity");
			
		}
		catch (Exception e1)
		{
			Log.e("AnalyticsView", e1.toString());
		}
		
		// Load Ads
		try
		{
			// Any exception while loading the banner is printed and setup continues.
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("YOUR_TEST_DEVICE_ID")    
			.build();
		
			mAdView.loadAd(adRequest);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}	
		
		
		txtNoRecording = (TextView) findViewById(R.id.txtNoRecording);
		lstRecorderList = (ListView) findViewById(R.id.lstRecorderList);
		lstRecorderList.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id)
			{
				try 
				{
					// The click position indexes voiceRecordingDatas directly, because the adapter
					// draws rows from that list in order.
					if(voiceRecordingDatas.get(position).isFolder)
					{
						Intent intent = new Intent(RecordingListActivity.this,RecordingListActivity_2.class);
						intent.putExtra(STORAGE_PATH,voiceRecordingDatas.get(position).path);
						startActivity(intent);
						overridePendingTransition(0, 0);
					}
					else
					{
						Intent intent = new Intent();
						intent.setAction(android.content.Intent.ACTION_VIEW);
						File file = new File(voiceRecordingDatas.get(position).path);
						intent.setDataAndType(Uri.fromFile(file), "audio/*");
						startActivity(intent);
					}

				} catch (Exception e)
				{
					Log.e("Error playing file:- ", ""+e.toString());

				}

			}
		});
		
		LinearLayout linear_newFolder =(LinearLayout) findViewById(R.id.linear_newFolder);
		linear_newFolder.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				// Dialog for naming a new folder, built fresh on each tap.
				final Dialog dialog = new Dialog(RecordingListActivity.this);
				dialog.setContentView(R.layout.dialog_rename);

				final EditText namebox = (EditText) dialog.findViewById(R.id.edtFilename);
				Button confirm = (Button) dialog.findViewById(R.id.b1);
				Button cancel = (Button) dialog.findViewById(R.id.b2);

				confirm.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						String folderName = namebox.getText().toString();
						// A blank name shows a toast and keeps the dialog open.
						if (!TextUtils.isEmpty(folderName))
						{
							// The folder is always created directly under storagePath, using the
							// name exactly as typed.
							File file = new File(VoiceRecorderService.storagePath + "/" + folderName);
							if (file.exists())
							{
								String msg = getString(R.string.File_Exist_message);
								Toast.makeText(RecordingListActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
							else
							{
								// mkdirs returns false when the directory could not be made.
								boolean result	= file.mkdirs();
								if(result)
								{
									Toast.makeText(RecordingListActivity.this,getString(R.string.Folder_Created), Toast.LENGTH_SHORT).show();
										
									// The list is reloaded from disk so the new folder appears
									// among the other folders at the top.
									fetchLocalDirectoryFiles(VoiceRecorderService.storagePath);
									adapter.notifyDataSetChanged();
								}
								else
								{
									Toast.makeText(RecordingListActivity.this,getString(R.string.Folder_Creat_issue), Toast.LENGTH_SHORT).show();
								}

							}
							// The dialog closes whether the folder already existed, was created,
							// or failed to be created.
							dialog.cancel();
						}
						else
						{
							String strBlank = getString(R.string.File_Name_Cannot_Be_Blank);
							Toast.makeText(RecordingListActivity.this, strBlank, Toast.LENGTH_SHORT).show();
						}

					}
				});
				cancel.setOnClickListener(new View.OnClickListener()
				{

					public void onClick(View v)
					{

						dialog.cancel();
					}
				});
				String title = getString(R.string.dialog_title_NewFolder);
				dialog.setTitle(title);
				dialog.show();
			}
		});

		// The list starts empty here and is filled by onResume, which the activity lifecycle runs
		// after onCreate.
		voiceRecordingDatas = new ArrayList<VoiceRecordingData>();
		adapter = new RecordingAdapter() ;
		lstRecorderList.setAdapter(adapter);
		// A long press on a row then calls onCreateContextMenu with the row position in its
		// AdapterContextMenuInfo.
		registerForContextMenu(lstRecorderList);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		String[] menuItems;
		if (v.getId() == R.id.lstRecorderList)
		{
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
			final int position = info.position;
			// The header shows the entry's full name, including any extension.
			menu.setHeaderTitle(voiceRecordingDatas.get(position).name);
			if(voiceRecordingDatas.get(position).isFolder)
			{
				menuItems = getResources().getStringArray(R.array.conextMenu_folder);
			}
			else
			{
				menuItems = getResources().getStringArray(R.array.conextMenu);	
			}
			
			// Each item id equals its index in the string array. onContextItemSelected chooses the
			// action by that id: 0 delete, 1 rename, 2 share, 3 move.
			for (int i = 0; i < menuItems.length; i++)
			{
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Clearing the menu first stops items from piling up if the menu is created again.
		menu.clear();
		MenuInflater inflate = getMenuInflater();
		inflate.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_About:
				Intent intent = new Intent(this, AboutUS_Preference.class);
				startActivity(intent);
				break;
			case R.id.menu_Settings:
				Intent intent2 = new Intent(this, SettingsActivity.class);
				startActivity(intent2);
				break;
	
		}
		return super.onOptionsItemSelected(item);

	}
	
	@Override
	public boolean onContextItemSelected(final MenuItem item)
	{
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item	.getMenuInfo();
		final int position = info.position;
		final int menuItemIndex = item.getItemId();
		// Delete: folders are emptied first because File.delete cannot remove a directory that
		// still has children.
		if (menuItemIndex == 0)
		{
			if(voiceRecordingDatas.get(position).isFolder)
			{
				DeleteRecursive(new File(voiceRecordingDatas.get(position).path));
			}
			
			try 
			{
				File from =new File(voiceRecordingDatas.get(position).path);
				// For a folder, DeleteRecursive may already have removed it; calling delete on a
				// missing path just returns false.
				from.delete();
			} catch (Exception e1)
			{
				Log.e("Deleting File:- ", e1.toString());
			}
			
			// The row is removed and the JSON is saved once nothing is left on disk.
			if(new File(voiceRecordingDatas.get(position).path).exists())
			{
				Toast.makeText(RecordingListActivity.this, "Issue While deleting", Toast.LENGTH_SHORT).show();
				return true;
			}
			voiceRecordingDatas.remove(position);
			adapter.notifyDataSetChanged();
			// Shows the empty-list label when the last entry has gone.
			if (voiceRecordingDatas != null	&& voiceRecordingDatas.size() != 0)
			{
				txtNoRecording.setVisibility(View.GONE);
			}
			else
			{
				txtNoRecording.setVisibility(View.VISIBLE);
			}
			
			// The list saved under "recording_list" mirrors what is now on screen.
			Gson gson = new Gson();
			String json = gson.toJson(voiceRecordingDatas);
			SharedPreferenceDataStorage.setStringValue("recording_list", json, getApplicationContext());
			Toast.makeText(RecordingListActivity.this,getString(R.string.FileDeletedSuccessfully), Toast.LENGTH_SHORT).show();
		}
		else if(menuItemIndex == 1)
		{
			// Rename: the dialog view holds one EditText, which is pre-filled with the current
			// name.
			LayoutInflater factory = LayoutInflater	.from(RecordingListActivity.this);
			final View textEntryView = factory.inflate(R.layout.mydialog, null);
			final EditText edtRename = (EditText) textEntryView.findViewById(R.id.edtRename);
			String name = voiceRecordingDatas.get(position).name;
			if(!voiceRecordingDatas.get(position).isFolder && name.contains("."))
			{
				// Only the base name is shown for editing. The original extension, taken from the
				// last '.' onward, is added back when the rename is applied. A name without a dot
				// is edited whole.
				name = name.substring(0, name.lastIndexOf("."));
			}
			edtRename.setText(name);
			AlertDialog.Builder alert = new AlertDialog.Builder(RecordingListActivity.this);
			alert.setTitle(voiceRecordingDatas.get(position).name);
			alert.setView(textEntryView);
			alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,int whichButton)
						{
							VoiceRecordingData  voiceRecordingData =  voiceRecordingDatas.get(position);
							String text = edtRename.getText().toString();
							// If the text equals the stored name, OK closes the dialog and nothing
							// happens.
							if (!text.equals(voiceRecordingDatas.get(position).name))
							{
								if (text.equals(""))
								{
									Toast.makeText(RecordingListActivity.this,getString(R.string.NameCantbeBlank), Toast.LENGTH_SHORT).show();
								}
								else 
								{
									try
									{
										File from =new File(voiceRecordingDatas.get(position).path);
										String newName = text ;
										if(!voiceRecordingDatas.get(position).isFolder && from.getName().contains("."))
										{
											String path = from.getName();
											// Worked example: "memo.v2.3gp" gives the extension
											// ".3gp", so typing "talk" produces newName
											// "talk.3gp".
											String fileExtension =  path.substring(path.lastIndexOf("."));
											newName = text + fileExtension;
										}
										
										
										// The renamed entry is placed directly under
										// VoiceRecorderService.storagePath. An existing name or a
										// failed rename leaves the entry as it was; else the stored
										// name and path are updated to that location.
										File to =new File(VoiceRecorderService.storagePath, newName);
										if(to.exists() || !from.renameTo(to))
										{
											Toast.makeText(RecordingListActivity.this, to.exists() ? getString(R.string.File_Exist_message) : "Issue While renaming", Toast.LENGTH_SHORT).show();
											return;
										}
										voiceRecordingData.name = newName;
										
										voiceRecordingData.path = to.getAbsolutePath();
										
									} catch (Exception e)
									{
										Log.e("Renaming File:- ", e.toString());

									}
									
									Gson gson = new Gson();
									// The same object that was mutated above is stored back at its
									// position before the list is serialised.
									voiceRecordingDatas.set(position, voiceRecordingData);
									String json = gson.toJson(voiceRecordingDatas);
									SharedPreferenceDataStorage.setStringValue("recording_list", json,getApplicationContext());
									Toast.makeText(RecordingListActivity.this,	getString(R.string.FileRenamedSuccessfully),Toast.LENGTH_SHORT).show();
									adapter.notifyDataSetChanged();
								}
							}
						}
					});
			alert.setNegativeButton(R.string.Cancel,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,
								int whichButton)
						{

						}
					});
			alert.show();
		}
		else if (menuItemIndex == 2)
		{
			
			Intent sendIntent = new Intent (Intent.ACTION_SEND);
			sendIntent.setType("audio/3gp");
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + voiceRecordingDatas.get(position).path));
			startActivity(Intent.createChooser(sendIntent, "Send email..."));
		}
		else if(menuItemIndex == 3)
		{
			final File sourceFile =new File(voiceRecordingDatas.get(position).path);
			
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_movelist);
			// Only the direct subfolders of storagePath are offered as targets. stringNames keeps
			// the same order as the dialog rows, so folderIndex picks the matching name.
			File f = new File(VoiceRecorderService.storagePath);
			File[] files = f.listFiles();

			ArrayList<File> directoryArray = new ArrayList<File>();
			final ArrayList<String> stringNames 		= new ArrayList<String>();

			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isDirectory())
				{
					directoryArray.add(files[i]);
					stringNames.add(files[i].getName());
				}
			}
			
			ListView lstFolderList =(ListView) dialog.findViewById(R.id.lstFolderList);
			lstFolderList.setOnItemClickListener(new OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int folderIndex, long id)
				{
					try 
                    {
                    	// The target is storagePath/<chosen folder>/<source file name>; a file of
                    	// that name already there is kept and the dialog stays open. The source
                    	// is deleted only after the whole copy loop has finished. Any exception
                    	// before that skips the delete and the list update, and the dialog stays
                    	// open.
                    	File targetFile = new File(VoiceRecorderService.storagePath+File.separator+stringNames.get(folderIndex)+File.separator+sourceFile.getName());
                    	if(targetFile.exists())
                    	{
                    		Toast.makeText(RecordingListActivity.this, getString(R.string.File_Exist_message), Toast.LENGTH_SHORT).show();
                    		return;
                    	}
                    	InputStream in = new FileInputStream(sourceFile);
	                     OutputStream out = new FileOutputStream(targetFile);

	                     try
	                     {
		                     // Copies in chunks of 1024 bytes until read stops returning a
		                     // positive count, which happens at end of stream.
		                     byte[] buf = new byte[1024];
		                     int len;
		                     while ((len = in.read(buf)) > 0) 
		                     {
		                         out.write(buf, 0, len);
		                     }
	                     }
	                     finally
	                     {
		                     // The finally block closes both streams even when a read or write
		                     // throws.
		                     in.close();
		                     out.close();
	                     }

	                     sourceFile.delete();
	                     // position is the row captured when the context menu opened.
	                     voiceRecordingDatas.remove(position);
	     				adapter.notifyDataSetChanged();
	     					
	     				Gson gson	= 	new Gson();
	     				String json	=	gson.toJson(voiceRecordingDatas);
	     				SharedPreferenceDataStorage.setStringValue("recording_list", json, 	getApplicationContext());
	     				dialog.cancel();
                    	
                    } 
					catch (Exception e)
					{
                    	Log.e("Error while move", e.toString());
                    	e.printStackTrace();
                    	// File was not successfully moved
                    }
				}
			});

	        // Each folder name is shown as one row_move row.
	        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.row_move,stringNames);
			lstFolderList.setAdapter(dataAdapter);

			String title = getString(R.string.Move);
			dialog.setTitle(title);
			dialog.show();
		}
		// Returning true tells the framework the selection was handled.
		return true;
	}
	
	/**
	 * Rebuilds voiceRecordingDatas from a single directory listing, without recursion. Folders
	 * carry only name, path and the isFolder flag, while files also get date, duration and size.
	 */
	public void fetchLocalDirectoryFiles(String filePath)
	{
		File f = new File(filePath);
		File[] files = f.listFiles();
		
		ArrayList<File> directoryArray 	= new ArrayList<File>();
		ArrayList<File> filesArray 		= new ArrayList<File>();

		// listFiles returns null when the path is not a readable directory, which leaves both
		// arrays empty and the list empty.
		if(files!=null)
		{
			Log.d("Files", "Size: " + files.length);
			
			for (int i = 0; i < files.length; i++) 
			{
				if(files[i].isDirectory())
				{
					directoryArray.add(files[i]);
				}
				else
				{
					filesArray.add(files[i]);	
				}
				
				Log.d("Files", "FileName:" + files[i].getName());
			}
		}
		
		// A new list object replaces the old one; the adapter reads the static field on each call,
		// so it sees the replacement.
		voiceRecordingDatas = new ArrayList<VoiceRecordingData>();
		
		for (int i = 0; i < directoryArray.size(); i++)
		{
			VoiceRecordingData  voiceRecordingData =  new VoiceRecordingData();
			voiceRecordingData.name 	= 	directoryArray.get(i).getName();
			voiceRecordingData.path 	= 	directoryArray.get(i).getPath();
			voiceRecordingData.isFolder =   true ;
			
			// Inserting each folder at index 0 puts all folders ahead of the files, in the reverse
			// of the order listFiles returned them.
			voiceRecordingDatas.add(0,voiceRecordingData);
		}
		
		for (int i = 0; i < filesArray.size(); i++)
		{
			VoiceRecordingData  voiceRecordingData =  new VoiceRecordingData();
			voiceRecordingData.name 			= 	filesArray.get(i).getName();
			voiceRecordingData.path 			= 	filesArray.get(i).getPath();
			voiceRecordingData.isFolder 		=   false ;
			// The date comes from the file's last-modified time, formatted with the service's
			// shared formatter.
			voiceRecordingData.dateTime 		=   VoiceRecorderService.simpleDateFormat.format(filesArray.get(i).lastModified());
			
			// A file that MediaPlayer cannot read yields 0 ms, which is shown as "00:00".
			long milliseconds = RecordingListActivity.getDurationOfSound(this, filesArray.get(i));
			
			// Worked example: 125000 ms gives seconds 5 and minutes 2, which are padded to
			// "02:05". Minutes go past 59, as on the main screen, e.g. 3725000 ms gives "62:05",
			// and only minutes and seconds go into recordingTime.
			int seconds = (int) (milliseconds / 1000) % 60 ;
			int minutes = (int) (milliseconds / (1000*60));
			// Hours wrap at 24 and are padded below, but are not used in recordingTime.
			int hours   = (int) ((milliseconds / (1000*60*60)) % 24);
			
			String strHours  	= ""+hours ; 
			String strMinutes  	= ""+minutes ; 
			String strSeconds  	= ""+seconds ; 
			
			// Each part is padded to two digits when it is below 10, e.g. 7 becomes "07".
			if(hours < 10 )
			{
				strHours  = "0"+hours ;
			}
			if(minutes < 10 )
			{
				strMinutes  = "0"+minutes ;
			}
			if(seconds < 10 )
			{
				strSeconds  = "0"+seconds ;
			}
			
			
			voiceRecordingData.recordingTime  	= 	strMinutes+":"+strSeconds ;
			long filesize	=  	filesArray.get(i).length() ;
			// The byte length is converted to text by the service's humanReadableByteCount.
			voiceRecordingData.size				=	VoiceRecorderService.humanReadableByteCount(filesize, false);
			voiceRecordingDatas.add(voiceRecordingData);
		}
	}
	
	/**
	 * Accepts a raw resource id (Integer), a path (String) or a File, and returns the duration in
	 * milliseconds from a prepared MediaPlayer.
	 */
	public static long getDurationOfSound(Context context, Object soundFile)
	  {
	      MediaPlayer mp = new MediaPlayer();
	      int millis = 0;
	      try
	      {
	          Class<? extends Object> currentArgClass = soundFile.getClass();
	          // The checks compare exact classes, so a subclass of File or any other type sets no
	          // data source. Any exception, including a failed prepare, leaves millis at 0.
	          if(currentArgClass == Integer.class)
	          {
	              final AssetFileDescriptor afd = context.getResources().openRawResourceFd((Integer) soundFile);
	              // For a raw resource, the descriptor plus its offset and length select that
	              // resource's bytes inside the package file.
	              mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	              afd.close();
	          }
	          else if(currentArgClass == String.class)
	              mp.setDataSource((String) soundFile);
	          else if(currentArgClass == File.class)
	              mp.setDataSource( ((File)soundFile).getAbsolutePath());

	          mp.prepare();
	          millis = mp.getDuration();
	      } 
	      catch (Exception e) 
	      {
	      } 
	      finally
	      {
	    	  // The player is released on every path, whether or not prepare succeeded.
	    	  mp.release();
	      }

	      return millis;
	  }
	
	protected void onResume()
	{
		// The directory is rescanned on every resume, so the list matches the disk each time this
		// screen returns to the front.
		fetchLocalDirectoryFiles(VoiceRecorderService.storagePath);
		adapter.notifyDataSetChanged();
		if (voiceRecordingDatas != null	&& voiceRecordingDatas.size() != 0)
		{
			txtNoRecording.setVisibility(View.GONE);
		}
		else
		{
			txtNoRecording.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
	
	/**
	 * Rows are drawn straight from the outer static list. getItem and getItemId carry no data, so
	 * callers index voiceRecordingDatas themselves.
	 */
	public class RecordingAdapter extends BaseAdapter
	{
		/**
		 * The inflater is taken from the enclosing activity when the adapter is constructed in
		 * onCreate.
		 */
		private LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@Override
		public int getCount()
		{
			// The count tracks whatever list object the static field currently refers to.
			return voiceRecordingDatas.size() ;
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view = null ;
			// Folder rows use row_folder and show only the title; file rows use row_recordlist,
			// which adds date, duration and size.
			if(voiceRecordingDatas.get(position).isFolder)
			{
				view = layoutInflater.inflate(R.layout.row_folder, null);
				TextView txtTitle	 		= (TextView)view.findViewById(R.id.txtTitle);
				if(voiceRecordingDatas.get(position).name != null && voiceRecordingDatas.get(position).name.length() > 0)
				{
					txtTitle.setText(voiceRecordingDatas.get(position).name);
				}
				else
				{
					// "xxx" stands in when the name is null or empty.
					txtTitle.setText("xxx");
				}
			}
			else
			{
				view = layoutInflater.inflate(R.layout.row_recordlist, null);
				TextView txtTitle	 		= (TextView)view.findViewById(R.id.txtTitle);
				TextView txtDateTime		= (TextView)view.findViewById(R.id.txtDateTime);
				TextView txtRecordTime		= (TextView)view.findViewById(R.id.txtRecordTime);
				TextView txtSize	 		= (TextView)view.findViewById(R.id.txtSize);

				if(voiceRecordingDatas.get(position).name != null && voiceRecordingDatas.get(position).name.length() > 0)
				{
					txtTitle.setText(voiceRecordingDatas.get(position).name);
				}
				else
				{
					txtTitle.setText("xxx");
				}
				
				txtDateTime.setText(voiceRecordingDatas.get(position).dateTime);
				txtRecordTime.setText(voiceRecordingDatas.get(position).recordingTime);
				txtSize.setText(voiceRecordingDatas.get(position).size);
			}
			return view;
		}
		
	}
	
	/**
	 * Deletes depth-first: children are removed before their parent, since a directory must be
	 * empty before File.delete can remove it.
	 */
	private boolean DeleteRecursive(File fileOrDirectory)
	{
		boolean deleteResult	= false ;
		Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + fileOrDirectory.getPath());
		try
		{
			if (fileOrDirectory.isDirectory())
				for (File child : fileOrDirectory.listFiles())
					DeleteRecursive(child);

			// The result reflects only the top-level delete; failures on children are ignored,
			// except that a leftover child makes this delete fail.
			deleteResult	= fileOrDirectory.delete();
		} catch (Exception e)
		{
			deleteResult	= false ;
			e.printStackTrace();
		}
		return deleteResult;

	}
}
