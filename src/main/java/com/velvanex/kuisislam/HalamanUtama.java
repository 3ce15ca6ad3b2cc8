/*
 * Shows the player's main page and sends its duel button to MenuDuel.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * The player's page after Play; leads on to the duel.
 */
public class HalamanUtama extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_halaman_utama);
		findViewById(R.id.btnDuel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The application context is enough for this explicit intent; the page doesn't
				// finish, so it stays below MenuDuel.
				startActivity(new Intent(getApplicationContext(), MenuDuel.class));
			}
		});
	}
}
