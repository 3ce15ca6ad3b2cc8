/*
 * Tests the result screen SoalFinish, built directly with the score and title extras that a
 * finished quiz would send. Before each test the app starts and plays as Ali, so user 1 holds that
 * name and the lessons are seeded. The screen reads that name back and saves scores into those
 * lesson rows, which the tests check through MainActivityTest.baca.
 */
package com.velvanex.kuisislam;

import static com.velvanex.kuisislam.MainActivityTest.baca;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoalFinishTest {

	/** The player starts the app and plays as "Ali". */
	@Before
	public void main() {
		// Besides storing the name, this start seeds the lesson rows that the save test writes
		// into.
		MainActivity activity = MainActivityTest.start();
		((EditText) activity.findViewById(R.id.edNama)).setText("Ali");
		activity.findViewById(R.id.btnPlay).performClick();
	}

	/**
	 * Builds the screen from an explicit intent carrying nilai and judul as extras.
	 */
	private static SoalFinish selesai(int nilai, String judul) {
		Intent hasil = new Intent(RuntimeEnvironment.getApplication(), SoalFinish.class)
				.putExtra("nilai", nilai).putExtra("judul", judul);
		return Robolectric.buildActivity(SoalFinish.class, hasil).setup().get();
	}

	private static String teks(SoalFinish activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int gambar(SoalFinish activity) {
		// The shadow records which resource id the drawable was created from, so the chosen image
		// can be compared by id.
		return shadowOf(((ImageView) activity.findViewById(R.id.imgfinish)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void resultPassesAt60AndFailsAt59() {
		// 60 is the lowest passing score: 60 gives the pass text and image, and 59 gives the fail
		// ones.
		SoalFinish lulus = selesai(60, "Fiqih");
		assertEquals("60", teks(lulus, R.id.nilai));
		assertEquals("Ali", teks(lulus, R.id.txtNama));
		assertEquals("Selamat..!!!! Anda Lulus di Fiqih", teks(lulus, R.id.statushasil));
		assertEquals(R.drawable.emoticon_0x08, gambar(lulus));

		SoalFinish gagal = selesai(59, "Fiqih");
		assertEquals("Maaf..!!!  Anda gagal di Fiqih", teks(gagal, R.id.statushasil));
		assertEquals(R.drawable.emoticon_0x18, gambar(gagal));
	}

	@Test
	public void saveStoresTheScoreOnTheTitlesLessonAndAnUnknownTitleNothing() {
		// The title Aqidah Akhlak maps to lesson 4, so that row gets the title as its name and 80
		// as its score.
		selesai(80, "Aqidah Akhlak").findViewById(R.id.btnSimpan).performClick();
		assertEquals("Nilai sudah tersimpan", ShadowToast.getTextOfLatestToast());
		assertEquals("Aqidah Akhlak 80", baca("SELECT nama || ' ' || nilai FROM pelajaran WHERE _id = 4"));

		// An unknown title shows the error toast and writes nothing, so only one row, lesson 4,
		// has a score or name, totalling 80.
		selesai(70, "Matematika").findViewById(R.id.btnSimpan).performClick();
		assertEquals("error", ShadowToast.getTextOfLatestToast());
		assertEquals("80 1", baca("SELECT sum(nilai) || ' ' || count(*) FROM pelajaran WHERE nilai > 0 OR nama <> ''"));
	}

	@Test
	public void homeOpensKategori2AndEveryKeyIsSwallowed() {
		SoalFinish activity = selesai(90, "Fiqih");
		// Back is swallowed and the activity doesn't finish; only the home button leaves, opening
		// Kategori2 and finishing this screen.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.btnHome).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Kategori2.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		Kategori2 kategori = Robolectric.buildActivity(Kategori2.class, next).setup().get();
		assertEquals("Kategori",
				((TextView) ((ViewGroup) kategori.findViewById(android.R.id.content)).getChildAt(0)).getText());
	}
}
