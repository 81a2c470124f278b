package com.dalravik.recorder.voicerecorder.data;

/**
 * Plain holder for one recording or folder entry's display fields.
 */
public class VoiceRecordingData {
	
	public String name;
	public String dateTime;
	public String recordingTime;
	public boolean isFolder=false;
	public String path;
	public String size;

}
