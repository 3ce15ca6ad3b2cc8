/*
 * Collects two player names and starts DuelKuis with them. Player 1's field is checked first, so
 * each tap shows at most one prompt, and player 2's field is checked only once player 1's is
 * filled. The names are passed as intent extras, nothing is written to a database, and this
 * activity stays open beneath DuelKuis.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MenuDuel extends Activity {
	private Button play;
	private EditText nama, nama2;
	
    final Activity activity = this;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu_duel);
		play = findViewById(R.id.btnPlay);
		nama = findViewById(R.id.edNama); //ET diisi untuk input nama user
		nama2 = findViewById(R.id.edNama2); //ET diisi untuk input nama user
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String namaUser = nama.getText().toString();
				String namaUser2 = nama2.getText().toString();
				if (namaUser.equals("")) {
					Toast.makeText(getApplicationContext(), "isikan nama pemain 1",
							Toast.LENGTH_SHORT).show();
				} else if (namaUser2.equals("")) {
					Toast.makeText(getApplicationContext(), "isikan nama pemain 2",
							Toast.LENGTH_SHORT).show();
				} else {
					
					Intent i = new Intent(getApplicationContext(), DuelKuis.class);
					// The keys nama1 and nama2 are the only link to the receiving activity, so any
					// reader of these extras has to use the same strings.
					i.putExtra("nama1", namaUser);
					i.putExtra("nama2", namaUser2);
					startActivity(i);

				}
			}
		});

	}
}
