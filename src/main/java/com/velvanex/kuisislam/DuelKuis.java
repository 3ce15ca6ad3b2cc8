/*
 * Shows the duel screen and joins the two names carried as the intent extras nama1 and nama2 into
 * one line, such as "Ali vs Budi".
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * The duel between the two players named in MenuDuel.
 */
public class DuelKuis extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_duel_kuis);
		Intent terima = getIntent();
		TextView pemain = findViewById(R.id.txtPemain);
		// An extra that is missing comes back null, and string joining turns it into the text
		// null.
		pemain.setText(terima.getStringExtra("nama1") + " vs " + terima.getStringExtra("nama2"));
	}
}
