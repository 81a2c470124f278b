/*
 * Launches the app through AppHost and prints the launcher activity's view tree, one line per view
 * indented two spaces per level, with its class, resource entry name, text and background drawable
 * name.
 */
package com.dalravik.recorder.voicerecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: launches the app in its host and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppHost.newProcess();
		Activity activity = AppHost.launch().get();
		System.out.println("Started " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Views without an id have a non-positive one, which has no resource entry name to look
		// up, so they print no name.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		// Backgrounds not built from a resource give id 0 and print nothing.
		int background = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
		String shows = background > 0 ? " shows " + view.getResources().getResourceEntryName(background) : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + name + text + shows);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
