package com.dalravik.recorder.voicerecorder.data;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class ConstantData {

	public static String Google_Analytic_ID="YOUR_GOOGLE_ANALYTICS_ID";
	//Admob Unit
	public static String Admob_INTERSTITIAL_UNIT_ID="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	public static Tracker tracker;

	public static final String TIME = "TIME";
	public static final String RECEIVER_EXTRA="ReceiverExtra";
	public static int height;
	public static int width;

	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER,
	}
	public static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	/**
	 * Creates the tracker only on the first call; later calls return the cached one and ignore
	 * propertyId and activity. Synchronized so concurrent first calls make just one tracker.
	 */
	public static synchronized Tracker initialiseAnalytics(String propertyId,Activity activity) {
		if (!mTrackers.containsKey(TrackerName.APP_TRACKER)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
			analytics.getLogger().setLogLevel(0);
			analytics.setDryRun(false);
			tracker = analytics.newTracker(propertyId);
			mTrackers.put(TrackerName.APP_TRACKER, tracker);
		}
		return mTrackers.get(TrackerName.APP_TRACKER);
	}


	/**
	 * Needs initialiseAnalytics to have run first, since tracker is null until then.
	 */
	public static void AnalyticsView(String classname) {
		tracker.setScreenName(classname);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}
}
