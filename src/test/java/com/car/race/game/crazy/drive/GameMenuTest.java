/*
 * Checks the main menu. Each button starts its car's animation, and the next screen opens only
 * after a wait, when the menu finishes. Back opens the share screen, and the menu music loops.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;

public class GameMenuTest extends ScreenTests {
	@Test
	public void eachButtonPlaysItsCarAndOpensItsScreenAfterTheWait() throws InterruptedException {
		// The buttons, the animated cars and the screens pair up by index.
		int[] buttons = {R.id.imageButton1, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};
		int[] cars = {R.id.imageButton1ani, R.id.imageButton2ani, R.id.imageButton3ani, R.id.imageButton4ani};
		Class<?>[] screens = {CarMode.class, ScoreActivity.class, HelpActivity.class, AdditionalScreen.class};
		for (int i = 0; i < buttons.length; i++) {
			GameMenu menu = open(GameMenu.class, null);
			menu.findViewById(buttons[i]).performClick();

			assertTrue(((AnimationDrawable) ((TextView) menu.findViewById(cars[i])).getBackground()).isRunning());
			assertNull("opened before the animation", shadowOf(menu).peekNextStartedActivity());
			// Polls every 100 ms for up to 40 rounds, about four seconds, because the next screen
			// opens only after a wait that has to pass in real time.
			for (int wait = 0; wait < 40 && !menu.isFinishing(); wait++) {
				Thread.sleep(100);
			}
			assertTrue(menu.isFinishing());
			started(menu, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void backOpensTheShareScreenAsNoAppWallIsCached() {
		GameMenu menu = open(GameMenu.class, null);
		// With no app-wall ad cached, back goes on to the share screen.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		started(menu, AdditionalScreen.class);
	}

	@Test
	public void menuMusicLoops() {
		GameMenu menu = open(GameMenu.class, null);
		assertTrue(menu.mpmenu.isPlaying() && menu.mpmenu.isLooping());
	}
}
