/*
 * Follows the duel path from end to end: from the duel button of HalamanUtama to MenuDuel, through
 * its checks on the two name fields, to DuelKuis showing both names. Each started intent is taken
 * from the shadow and passed to the next buildActivity, so the extras travel between screens as
 * they would on a device.
 */
package com.velvanex.kuisislam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuDuelTest {

	@Test
	public void duelFromHalamanUtamaNeedsBothNamesAndShowsThem() {
		HalamanUtama halaman = Robolectric.buildActivity(HalamanUtama.class).setup().get();
		halaman.findViewById(R.id.btnDuel).performClick();
		Intent menu = shadowOf(halaman).getNextStartedActivity();
		assertEquals(MenuDuel.class.getName(), menu.getComponent().getClassName());

		MenuDuel duel = Robolectric.buildActivity(MenuDuel.class, menu).setup().get();
		// The fields are checked in order, player 1 first and then player 2, each with its own
		// toast, and nothing starts until both are filled.
		duel.findViewById(R.id.btnPlay).performClick();
		assertEquals("isikan nama pemain 1", ShadowToast.getTextOfLatestToast());
		((EditText) duel.findViewById(R.id.edNama)).setText("Ali");
		duel.findViewById(R.id.btnPlay).performClick();
		assertEquals("isikan nama pemain 2", ShadowToast.getTextOfLatestToast());
		((EditText) duel.findViewById(R.id.edNama2)).setText("Budi");
		duel.findViewById(R.id.btnPlay).performClick();

		// The intent that MenuDuel built carries the two names, which DuelKuis joins into "Ali vs
		// Budi".
		Intent kuis = shadowOf(duel).getNextStartedActivity();
		assertEquals(DuelKuis.class.getName(), kuis.getComponent().getClassName());
		DuelKuis layar = Robolectric.buildActivity(DuelKuis.class, kuis).setup().get();
		assertEquals("Ali vs Budi", ((TextView) layar.findViewById(R.id.txtPemain)).getText().toString());
	}
}
