package com.dalravik.recorder.voicerecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.dalravik.recorder.voicerecorder.data.SharedPreferenceDataStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, as Android does it: a fresh process, the launcher activity from the manifest,
 * and the services that the app asks for given their start command.
 */
public class AppHost {

	/** Statics start over in a new process; Robolectric keeps them between tests. */
	public static void newProcess() {
		ReflectionHelpers.setStaticField(SharedPreferenceDataStorage.class, "sharedPreference", null);
		VoiceRecorderService.storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VoiceRecorder/";
	}

	public static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		startServices();
		return controller;
	}

	public static void startServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			Robolectric.buildService(VoiceRecorderService.class, intent).create().startCommand(0, 1);
	}
}
