/*
 * Shows the preferences from R.xml.preference, loads an interstitial ad at most once per process,
 * and wires the "delete_all" preference to wipe the recordings storage. DeleteRecursive goes
 * depth-first and deletes children before their directory, because File.delete fails on a
 * directory that still holds anything. The ad listener shows the ad only once it has loaded and
 * records that in the static flag.
 */
package com.dalravik.recorder.voicerecorder;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Toast;

import com.dalravik.recorder.voicerecorder.data.ConstantData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
		// Google Analytics ===========
		try {
			ConstantData.initialiseAnalytics(ConstantData.Google_Analytic_ID,this);
			final String str_name = this.getClass().getSimpleName();
			Log.e("str_name", str_name);
			ConstantData.AnalyticsView("Setting Activity");
		} catch (final Exception ex) {
			Log.e("AnalyticsView", ex.toString());
		}
		// adShowFlag is static, so once an ad has been shown, later visits in the same process
		// load no new one. A failed load keeps it false, and the next visit tries again.
		if(adShowFlag==false){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(ConstantData.Admob_INTERSTITIAL_UNIT_ID);
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // The listener is attached after loadAd is called, so it must be in place before the load
        // completes for onAdLoaded to show the ad.
        interstitial.loadAd(adRequest);
        // Set the AdListener.
        interstitial.setAdListener(adListener);
		}
		
		 Preference myPref = findPreference("delete_all");
		 myPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
              	
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Removes the storage root itself along with everything under it. The toast
				// tells whether anything was left.
				DeleteRecursive(new File(VoiceRecorderService.storagePath));
				if(new File(VoiceRecorderService.storagePath).exists())
					Toast.makeText(SettingsActivity.this, "Issue While deleting", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(SettingsActivity.this, "All Record Deleted", Toast.LENGTH_SHORT).show();
		     	return true;
			}
         });
		
		 
 
	}
	/**
	 * Returns only the result of deleting the top entry, and results for children are ignored. Any
	 * exception, including a null listing, gives false.
	 */
	private boolean DeleteRecursive(File fileOrDirectory) {
		boolean deleteResult = false;
		try {
			Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + fileOrDirectory.getPath());
			if (fileOrDirectory.isDirectory()) {
				for (File child : fileOrDirectory.listFiles())
					DeleteRecursive(child);
			}
			
			deleteResult = fileOrDirectory.delete();
		} catch (Exception ex) {
			deleteResult = false;
			ex.printStackTrace();
		}
		return deleteResult;
	}
/////////////////Ads View
   	  public static boolean adShowFlag = false;
 private InterstitialAd interstitial;
 AdListener adListener = new AdListener() {
     @Override
     public void onAdLoaded() {
         // The ad is shown only if it is reported as loaded, and only then is the flag set.
         if(interstitial.isLoaded()) {
         	interstitial.show();
         	 adShowFlag=true;
          	}
     }

     @Override
     public void onAdFailedToLoad(int errorCode) {
     	 adShowFlag=false;
         }
 };

}
