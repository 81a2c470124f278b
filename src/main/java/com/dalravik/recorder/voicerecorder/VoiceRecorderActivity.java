/*
 * Runs the main recording screen. It shows an ad and the elapsed time, starts and stops recording
 * through static calls on VoiceRecorderService, and opens the recordings list, about and settings
 * screens. onCreate restores the button icon from the stored IsRecordingFlag, removes old
 * recordings when auto-cleaning is set, starts the service with a MyResultReceiver and schedules
 * an alarm. The service reports back through that receiver with codes 0 to 4, which update the
 * timer text, the stored flag, the button icon and a status notification. The activity and the
 * service share the recording_list JSON and the IsRecordingFlag entry in
 * SharedPreferenceDataStorage, as well as the static context field.
 */
package com.dalravik.recorder.voicerecorder;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.recorder.voicerecorder.data.ConstantData;
import com.dalravik.recorder.voicerecorder.data.SharedPreferenceDataStorage;
import com.dalravik.recorder.voicerecorder.data.VoiceRecordingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class VoiceRecorderActivity extends Activity{
	/**
	 * Last elapsed second count received from the service; it is reset to 0 when a recording
	 * starts or ends.
	 */
	private int time=0;
	private Handler handler;
	private TextView txtTime;
	private Intent intentService;
	private Button btnRecordings,btnStartStopRecord;
	private MyResultReceiver myResultReceiver;
	private NotificationManager mNotificationManager;
	/**
	 * Id of the recording notification: code 2 posts it under this id and codes 1 and 3 cancel it.
	 */
	public static final int NOTIFICATION_ID_RECEIVED=4643;	
	/**
	 * Application context stored in onCreate. VoiceRecorderService's static methods read
	 * preferences through it, so this activity must have been created before they run.
	 */
	public static Context context;
	/**
	 * True while a recording runs. The start/stop button reads it to choose its action, and the
	 * receiver's result codes set it.
	 */
	private boolean isRecordingFlag;
public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.main);

    context=getApplicationContext();
    handler=new Handler();
    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    
    try {
    	ConstantData.initialiseAnalytics(ConstantData.Google_Analytic_ID, this);
		String str_name = this.getClass().getSimpleName();
		Log.e("str_name", str_name);
		ConstantData.AnalyticsView("MAin Recorder Activity");
	} catch (Exception e1) {
		Log.e("AnalyticsView", e1.toString());
	}

    try {
        // A failure to find the ad view or load the ad is only logged, and the screen setup below
        // goes on.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
		 		AdRequest.DEVICE_ID_EMULATOR).addTestDevice("D1ADB61DD223D42017191F738F5EDD78")
		 		.build();
		 mAdView.loadAd(adRequest);
		 
	} catch (Exception e) {
		e.printStackTrace();
		Log.e("AdView Exception", e.toString());
	}
    
    try {
    	 Display display = getWindowManager().getDefaultDisplay(); 
         int width = display.getWidth();  // deprecated
         int height = display.getHeight();  // deprecated
        // The screen size is kept in ConstantData so that resizeImage can scale bitmaps to the
        // screen width.
        ConstantData.width=width;
        ConstantData.height=height;
        
        ImageView imgBack=(ImageView)findViewById(R.id.imgBack);
        // Built on the main-thread handler, so results the service sends, including those from its
        // timer thread, are handled on the UI thread.
        myResultReceiver=new MyResultReceiver(handler);
        txtTime=(TextView)findViewById(R.id.txtTime);
        
        btnRecordings=(Button)findViewById(R.id.btnRecordings);
        btnRecordings.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {					
					Intent intent=new Intent(VoiceRecorderActivity.this, RecordingListActivity.class);
					startActivity(intent);
				}
			});
            
        btnStartStopRecord=(Button)findViewById(R.id.btnStartStopRecording);
        btnStartStopRecord.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {					
					// While recording, this stops the recorder and then the service; while idle,
					// it starts the service with the receiver and then asks it to record. The
					// button icon and the flag are not changed here but by the result codes the
					// service sends back.
					if(isRecordingFlag)
					{
						try
						{
							VoiceRecorderService.stopRecording();
							stopService(intentService);
						}
						catch (Exception e) {
							Log.e("Stop Recording Error:- ", e.toString());
						}						
					}
					else
					{
						try
						{
							// startRecording sends its results through the receiver stored by an
							// earlier onStartCommand, which the service started in onCreate has
							// already run.
							intentService=new Intent(VoiceRecorderActivity.this,VoiceRecorderService.class);
							intentService.putExtra("ReceiverExtra",myResultReceiver );		
							startService(intentService);
							VoiceRecorderService.startRecording();
						}
						catch (Exception e) {
							Log.e("Start Recording Error:- ", e.toString());
						}						
					}					
				}
			});
        
      //Restore recording state
        isRecordingFlag=SharedPreferenceDataStorage.getBooleanValue("IsRecordingFlag", false,getApplicationContext());
        // Restores the stop icon for a recording still marked active, for example when the
        // activity is created again during a recording.
        if(isRecordingFlag)
        {
        	btnStartStopRecord.setBackgroundResource(R.drawable.stop);
        }
        else
        {
        	btnStartStopRecord.setBackgroundResource(R.drawable.play);
        }
        
        
        //Apply auto-cleaning preference
        String currValue = PreferenceManager.getDefaultSharedPreferences(this).
                getString("autocleaning", "-1");
        Log.e("Current Cleaning Preference Value:- ", ""+currValue);
        // The value "1" turns cleaning off. Any other value, including the default "-1", goes to
        // cleanData, which deletes only for "2" to "5".
        if(!currValue.equals("1"))
        {
        	cleanData(currValue);
        }
        
    } catch (Exception e) {
    	// Any failure in the setup above is logged, and the service is still started and the alarm
    	// set below.
    	Log.e("AppiRater Error:- ", e.toString()); 
    }
    
    
    
    // The service is started on each creation so that its onStartCommand stores the receiver that
    // startRecording and stopRecording report through.
    intentService=new Intent(VoiceRecorderActivity.this,VoiceRecorderService.class);
	intentService.putExtra("ReceiverExtra",myResultReceiver );
	

	startService(intentService);
	
	SetAlarm();
}

/*This method is used to clean data,if auto clean is configured*/
private void cleanData(String currValue) {
	// Recording dates are stored as a day only in this pattern, so parsing gives local midnight of
	// the recording day.
	SimpleDateFormat dateFormatter = new SimpleDateFormat("MM_dd_yyyy");
	// Stays null when no list is stored or the stored JSON cannot be read.
	ArrayList<VoiceRecordingData> voiceRecordingDatas=null;
		try
		{
			 Gson gson = new Gson();
			 Type listType = new TypeToken<ArrayList<VoiceRecordingData>>() {
		        }.getType();
			 
			String out = SharedPreferenceDataStorage.getStringValue("recording_list",getApplicationContext());
			 if(out!=null && out.length()>0 )
			 {
				 voiceRecordingDatas=gson.fromJson(out, listType);
			 }
		}
		catch (Exception e) 
		{
			Log.e("Retrieving List of Recording",e.toString());
		}
		 
		try
		{
			if(voiceRecordingDatas!=null)
			{
				// Walks from the end so that remove(i) shifts only entries already visited.
				for(int i=voiceRecordingDatas.size()-1;i>=0;i--)
				{
					Calendar calFirst = Calendar.getInstance();	
					Calendar calSecond = Calendar.getInstance();
	
					Date firstDate=dateFormatter.parse(voiceRecordingDatas.get(i).dateTime);
					Date secondDate = calSecond.getTime();
	
					calFirst.setTime(firstDate);
					calSecond.setTime(secondDate);
	
					// Whole days between the recording's midnight and now. The value is negative
					// for past days and is truncated toward zero. Example: recorded on day D,
					// checked on D+2 at 10:00, gives -2.41 days, cast to -2, so setting "2"
					// deletes it; checked on D+1 at 23:00, it gives -1.96, cast to -1, and the
					// recording is kept.
					int diff = (int) ((calFirst.getTimeInMillis() - calSecond.getTimeInMillis())/ DateUtils.DAY_IN_MILLIS);
					
					// Settings "2", "3", "4" and "5" delete entries at least 2, 7, 14 and 30 whole
					// days old; any other value deletes nothing.
					if(currValue.equals("2"))//After 2 days
					{
						 if(diff<=-2)
						 {
							try
							{
								//to delete the files
								String path=voiceRecordingDatas.get(i).path;
								// The entry leaves the list before its file is touched, so it is
								// dropped even when the delete fails or throws.
								voiceRecordingDatas.remove(i);
								
								File file = new File(path);	
								if (file.exists())
									file.delete();								
							}
							catch (Exception e) {
								Log.e("Exception Deleting File:- ", ""+e.toString());
							}	

						}
						
					}
					else if(currValue.equals("3"))//After 7 days
					{
						 if(diff<=-7)
						 {
							try
							{
								//to delete the files
								String path=voiceRecordingDatas.get(i).path;
								voiceRecordingDatas.remove(i);
								
								File file = new File(path);	
								if (file.exists())
									file.delete();								
							}
							catch (Exception e) {
								Log.e("Exception Deleting File:- ", ""+e.toString());
							}	

						}
					}
					else if(currValue.equals("4"))//After 14 days
					{
						 if(diff<=-14)
						 {
							try
							{
								//to delete the files
								String path=voiceRecordingDatas.get(i).path;
								voiceRecordingDatas.remove(i);
								
								File file = new File(path);	
								if (file.exists())
									file.delete();								
							}
							catch (Exception e) {
								Log.e("Exception Deleting File:- ", ""+e.toString());
							}	

						}
					}
					else if(currValue.equals("5"))//After 30 days
					{
						 if(diff<=-30)
						 {
							try
							{
								//to delete the files
								String path=voiceRecordingDatas.get(i).path;
								voiceRecordingDatas.remove(i);
								
								File file = new File(path);	
								if (file.exists())
									file.delete();								
							}
							catch (Exception e) {
								Log.e("Exception Deleting File:- ", ""+e.toString());
							}	

						}
					}	
				}
			}
			
			// The list is written back even when nothing was removed. A ParseException from any
			// entry leaves the loop and skips this write.
			Gson gson=new Gson();
			String json =gson.toJson(voiceRecordingDatas);
			SharedPreferenceDataStorage.setStringValue("recording_list",json,getApplicationContext());
			
		} catch (ParseException e) {
			Log.e("Error Parsing Data:-", ""+e.toString());
		} catch (Exception e) {
			Log.e("Error Converting Data:-", ""+e.toString());
		}
}

public boolean onCreateOptionsMenu(Menu menu)
{
    // Clears the menu before inflating so that repeated calls do not add the items twice.
    menu.clear();
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu, menu);
    return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId())
    {
        case R.id.menu_About:{   
              Intent intent=new Intent(VoiceRecorderActivity.this, AboutUS_Preference.class );
              startActivity(intent);                 
            break;
        }    
        case R.id.menu_Settings:{             
	          Intent intent=new Intent(VoiceRecorderActivity.this, SettingsActivity.class );
	          startActivity(intent);             
	        break;
	    } 
    }
    // Both handled items still return through super, and other items are left to it.
    return super.onOptionsItemSelected(item);
}
	/*
	 * This method is used to resize the image according to the screen width
	 */
	public Bitmap resizeImage(Context context,int imageId) 
	{
		  // Uses ConstantData.width, which onCreate fills, so this method needs onCreate to have
		  // run first.
		  Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imageId);
		  return getResizedBitmap(bm, ConstantData.width);
	}
	/*This method is used to resize the image according to the screen resolution*/
	private Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
	    // Scales the bitmap so its width becomes newWidth while the aspect ratio is kept. Example:
	    // a 400x200 bitmap with newWidth 800 gives a ratio of 2 and a target height of 400, so
	    // both scale factors are 2 and the result is 800x400.
	    int width = bm.getWidth();
	    int height = bm.getHeight();
	    float ratio=(float) width/height;
	    float scaleWidth = newWidth;
	    float scaleHeight =scaleWidth/ratio;
	    // CREATE A MATRIX FOR THE MANIPULATION
	    Matrix matrix = new Matrix();
	    // RESIZE THE BIT MAP
	    matrix.postScale(scaleWidth / width, scaleHeight / height);

	    // "RECREATE" THE NEW BITMAP
	    Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);	       
	
	    return resizedBitmap;
	}
	
	/**
	 * Handles the codes the service sends: 0 for elapsed seconds, 1 for a stop request, 2 for a
	 * started recording, 3 for a saved recording and 4 for a failed start.
	 */
	private class MyResultReceiver extends ResultReceiver
	{
		
		
		public MyResultReceiver(Handler handler) {
			super(handler);
		
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			
			if(resultCode==0)
			{
				//used to get time
				time=resultData.getInt("TIME");
				
					// The receiver already runs on the handler's thread; the post queues the text
					// update there behind the current message.
					handler.post(new Runnable() {				
					@Override
					public void run() {
						txtTime.setText(VoiceRecorderService.getStringFromTime(time));
					}
				});
					
			}
			else if(resultCode==1)//Used When Stoped Recording
			{
				// Unlike code 3, this path stops the recorder and the service itself.
				// stopRecording then sends code 3, which resets the same screen state again.
				isRecordingFlag=false;
				SharedPreferenceDataStorage.setBooleanValue("IsRecordingFlag", false,getApplicationContext());
				btnStartStopRecord.setBackgroundResource(R.drawable.play);
				txtTime.setText("00:00");
				time=0;
				VoiceRecorderService.stopRecording();
				stopService(intentService);
				mNotificationManager.cancel(NOTIFICATION_ID_RECEIVED);
			}
			else if(resultCode==2)//Used When Started Recording
			{
				SharedPreferenceDataStorage.setBooleanValue("IsRecordingFlag", true,getApplicationContext());
				btnStartStopRecord.setBackgroundResource(R.drawable.stop);
				time=0;
		        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(VoiceRecorderActivity.this);
		        // The notification is posted only when the "notification" preference is on; codes
		        // 1 and 3 cancel it.
		        boolean showNotification=sharedPrefs.getBoolean("notification", false);
		        
		        if(showNotification)
		        {
		            // display the notification
		            int icon = R.drawable.icon;
		            String alert = getString(R.string.Recording_being_processed);
		            Notification notification = new Notification(icon, alert,System.currentTimeMillis());
		            // Tapping the notification opens this activity.
		            notification.setLatestEventInfo(VoiceRecorderActivity.this,getString(R.string.app_name), alert,
		                                PendingIntent.getActivity(VoiceRecorderActivity.this, 0, new Intent(VoiceRecorderActivity.this,VoiceRecorderActivity.class), 0));
		            mNotificationManager.notify(NOTIFICATION_ID_RECEIVED,notification);
		        }
		        
		        // The flag is flipped rather than set, so after a start made while idle it goes
		        // from false to true.
		        isRecordingFlag=!isRecordingFlag;
			}
			else if(resultCode==3)
			{
				//used When Record is successfully saved.
				SharedPreferenceDataStorage.setBooleanValue("IsRecordingFlag", false,getApplicationContext());
				btnStartStopRecord.setBackgroundResource(R.drawable.play);
				txtTime.setText("00:00");
				time=0;
				mNotificationManager.cancel(NOTIFICATION_ID_RECEIVED);
				// Once the saved result arrives the screen is idle, whichever path asked for the stop.
				isRecordingFlag=false;
			}
			else if(resultCode==4)
			{
				//used When some issue occured while recording
				Toast.makeText(VoiceRecorderActivity.this, "Issue While recording", Toast.LENGTH_SHORT).show();				
			}
			super.onReceiveResult(resultCode, resultData);
		}		
	}
	
	/*This method is used to schedule the alarm broadcast receiver*/
	public void SetAlarm()
	{
		// Sets a one-shot alarm five days ahead that wakes the device and fires MyAlarmReceiver.
		// The same intent and request code 0 yield the same PendingIntent each time, and
		// AlarmManager.set replaces any alarm for it, so each onCreate moves the alarm to five
		// days after that launch.
		AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(VoiceRecorderActivity.this, MyAlarmReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(VoiceRecorderActivity.this, 0, intent, 0);

		Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DATE, 5);
		alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
}
