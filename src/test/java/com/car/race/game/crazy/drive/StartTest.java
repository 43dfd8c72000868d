/*
 * Follows the launch path: the launcher starts the splash activity, the splash starts GameMenu,
 * and both finish on the way. The menu then shows its four buttons with their words.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;

import seventynine.sdk.DisplayAds;

public class StartTest extends ScreenTests {
	@Test
	public void launcherReachesGameMenuWithItsFourButtons() {
		InitiateAdsActivity launcher = open(InitiateAdsActivity.class, null);
		// Each screen is opened with the intent the one before it started, as the app passes it
		// on.
		DisplayAds splash = open(DisplayAds.class, started(launcher, DisplayAds.class));
		GameMenu menu = open(GameMenu.class, started(splash, GameMenu.class));

		assertTrue(launcher.isFinishing() && splash.isFinishing());
		// ids and words pair up by index.
		int[] ids = {R.id.imageButton1, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};
		String[] words = {"New Game", "High Scores", "Help", "Exit"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(words[i], ((Button) menu.findViewById(ids[i])).getText().toString());
		}
	}
}
