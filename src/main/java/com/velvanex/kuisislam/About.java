/*
 * Shows the about screen in a window without a title bar; the title feature is dropped before the
 * layout is set, as Android requires.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Says what the app is.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
	}
}
