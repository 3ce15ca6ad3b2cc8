/*
 * Shows the category layout in an untitled window and does nothing else; its first view reads
 * Kategori, as SoalFinishTest checks.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * The category screen that a finished quiz returns to.
 */
public class Kategori2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_kategori2);
	}
}
