/*
 * Checks that the help screen shows its controls text and that back opens the menu.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;

public class HelpActivityTest extends ScreenTests {
	@Test
	public void showsTheControlsAndBackOpensTheMenu() {
		HelpActivity help = open(HelpActivity.class, null);
		ArrayList<View> found = new ArrayList<>();
		// isShown on the first view holding the phrase checks that it is visible, not merely
		// present in the layout.
		help.getWindow().getDecorView().findViewsWithText(found, "boost on and off", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0).isShown());

		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		started(help, GameMenu.class);
	}
}
