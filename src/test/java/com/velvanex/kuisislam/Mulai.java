/*
 * Finds the launcher activity through the package manager and builds it with the launch intent. It
 * then walks the content view depth first and prints one line per view with its class, resource
 * entry name and, for text views, the text. Each level is indented two spaces deeper than the one
 * above it.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app here, where Robolectric stands in for Android: launches the activity that the
 * manifest names as MAIN/LAUNCHER and prints each view of its screen. Not part of the test run;
 * the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Mulai {

	@Test
	public void mulai() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no activity is marked as launcher, and then
		// the next line throws.
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass checks the cast and throws ClassCastException if the named class is not an
		// Activity.
		Class<? extends Activity> layar = Class.forName(start.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(layar, start).setup().get();
		System.out.println("== " + layar.getSimpleName());
		cetak(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void cetak(View view, String indent) {
		// Views without an id print an empty name, because getResourceEntryName needs a real
		// resource id.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text
				+ (view.isEnabled() ? "" : " (terkunci)"));
		// Only view groups have children; the recursion passes a deeper indent so that nesting
		// shows in the output.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				cetak(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
