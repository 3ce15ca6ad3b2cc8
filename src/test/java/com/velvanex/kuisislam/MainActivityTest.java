/*
 * Drives MainActivity under Robolectric and checks its effects by reading the app's SQLite file
 * directly through baca. The tests rely on each one starting with no database, so start runs the
 * first-start seeding unless a test has written rows through DBAdapter beforehand. Buttons are
 * clicked directly, dialogs are answered through jawab, and started activities are read from the
 * shadow's queue of intents.
 */
package com.velvanex.kuisislam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The first column of the first row that the query gives, read from the app's database. */
	static String baca(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath(DBAdapter.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db, sql, null);
		} finally {
			db.close();
		}
	}

	static MainActivity start() {
		// setup runs create, start and resume, so the seeding and the filling of the views in
		// onCreate are done when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static EditText nama(Activity activity) {
		return activity.findViewById(R.id.edNama);
	}

	/**
	 * Clicks the given button of the latest dialog, then idles the main looper so that work posted
	 * by the click, such as dismissing the dialog, has run before the asserts.
	 */
	private static void jawab(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void firstStartSeedsUsersAndLessons() {
		MainActivity activity = start();
		// User 1 is seeded with an empty name and user 2 as tester; "100 1 100 0" means 100 lesson
		// rows with ids 1 to 100 whose scores sum to 0.
		assertEquals("", baca("SELECT nama FROM user WHERE _id = 1"));
		assertEquals("tester", baca("SELECT nama FROM user WHERE _id = 2"));
		assertEquals("100 1 100 0", baca("SELECT count(*) || ' ' || min(_id) || ' ' || max(_id) || ' ' || sum(nilai) FROM pelajaran"));
		// With no stored name, the field stays empty and editable so the player can type one.
		assertEquals("", nama(activity).getText().toString());
		assertTrue(nama(activity).isEnabled());
	}

	@Test
	public void laterStartWithoutUser2ShowsNameAndAddsUser2AndLessons31To100() {
		// Writing user 1 before the first start makes the activity take the later-start path: it
		// shows the stored name locked, still adds user 2, and seeds only lessons 31 to 100, which
		// is 70 rows.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		db.insertUser(1, "Ali");
		db.close();
		MainActivity activity = start();
		assertEquals("Ali", nama(activity).getText().toString());
		assertFalse(nama(activity).isEnabled());
		assertEquals("70 31 100", baca("SELECT count(*) || ' ' || min(_id) || ' ' || max(_id) FROM pelajaran"));
		assertEquals("tester", baca("SELECT nama FROM user WHERE _id = 2"));
	}

	@Test
	public void playNeedsANameThenStoresItAndOpensHalamanUtama() {
		MainActivity activity = start();
		// With the field empty, Play only shows a toast and the activity stays open.
		activity.findViewById(R.id.btnPlay).performClick();
		assertEquals("isikan nama anda", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		nama(activity).setText("Ali");
		activity.findViewById(R.id.btnPlay).performClick();
		// The typed name is stored as user 1's, HalamanUtama starts and this activity finishes; a
		// new start then reads the name back and locks the field.
		assertEquals("Ali", baca("SELECT nama FROM user WHERE _id = 1"));
		assertEquals(HalamanUtama.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		MainActivity later = start();
		assertEquals("Ali", nama(later).getText().toString());
		assertFalse(nama(later).isEnabled());
	}

	@Test
	public void aboutOpensAbout() {
		MainActivity activity = start();
		activity.findViewById(R.id.btnAbout).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), next.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, next).setup().get();
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("Kuis Islam"));
	}

	@Test
	public void resetAsksThenWipesAndSeedsAgain() {
		start();
		// The first start seeded user 1 and lesson 5, so these updates have rows to change.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		db.updateUser(1, "Ali");
		db.updatePelajaran(5, "Fiqih", 90);
		db.close();
		MainActivity activity = start();

		activity.findViewById(R.id.btnReset).performClick();
		assertEquals("yakin ingin mereset game?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Cancelling leaves both the shown name and lesson 5's score of 90 untouched.
		jawab(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Ali", nama(activity).getText().toString());
		assertEquals("90", baca("SELECT nilai FROM pelajaran WHERE _id = 5"));

		activity.findViewById(R.id.btnReset).performClick();
		// Confirming empties both tables and seeds them again like a first start. The field clears
		// and unlocks, user 2 is tester again, and all 100 lessons have score 0 and empty names,
		// so the empty group_concat leaves the string ending in a space.
		jawab(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", nama(activity).getText().toString());
		assertTrue(nama(activity).isEnabled());
		assertEquals("", baca("SELECT nama FROM user WHERE _id = 1"));
		assertEquals("tester", baca("SELECT nama FROM user WHERE _id = 2"));
		assertEquals("100 0 ", baca("SELECT count(*) || ' ' || sum(nilai) || ' ' || group_concat(nama, '') FROM pelajaran"));
	}

	@Test
	public void backAsksBeforeLeavingAndOtherKeysGoOn() {
		MainActivity activity = start();
		// Back arrives as a key-down event; instead of finishing, the activity asks for
		// confirmation, and cancelling keeps it open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("apakah anda yakin ingin keluar?", shadowOf(dialog).getMessage().toString());
		jawab(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// onKeyDown gives false for volume up, so keys other than Back are not consumed.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
