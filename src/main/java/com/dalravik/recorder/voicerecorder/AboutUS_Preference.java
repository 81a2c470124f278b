/*
 * A settings-style About screen built from the preference_about resource, where four entries each
 * start an outside action: a store publisher search, an email to a contact address, a share dialog
 * with editable prefilled text, and this app's store page. onCreate first logs an analytics view,
 * then builds the store link into a field that the share dialog reads later on click, then
 * attaches the listeners.
 */
package com.dalravik.recorder.voicerecorder;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dalravik.recorder.voicerecorder.data.ConstantData;

public class AboutUS_Preference extends PreferenceActivity {

	private String APP_LINK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preference_about);

		// Any exception from analytics setup is only logged, so the screen still loads.
		try {
			ConstantData.initialiseAnalytics(ConstantData.Google_Analytic_ID, this);
			String str_name = this.getClass().getSimpleName();
			Log.e("str_name",str_name);
			ConstantData.AnalyticsView("About Us Activity");
		} catch (Exception e) {
			Log.e("AnalyticsView",e.toString());
		}


		// Built from the running package name, e.g. package com.dalravik.recorder.voicerecorder gives
		// ...details?id=com.dalravik.recorder.voicerecorder.
		APP_LINK = "https://play.google.com/store/apps/details?id=" + getPackageName();


		// These keys must exist in preference_about, because the listeners below are set without a
		// null check.
		Preference mailTo = findPreference("contactus");
		Preference MoreApps = findPreference("MoreApps");

		MoreApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("http://play.google.com/store/search?q=pub:Example+Publisher"));
				startActivity(intent);
				// Returning false reports the click as not consumed; the intent has already been
				// started at this point.
				return false;
			}
		});

		mailTo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				try {
					// ACTION_SENDTO with a mailto URI offers only apps that handle mailto, and any
					// failure to start one is silently dropped.
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SENDTO, Uri
							.fromParts("mailto",
									"" + "contact@example.com", null));

					emailIntent
					.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							"Contact from - "
									+ getString(R.string.app_name));

					startActivity(Intent.createChooser(emailIntent,
							"Send email..."));
				} catch (Exception ex) {

				}

				return false;
			}
		});

		Preference shareapps = findPreference("shareapps");
		shareapps
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// get edit.xml view
						LayoutInflater li = LayoutInflater.from(AboutUS_Preference.this);
						View promptsView = li.inflate(R.layout.edit, null);

						// The dialog is set non-cancelable below, so only the Send or Cancel
						// buttons close it.
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								AboutUS_Preference.this);

						alertDialogBuilder.setTitle(getString(R.string.app_name));
						alertDialogBuilder.setView(promptsView);

						// The field is looked up in the inflated edit layout rather than the
						// activity, and it is final so the Send listener can read it later.
						final EditText edtText = (EditText) promptsView
								.findViewById(R.id.edtName);

						// The parts are joined with single spaces, in order: top text, app name,
						// middle text, store link, bottom text.
						String sharedstring = getString(R.string.Share_App_Body_top)
								+ " "
								+ getString(R.string.app_name)
								+ " "
								+ getString(R.string.Share_App_Body_middle)
								+ " "
								+ APP_LINK
								+ " "
								+ getString(R.string.Share_App_Body_bottom);

						edtText.setText(sharedstring);

						// set dialog message
						alertDialogBuilder
								.setCancelable(false)
								.setPositiveButton(getString(R.string.Send),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// The text is read when Send is pressed, so any
												// edits the user made to the prefilled message are
												// sent.
												String finalString = (edtText.getText()).toString();

												Intent email = new Intent(
														Intent.ACTION_SEND);
												email.setType("text/plain");
												email.putExtra(
														Intent.EXTRA_EMAIL, "");
												email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												email.putExtra(Intent.EXTRA_SUBJECT, " "
														+ getString(R.string.app_name)
														+ " "
														+ getString(R.string.Share_App_Sub)
												);
												email.putExtra(Intent.EXTRA_TEXT,
														finalString);

												// Only ActivityNotFoundException is caught here; the
												// dialog still closes either way.
												try {
													startActivity(Intent.createChooser(email, "Send Message..."));
												}catch ( ActivityNotFoundException ex) {

												}



											}
										})
								.setNegativeButton(getString(R.string.Cancel),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
						return false;
					}
				});

		Preference RateThisapp = findPreference("RateThisapp");
		RateThisapp
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						try {
							// The market scheme needs a store app; without one, startActivity
							// throws and the catch leaves the click with no effect.
							Uri marketUri = Uri.parse(String
									.format("market://details?id=%s",
											getPackageName()));

							Intent marketIntent = new Intent(
									Intent.ACTION_VIEW).setData(marketUri);
							startActivity(marketIntent);
						}catch (Exception e) {

						}
						return false;
					}
				});
	}

}
