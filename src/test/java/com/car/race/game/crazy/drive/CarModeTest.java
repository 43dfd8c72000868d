/*
 * Checks the car choice screen. bestScore seeds continue1 rows as a finished race leaves them, and
 * the left and right buttons step through the cars. The label and select button show whether the
 * best stored score unlocks the shown car. A chosen car finishes the screen and goes to
 * ModeActivity as the car extra.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class CarModeTest extends ScreenTests {
	/** A best score in continue1, as a finished race leaves it. */
	private static void bestScore(int score) {
		sql("CREATE TABLE IF NOT EXISTS continue1 (ID INTEGER PRIMARY KEY AUTOINCREMENT, CRASH INTEGER, SCORE INTEGER)");
		sql("INSERT INTO continue1 (CRASH, SCORE) VALUES (1, ?)", score);
	}

	private static int selectedCar(CarMode carMode, View select) {
		select.performClick();
		assertTrue(carMode.isFinishing());
		return started(carMode, ModeActivity.class).getIntExtra("car", 0);
	}

	@Test
	public void carsUnlockByBestScoreAndTheChoiceGoesToStageChoice() {
		// The higher of the two rows, 25000, counts: two steps right reach the third car, which it
		// unlocks, while the fourth car asks for 30000.
		bestScore(5000);
		bestScore(25000);
		CarMode carMode = open(CarMode.class, null);
		TextView points = carMode.findViewById(R.id.points);

		carMode.findViewById(R.id.right).performClick();
		carMode.findViewById(R.id.right).performClick();
		assertEquals("Unlocked", points.getText().toString());
		assertTrue(carMode.findViewById(R.id.selectcar).isEnabled());
		carMode.findViewById(R.id.right).performClick();
		assertEquals("Score 30000 to Unlock", points.getText().toString());
		assertFalse(carMode.findViewById(R.id.selectcar).isEnabled());
		carMode.findViewById(R.id.left).performClick();

		assertEquals(3, selectedCar(carMode, carMode.findViewById(R.id.selectcar)));
	}

	@Test
	public void aScoreAtTheThresholdStaysLockedAndOneAboveUnlocks() {
		// A best of exactly 10000 leaves the second car locked, so only a score strictly above the
		// threshold unlocks.
		bestScore(10000);
		CarMode carMode = open(CarMode.class, null);
		carMode.findViewById(R.id.right).performClick();
		assertFalse(carMode.findViewById(R.id.selectcar).isEnabled());

		// The new row joins the one already stored, so the best is now 10001.
		bestScore(10001);
		carMode = open(CarMode.class, null);
		// Four steps left must land on the car that one step right showed, which only works if the
		// choice wraps at the start of the list.
		for (int step = 0; step < 4; step++) {
			carMode.findViewById(R.id.left).performClick();
		}
		assertTrue(carMode.findViewById(R.id.selectcar).isEnabled());
		assertEquals("Unlocked", ((TextView) carMode.findViewById(R.id.points)).getText().toString());
	}

	@Test
	public void choiceWrapsBothWaysAndTheSecondSelectButtonPassesItToo() {
		CarMode carMode = open(CarMode.class, null);
		// One step left from the first car wraps to the last, whose threshold is 40000.
		carMode.findViewById(R.id.left).performClick();
		assertEquals("Score 40000 to Unlock", ((TextView) carMode.findViewById(R.id.points)).getText().toString());
		carMode.findViewById(R.id.right).performClick();
		// The second select button, found by its word, passes car 1 just as the first one does.
		assertEquals(1, selectedCar(carMode, button(carMode, "Select")));
	}

	@Test
	public void backOpensTheMenu() {
		CarMode carMode = open(CarMode.class, null);
		carMode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		started(carMode, GameMenu.class);
	}
}
