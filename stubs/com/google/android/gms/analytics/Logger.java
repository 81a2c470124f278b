/*
 * Stand-in for Google Analytics' Logger, which no registry here serves. Trackers log their hits
 * through it, at or above the level set here (0 verbose, 1 info, 2 warning, 3 error).
 */
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {

	private int logLevel = 1;

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	void info(String message) {
		if (logLevel <= 1)
			Log.i("GAv4", message);
	}
}
