/*
 * Stand-in for Google Analytics' GoogleAnalytics, which no registry here serves. It hands out
 * trackers that log each hit on this device; nothing is ever dispatched.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Logger logger = new Logger();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setDryRun(boolean dryRun) {
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId, logger);
	}
}
