/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves. The request
 * is never sent, so the test devices that the app adds are not kept.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
