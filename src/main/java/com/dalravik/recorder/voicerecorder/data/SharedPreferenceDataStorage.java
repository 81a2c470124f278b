/*
 * Stores app settings as key/value pairs in one private SharedPreferences file, through static
 * setters and getters. Each method loads the preferences on its first call using the given context
 * and caches them in a shared static field. Later calls reuse that instance and ignore their
 * context argument.
 */
package com.dalravik.recorder.voicerecorder.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceDataStorage {

	private static String preferenceName="PREF_VOICE_RECORDER";

	private static SharedPreferences sharedPreference;
	
	public static final String IS_FIRSTTIME_FLAG="IsFirstTimeFlag";
	public static final String START_STOP_FLAG="startStopFlag";
	public static final String RECORDING_LIST="recording_list";
	public static final String COUNT="count";
	public static final String IS_RECORDING_FLAG="IsRecordingFlag";
	
	private static SharedPreferences getSharedPreference(Context context)
	{
		// Also caches the result in the static field, which the public methods read directly
		// instead of using this return value.
		sharedPreference = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		return sharedPreference;
	}
	
	public static void setStringValue(String key,String value,Context context)
	{
		if(sharedPreference==null)
		{
			getSharedPreference(context);
		}
	
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putString(key,value);
		// commit blocks until the write is stored, unlike apply.
		editor.commit();
	
	}
	
	public static void setBooleanValue(String key, boolean value, Context context) 
	{
		if(sharedPreference==null)
		{
			getSharedPreference(context);
		}
	
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putBoolean(key,value);
		editor.commit();
	}
	
	public static void setIntValue(String key, int value, Context context)
	{
		if(sharedPreference==null)
		{
			getSharedPreference(context);
		}
	
	SharedPreferences.Editor editor = sharedPreference.edit();
	
	editor.putInt(key,value);
	editor.commit();
	}
	
	public static String getStringValue(String key,Context context)
	{
		if(sharedPreference==null)
		{
			getSharedPreference(context);
		}
	
		String value = sharedPreference.getString(key,"");
		return value;
	}
	
	public static boolean getBooleanValue(String key, boolean defaultValue, Context context)
	{
		if(sharedPreference==null)
		{
			getSharedPreference(context);
		}
	
		boolean value = sharedPreference.getBoolean(key,defaultValue);
		return value;
	}
	public static int getIntValue(String key,Context context)
	{
		// -1 is returned both when the key is absent and when the read throws, for example a
		// ClassCastException if the key holds a non-int value, so callers cannot tell these cases
		// apart.
		int value=-1;
		try {
			if(sharedPreference==null)
			{
				getSharedPreference(context);
			}
			
			value = sharedPreference.getInt(key,-1);
		} catch (Exception e) {
			
		}
		
		return value;
	}
}
