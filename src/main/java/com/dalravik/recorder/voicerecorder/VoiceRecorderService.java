/*
 * Records microphone audio with a single static MediaRecorder and keeps a static one-second Timer
 * that reports elapsed seconds. startRecording builds a numbered file under storagePath, creates
 * the pending VoiceRecordingData and sends code 2. stopRecording stops the recorder, fills in the
 * duration and size, appends the entry to the recording_list JSON in preferences and sends code 3.
 * Every result goes to the static ResultReceiver stored by onStartCommand, and preferences are
 * reached through VoiceRecorderActivity.context. Both must be set before either method is called,
 * and startRecording must come before stopRecording.
 */
package com.dalravik.recorder.voicerecorder;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalravik.recorder.voicerecorder.data.SharedPreferenceDataStorage;
import com.dalravik.recorder.voicerecorder.data.VoiceRecordingData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceRecorderService extends Service
{

	private static final String TAG = "AudioRecordService";
	/**
	 * Seconds elapsed in the current recording. The timer thread increments it, and the start and
	 * stop paths reset it.
	 */
	private static int totalTime=0;
	private static Timer timer;
	private static TimerTask timerTask;
	/**
	 * Entry for the recording in progress: startRecording creates it and stopRecording completes
	 * it.
	 */
	private static VoiceRecordingData voiceRecordingData;
	private static ArrayList<VoiceRecordingData> voiceRecordingDatas;
	private static ResultReceiver resultReceiver;
	public static SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM_dd_yyyy");
	/**
	 * 
	 * Creating Media Recorder Object
	 */
	 private static MediaRecorder mRecorder = null;	 
	 /**
	  * Computed once, when the class loads.
	  */
	 public static String storagePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/VoiceRecorder/";	 
	 boolean startFlag = false; 
	 
	@Override
	  public void onCreate()
	  {
	    Log.e("OnCreate:- ", "OnCreate called");
	    super.onCreate();
	  }

  public IBinder onBind(Intent arg)
  {
    Log.e("OnBind:-:- ","OnBind called");
    return null;
  }

  public int onStartCommand(Intent intent, int flags, int startId)
  {	  
	 // A null intent keeps the receiver stored by an earlier start.
	 if(intent!=null)
		 resultReceiver=intent.getParcelableExtra("ReceiverExtra");
    return super.onStartCommand(intent, flags, startId);
  }
    
  /**
   * Function Used to start the Recording
   * 
   */
  public static void startRecording() 
  { 	
    try 
    {    	
    		File storageFolder=new File(storagePath);
    		if(!storageFolder.exists())
    		{
    			storageFolder.mkdirs();
    		}
    		
    		// The new number follows the stored count; for example, a count of 4 gives Recording5.
    		// The count is saved only after start() returns, so a failed start reuses the number.
    		int count=SharedPreferenceDataStorage.getIntValue("count",VoiceRecorderActivity.context);    		
    		count++;   
    		    		
    		String fileName="Recording"+count;
    		String path=storagePath+fileName+".3gp";
    		mRecorder = new MediaRecorder();

        	mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        	// Format "1" keeps the .3gp name and the 3GPP container. Any other value, including
        	// the default "-1", switches to MPEG-4 with an .mp4 name, and both use the AMR-NB
        	// encoder.
        	String saveFormat=PreferenceManager.getDefaultSharedPreferences(VoiceRecorderActivity.context).
                    getString("FileFormat", "-1");
        	if(saveFormat.equals("1"))//AMR(NB)
        	{
        		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        	}
        	else //MPEG-4
        	{
        		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        		path=storagePath+fileName+".mp4";
        	}
        	
        	mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        	mRecorder.setOutputFile(path);
    		
    		try 
    		{
    		  mRecorder.prepare();
    		} catch (IOException e) 
    		{
    		  Log.e(TAG, "prepare() failed");
    		}
        	mRecorder.start();     
        	
        	SharedPreferenceDataStorage.setIntValue("count", count, VoiceRecorderActivity.context);   
        	
        	String time=simpleDateFormat.format(new Date(System.currentTimeMillis()));
        	
        	voiceRecordingData=new VoiceRecordingData();
        	voiceRecordingData.dateTime=time;
        	voiceRecordingData.path=path;
        	voiceRecordingData.name=fileName;
        	
        	
        	// Code 2 reaches the activity before the first timer tick.
        	resultReceiver.send(2, null);
        	
        	totalTime =0;    
        	// A timer is created only when none exists. stopRecording cancels it and clears the
        	// field, so the next start creates a new one.
        	if(timer==null)
        	{
	        	timer=new Timer("Test", true);
	        	
	        	timerTask=new TimerTask() {			
		    		@Override
		    		public void run() {
		    		totalTime++;	
		    		
		    		Bundle bundle=new Bundle();
		    		bundle.putInt("TIME", totalTime);
		    		resultReceiver.send(0, bundle);
		    		}	
		    	};
	    	
	    	// The first tick comes after one second and then one every second, each sending code 0
	    	// with the new count.
	    	timer.schedule(timerTask, 1000,1000);												
        	}
      } 
    catch (Exception e) 
	    {
	      Log.e("Error Starting Recording:- ", e.toString());
	      // On any failure the recorder is released and cleared, and code 4 tells the activity to
	      // show its error toast.
	      if(mRecorder!=null)
	      {
	    	  mRecorder.release();
	    	  mRecorder=null;
	      }
	      resultReceiver.send(4, null);
	    }
  }

  /**
   * Function Used to Stop Recording
   */
  public static void stopRecording() 
  {
	  try
	  {
	    // Builds the duration text from the ticks counted; for example, 125 ticks give "02:05".
	    voiceRecordingData.recordingTime=getStringFromTime(totalTime);
		totalTime=0;
	    //Stoping Timer
	    if(timer!=null)
	    {
			timer.cancel();
			timer=null;
	    }
	    
	    // The recorder is stopped before the file length is read, so the size reflects the
	    // finished file. stop throws when no audio has arrived yet; the recorder is released
	    // and the recording saved all the same.
	    try
	    {
	    	mRecorder.stop();
	    }
	    catch (RuntimeException e)
	    {
	    	Log.e("Stopping Recorder:-",e.toString());
	    }
	    mRecorder.release();
	    mRecorder = null;
	    
	    File file = new File(voiceRecordingData.path);
	    
	    String text=humanReadableByteCount(file.length(), false);
	    Log.e("File Size:- ", text);
	    System.out.println("File Size:- " +text);
	    voiceRecordingData.size=text;
	    
        Gson gson=new Gson();
	    Type listType = new TypeToken<ArrayList<VoiceRecordingData>>() {
		 }.getType();
	    
		String out = SharedPreferenceDataStorage.getStringValue("recording_list",VoiceRecorderActivity.context);
		 // The list is read fresh from preferences so that removals made by cleaning are kept. An
		 // empty stored value leaves in place the list from an earlier stop in this process, and
		 // only a null list starts a new one.
		 if(out!=null && out.length()>0 )
		 {
			 voiceRecordingDatas=gson.fromJson(out, listType);
		 }
		if(voiceRecordingDatas==null)
		{
			voiceRecordingDatas=new ArrayList<VoiceRecordingData>();
		}
		voiceRecordingDatas.add(voiceRecordingData);
		
		String json =gson.toJson(voiceRecordingDatas);
		SharedPreferenceDataStorage.setStringValue("recording_list",json,VoiceRecorderActivity.context);
		
		resultReceiver.send(3, null);
	  }
	  catch (Exception e) {
		// Any failure, such as stopping before any start, is only logged, and no code is sent.
		Log.e("Stopping Recorder:-",e.toString());
	  }
	  }

  /*This method is used Convert Seconds in String*/
  public static String getStringFromTime(int time)
  {
	  // Example: 125 gives "02:05". From 3600 seconds up, the minutes go past 59, e.g. 3665 gives "61:05".
	  int minute=time/60;
	  int second=time%60;
	  
	  String mntString="00";
	  String secString="00";
	  
	  // A time of zero or a negative time leaves both parts at "00".
	  if(second>0 && second<10)
	  {
		  secString="0"+second;
	  }
	  else if(second>9 && second < 60)
	  {
		  secString=""+second;
	  }
	  
	  
	  if(minute>0 && minute<10)
	  {
		  mntString="0"+minute;
	  }
	  else if(minute>9)
	  {
		  mntString=""+minute;
	  }
	  
	  return mntString+":"+secString;
  }

  public static String humanReadableByteCount(long bytes,boolean si) 
  {
      int unit = si ? 1000 : 1024;
      String text="";
      if (bytes < unit)
          text=bytes+" B";
      else
      {
	      // exp is the largest power of unit not above bytes. Example: 1536 with binary units
	      // gives exp 1, prefix K and "1.5 KB"; a value below the unit, such as 512, gives "512
	      // B".
	      int exp = (int) (Math.log(bytes) / Math.log(unit));
	      String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + "";
	      // String.format uses the default locale, so the decimal separator can be a comma.
	      text=String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
      }
      
      return text;
  }
}
