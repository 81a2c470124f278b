/*
 * On every broadcast it receives, this posts an auto-cancelling notification that opens
 * VoiceRecorderActivity when tapped.
 */
package com.dalravik.recorder.voicerecorder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyAlarmReceiver extends BroadcastReceiver {

	/**
	 * A fixed id means each new notify replaces the earlier notification instead of adding another
	 * one.
	 */
	public static final int NOTIFICATION_ID_RECEIVED = 4642;

	@Override
	public void onReceive(Context context, Intent intent) {

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;

		Notification notification = new Notification(icon,
				context.getString(R.string.Application_not_used),
				System.currentTimeMillis());

		// This assignment overwrites any default flags, leaving only auto-cancel, which removes
		// the notification when it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		// The PendingIntent to launch our activity if the user selects this
		// notification
		Intent i = new Intent(context, VoiceRecorderActivity.class);
		// Request code 0 and flags 0 mean an existing matching PendingIntent is reused.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i,
				0);
		notification.setLatestEventInfo(context, context.getString(R.string.app_name),
				context.getString(R.string.Application_not_used),
				contentIntent);
		mNotificationManager.notify(NOTIFICATION_ID_RECEIVED, notification);

	}
}
