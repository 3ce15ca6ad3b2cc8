/*
 * Runs the start screen. On creation it opens the database adapter, reads stored users 1 and 2,
 * shows user 1's name, and seeds user and lesson rows when either read fails. The Play button
 * writes the typed name into user 1, starts HalamanUtama and finishes this activity. About opens
 * on top of it, and the reset image, after confirmation, resets the database and inserts the same
 * rows as a first start. One DBAdapter field, opened in onCreate, is shared by all listeners, so
 * every database call has to fall between that open and the close in the Play listener or in
 * onDestroy.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {
	private Button play, about;
	private EditText nama;
	ImageView btnReset;
	/**
	 * Holds the name read from user 1 and is then overwritten with user 2's name; only the first
	 * value reaches the name field.
	 */
	String cUser;
	DBAdapter db;
	/**
	 * Dialogs built inside the anonymous listeners use this field as their context, because there
	 * this refers to the listener and not the activity.
	 */
	final Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);
		db = new DBAdapter(this);
		play = findViewById(R.id.btnPlay);
		about = findViewById(R.id.btnAbout);
		nama = findViewById(R.id.edNama);
		// All views are looked up before the database probe below, because that probe writes the
		// stored name into nama.
		btnReset = findViewById(R.id.btnReset);

		// The database stays open for this activity's lifetime because the click listeners below
		// reuse the same adapter; onDestroy closes it.
		db.open();
		// seed the users and lessons when they are missing from the database
		try {
			// Any exception while reading user 1 skips the rest of this block, including the user
			// 2 probe, and lands in the outer catch. Example: on an empty database this read
			// fails, so users 1 and 2 and lessons 1 to 100 are inserted; on the next start both
			// reads pass and nothing is inserted.
			Cursor user = db.getUser(1);
			try {
				cUser = user.getString(1);
			} finally {
				// The finally closes the cursor even when getString throws, before control reaches
				// a catch.
				user.close();
			}
			// The name is set before the user 2 probe, so the field shows user 1's name even when
			// that probe fails and rows are added.
			nama.setText(cUser);

			try {
				// This inner probe is reached only when user 1 reads fine. An exception thrown
				// from the inner catch itself escapes to the outer catch, which then inserts users
				// 1 and 2 and lessons 1 to 100.
				Cursor user2 = db.getUser(2);
				try {
					cUser = user2.getString(1);
				} finally {
					user2.close();
				}

			} catch (Exception e) {
				// Only lessons 31 to 100 (70 rows) are inserted here, each with an empty string
				// and 0. Rows 1 to 30 are left as they are, and user 2 is inserted so that the
				// probe passes on the next start.
				db.insertUser(2, "tester");
				db.insertPelajaran(31, "", 0);
				db.insertPelajaran(32, "", 0);
				db.insertPelajaran(33, "", 0);
				db.insertPelajaran(34, "", 0);
				db.insertPelajaran(35, "", 0);
				db.insertPelajaran(36, "", 0);
				db.insertPelajaran(37, "", 0);
				db.insertPelajaran(38, "", 0);
				db.insertPelajaran(39, "", 0);
				db.insertPelajaran(40, "", 0);
				db.insertPelajaran(41, "", 0);
				db.insertPelajaran(42, "", 0);

				db.insertPelajaran(43, "", 0);
				db.insertPelajaran(44, "", 0);
				db.insertPelajaran(45, "", 0);
				db.insertPelajaran(46, "", 0);
				db.insertPelajaran(47, "", 0);
				db.insertPelajaran(48, "", 0);
				db.insertPelajaran(49, "", 0);
				db.insertPelajaran(50, "", 0);
				db.insertPelajaran(51, "", 0);
				db.insertPelajaran(52, "", 0);
				db.insertPelajaran(53, "", 0);
				db.insertPelajaran(54, "", 0);
				db.insertPelajaran(55, "", 0);
				db.insertPelajaran(56, "", 0);
				db.insertPelajaran(57, "", 0);
				db.insertPelajaran(58, "", 0);
				db.insertPelajaran(59, "", 0);
				db.insertPelajaran(60, "", 0);
				db.insertPelajaran(61, "", 0);
				db.insertPelajaran(62, "", 0);

				db.insertPelajaran(63, "", 0);
				db.insertPelajaran(64, "", 0);
				db.insertPelajaran(65, "", 0);
				db.insertPelajaran(66, "", 0);
				db.insertPelajaran(67, "", 0);
				db.insertPelajaran(68, "", 0);
				db.insertPelajaran(69, "", 0);
				db.insertPelajaran(70, "", 0);
				db.insertPelajaran(71, "", 0);
				db.insertPelajaran(72, "", 0);
				db.insertPelajaran(73, "", 0);
				db.insertPelajaran(74, "", 0);

				db.insertPelajaran(75, "", 0);
				db.insertPelajaran(76, "", 0);
				db.insertPelajaran(77, "", 0);
				db.insertPelajaran(78, "", 0);
				db.insertPelajaran(79, "", 0);
				db.insertPelajaran(80, "", 0);
				db.insertPelajaran(81, "", 0);
				db.insertPelajaran(82, "", 0);

				db.insertPelajaran(83, "", 0);
				db.insertPelajaran(84, "", 0);
				db.insertPelajaran(85, "", 0);
				db.insertPelajaran(86, "", 0);
				db.insertPelajaran(87, "", 0);
				db.insertPelajaran(88, "", 0);

				db.insertPelajaran(89, "", 0);
				db.insertPelajaran(90, "", 0);

				db.insertPelajaran(91, "", 0);
				db.insertPelajaran(92, "", 0);
				db.insertPelajaran(93, "", 0);
				db.insertPelajaran(94, "", 0);
				db.insertPelajaran(95, "", 0);

				db.insertPelajaran(96, "", 0);
				db.insertPelajaran(97, "", 0);

				db.insertPelajaran(98, "", 0);
				db.insertPelajaran(99, "", 0);

				db.insertPelajaran(100, "", 0);

			}

		} catch (Exception e) {
			// This first-start path inserts user 1 with an empty name, user 2, and lessons 1 to
			// 100, each with an empty string and 0. These are the same rows the reset dialog
			// inserts.
			db.insertUser(1, "");
			db.insertUser(2, "tester");

			db.insertPelajaran(1, "", 0);
			db.insertPelajaran(2, "", 0);
			db.insertPelajaran(3, "", 0);
			db.insertPelajaran(4, "", 0);
			db.insertPelajaran(5, "", 0);
			db.insertPelajaran(6, "", 0);
			db.insertPelajaran(7, "", 0);
			db.insertPelajaran(8, "", 0);
			db.insertPelajaran(9, "", 0);
			db.insertPelajaran(10, "", 0);
			db.insertPelajaran(11, "", 0);
			db.insertPelajaran(12, "", 0);
			db.insertPelajaran(13, "", 0);
			db.insertPelajaran(14, "", 0);
			db.insertPelajaran(15, "", 0);
			db.insertPelajaran(16, "", 0);
			db.insertPelajaran(17, "", 0);
			db.insertPelajaran(18, "", 0);
			db.insertPelajaran(19, "", 0);
			db.insertPelajaran(20, "", 0);
			db.insertPelajaran(21, "", 0);
			db.insertPelajaran(22, "", 0);
			db.insertPelajaran(23, "", 0);
			db.insertPelajaran(24, "", 0);
			db.insertPelajaran(25, "", 0);
			db.insertPelajaran(26, "", 0);
			db.insertPelajaran(27, "", 0);
			db.insertPelajaran(28, "", 0);
			db.insertPelajaran(29, "", 0);
			db.insertPelajaran(30, "", 0);

			db.insertPelajaran(31, "", 0);
			db.insertPelajaran(32, "", 0);
			db.insertPelajaran(33, "", 0);
			db.insertPelajaran(34, "", 0);
			db.insertPelajaran(35, "", 0);
			db.insertPelajaran(36, "", 0);
			db.insertPelajaran(37, "", 0);
			db.insertPelajaran(38, "", 0);
			db.insertPelajaran(39, "", 0);
			db.insertPelajaran(40, "", 0);
			db.insertPelajaran(41, "", 0);
			db.insertPelajaran(42, "", 0);

			db.insertPelajaran(43, "", 0);
			db.insertPelajaran(44, "", 0);
			db.insertPelajaran(45, "", 0);
			db.insertPelajaran(46, "", 0);
			db.insertPelajaran(47, "", 0);
			db.insertPelajaran(48, "", 0);
			db.insertPelajaran(49, "", 0);
			db.insertPelajaran(50, "", 0);
			db.insertPelajaran(51, "", 0);
			db.insertPelajaran(52, "", 0);
			db.insertPelajaran(53, "", 0);
			db.insertPelajaran(54, "", 0);
			db.insertPelajaran(55, "", 0);
			db.insertPelajaran(56, "", 0);
			db.insertPelajaran(57, "", 0);
			db.insertPelajaran(58, "", 0);
			db.insertPelajaran(59, "", 0);
			db.insertPelajaran(60, "", 0);
			db.insertPelajaran(61, "", 0);
			db.insertPelajaran(62, "", 0);

			db.insertPelajaran(63, "", 0);
			db.insertPelajaran(64, "", 0);
			db.insertPelajaran(65, "", 0);
			db.insertPelajaran(66, "", 0);
			db.insertPelajaran(67, "", 0);
			db.insertPelajaran(68, "", 0);
			db.insertPelajaran(69, "", 0);
			db.insertPelajaran(70, "", 0);
			db.insertPelajaran(71, "", 0);
			db.insertPelajaran(72, "", 0);
			db.insertPelajaran(73, "", 0);
			db.insertPelajaran(74, "", 0);

			db.insertPelajaran(75, "", 0);
			db.insertPelajaran(76, "", 0);
			db.insertPelajaran(77, "", 0);
			db.insertPelajaran(78, "", 0);
			db.insertPelajaran(79, "", 0);
			db.insertPelajaran(80, "", 0);
			db.insertPelajaran(81, "", 0);
			db.insertPelajaran(82, "", 0);

			db.insertPelajaran(83, "", 0);
			db.insertPelajaran(84, "", 0);
			db.insertPelajaran(85, "", 0);
			db.insertPelajaran(86, "", 0);
			db.insertPelajaran(87, "", 0);
			db.insertPelajaran(88, "", 0);

			db.insertPelajaran(89, "", 0);
			db.insertPelajaran(90, "", 0);

			db.insertPelajaran(91, "", 0);
			db.insertPelajaran(92, "", 0);
			db.insertPelajaran(93, "", 0);
			db.insertPelajaran(94, "", 0);
			db.insertPelajaran(95, "", 0);

			db.insertPelajaran(96, "", 0);
			db.insertPelajaran(97, "", 0);

			db.insertPelajaran(98, "", 0);
			db.insertPelajaran(99, "", 0);

			db.insertPelajaran(100, "", 0);
		}

		// A stored non-empty name locks the field, so later plays reuse it; only the reset dialog
		// unlocks it again.
		if (!nama.getText().toString().equals("")) {
			nama.setEnabled(false);
		}
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String namaUser = nama.getText().toString();
				// Only an exactly empty string is refused; a name made only of spaces is accepted
				// and stored.
				if (namaUser.equals("")) {
					Toast.makeText(getApplicationContext(), "isikan nama anda",
							Toast.LENGTH_SHORT).show();
				} else {
					// Saving into user 1 is what the next start reads back in the first probe,
					// which then fills and locks the field.
					db.updateUser(1, namaUser);
					Intent kategori = new Intent(getApplicationContext(),
							HalamanUtama.class);
					startActivity(kategori);
					// The adapter is closed after the next activity has been started and just
					// before this one finishes.
					db.close();
					finish();
				}
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This activity is not finished here, so returning from About comes back to it
				// with the database still open.
				Intent about = new Intent(getApplicationContext(), About.class);
				startActivity(about);
			}

		});

		btnReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setCancelable(false) leaves only the two buttons to close the dialog; Back or a
				// touch outside does nothing.
				new AlertDialog.Builder(activity)
						.setMessage("yakin ingin mereset game?")
						.setCancelable(false)
						.setPositiveButton("ya",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// The field is cleared and unlocked at once, so a new name
										// can be typed and played without restarting the activity.
										nama.setText("");
										nama.setEnabled(true);
										// Runs before the inserts, so the 2 users and 100 lessons
										// written next are the same set a first start seeds.
										db.reset();
										db.insertUser(1, "");
										db.insertUser(2, "tester");

										db.insertPelajaran(1, "", 0);
										db.insertPelajaran(2, "", 0);
										db.insertPelajaran(3, "", 0);
										db.insertPelajaran(4, "", 0);
										db.insertPelajaran(5, "", 0);
										db.insertPelajaran(6, "", 0);
										db.insertPelajaran(7, "", 0);
										db.insertPelajaran(8, "", 0);
										db.insertPelajaran(9, "", 0);
										db.insertPelajaran(10, "", 0);
										db.insertPelajaran(11, "", 0);
										db.insertPelajaran(12, "", 0);
										db.insertPelajaran(13, "", 0);
										db.insertPelajaran(14, "", 0);
										db.insertPelajaran(15, "", 0);
										db.insertPelajaran(16, "", 0);
										db.insertPelajaran(17, "", 0);
										db.insertPelajaran(18, "", 0);
										db.insertPelajaran(19, "", 0);
										db.insertPelajaran(20, "", 0);
										db.insertPelajaran(21, "", 0);
										db.insertPelajaran(22, "", 0);
										db.insertPelajaran(23, "", 0);
										db.insertPelajaran(24, "", 0);
										db.insertPelajaran(25, "", 0);
										db.insertPelajaran(26, "", 0);
										db.insertPelajaran(27, "", 0);
										db.insertPelajaran(28, "", 0);
										db.insertPelajaran(29, "", 0);
										db.insertPelajaran(30, "", 0);

										db.insertPelajaran(31, "", 0);
										db.insertPelajaran(32, "", 0);
										db.insertPelajaran(33, "", 0);
										db.insertPelajaran(34, "", 0);
										db.insertPelajaran(35, "", 0);
										db.insertPelajaran(36, "", 0);
										db.insertPelajaran(37, "", 0);
										db.insertPelajaran(38, "", 0);
										db.insertPelajaran(39, "", 0);
										db.insertPelajaran(40, "", 0);
										db.insertPelajaran(41, "", 0);
										db.insertPelajaran(42, "", 0);

										db.insertPelajaran(43, "", 0);
										db.insertPelajaran(44, "", 0);
										db.insertPelajaran(45, "", 0);
										db.insertPelajaran(46, "", 0);
										db.insertPelajaran(47, "", 0);
										db.insertPelajaran(48, "", 0);
										db.insertPelajaran(49, "", 0);
										db.insertPelajaran(50, "", 0);
										db.insertPelajaran(51, "", 0);
										db.insertPelajaran(52, "", 0);
										db.insertPelajaran(53, "", 0);
										db.insertPelajaran(54, "", 0);
										db.insertPelajaran(55, "", 0);
										db.insertPelajaran(56, "", 0);
										db.insertPelajaran(57, "", 0);
										db.insertPelajaran(58, "", 0);
										db.insertPelajaran(59, "", 0);
										db.insertPelajaran(60, "", 0);
										db.insertPelajaran(61, "", 0);
										db.insertPelajaran(62, "", 0);

										db.insertPelajaran(63, "", 0);
										db.insertPelajaran(64, "", 0);
										db.insertPelajaran(65, "", 0);
										db.insertPelajaran(66, "", 0);
										db.insertPelajaran(67, "", 0);
										db.insertPelajaran(68, "", 0);
										db.insertPelajaran(69, "", 0);
										db.insertPelajaran(70, "", 0);
										db.insertPelajaran(71, "", 0);
										db.insertPelajaran(72, "", 0);
										db.insertPelajaran(73, "", 0);
										db.insertPelajaran(74, "", 0);

										db.insertPelajaran(75, "", 0);
										db.insertPelajaran(76, "", 0);
										db.insertPelajaran(77, "", 0);
										db.insertPelajaran(78, "", 0);
										db.insertPelajaran(79, "", 0);
										db.insertPelajaran(80, "", 0);
										db.insertPelajaran(81, "", 0);
										db.insertPelajaran(82, "", 0);

										db.insertPelajaran(83, "", 0);
										db.insertPelajaran(84, "", 0);
										db.insertPelajaran(85, "", 0);
										db.insertPelajaran(86, "", 0);
										db.insertPelajaran(87, "", 0);
										db.insertPelajaran(88, "", 0);

										db.insertPelajaran(89, "", 0);
										db.insertPelajaran(90, "", 0);

										db.insertPelajaran(91, "", 0);
										db.insertPelajaran(92, "", 0);
										db.insertPelajaran(93, "", 0);
										db.insertPelajaran(94, "", 0);
										db.insertPelajaran(95, "", 0);

										db.insertPelajaran(96, "", 0);
										db.insertPelajaran(97, "", 0);

										db.insertPelajaran(98, "", 0);
										db.insertPelajaran(99, "", 0);

										db.insertPelajaran(100, "", 0);

									}
								})
						.setNegativeButton("Tidak",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Only dismisses the dialog; the database and the name
										// field stay as they were.
										dialog.cancel();
									}
								}).show();

			}
		});
	}

	/**
	 * Back asks before leaving; every other key goes on to the default Activity handling, such as
	 * volume control.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true below consumes the key, so Back no longer finishes the activity by
			// default; the dialog decides instead.
			new AlertDialog.Builder(this)
					.setTitle("Keluar")
					.setIcon(R.drawable.ic_launcher)
					.setMessage("apakah anda yakin ingin keluar?")
					.setCancelable(false)
					.setPositiveButton("ya",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// finish asks the activity to close, and System.exit(0) then
									// ends the whole process at once.
									finish();
									System.exit(0);

								}
							})
					.setNegativeButton("Tidak",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();

								}
							}).show();

			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the open in onCreate and runs before super.onDestroy; it also runs after the
		// Play listener has already closed the adapter and finished.
		db.close();
		super.onDestroy();
	}

}
