/*
 * Checks the crash screen that ends a race. crashWith sends the extras a race sends, tap types a
 * name and presses a button, and storedScores reads SCORES1 in insertion order. OK, share and
 * retry store the name and score, then open the board, the share screen or the same race again.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class CrashTest extends ScreenTests {
	/** Opens the crash screen as a race that ended with this score opens it. */
	private static Crash crashWith(int score) {
		return open(Crash.class, new Intent().putExtra("score", score).putExtra("fuelx", 15)
				.putExtra("mode", 2).putExtra("car", 4));
	}

	private static Crash tap(int score, String name, int button) {
		Crash crash = crashWith(score);
		((EditText) crash.findViewById(R.id.edit_name)).setText(name);
		crash.findViewById(button).performClick();
		return crash;
	}

	/** NAME and SCORE of every SCORES1 row, in the order they were stored. */
	private static String storedScores() {
		return query("SELECT NAME, SCORE FROM SCORES1 ORDER BY ID");
	}

	@Test
	public void showsTheScoreAndOkStoresItUnderTheNameForTheBoard() {
		Crash crash = crashWith(1200);
		assertEquals("Car_Carsh\nYour Score 1200", ((TextView) crash.findViewById(R.id.textView1)).getText().toString());
		((EditText) crash.findViewById(R.id.edit_name)).setText("  Ann ");
		crash.findViewById(R.id.button_ok).performClick();

		assertEquals("Ann=1200", storedScores());
		assertEquals(1200, started(crash, ScoreActivity.class).getIntExtra("score", 0));
		assertTrue(crash.isFinishing());
	}

	@Test
	public void shareAndRetryStoreTooThenOpenTheShareScreenOrTheSameRaceAgain() {
		started(tap(300, "Bo", R.id.button_share), AdditionalScreen.class);
		// An empty name is stored as an empty string, seen as the lone '=' before 400. Retry
		// passes the crash intent's mode and car back to the race.
		Intent retry = started(tap(400, "", R.id.button_Retry), NewGameActivity.class);

		assertEquals("Bo=300 =400", storedScores());
		assertEquals(2, retry.getIntExtra("mode", 0));
		assertEquals(4, retry.getIntExtra("car", 0));
	}

	@Test
	public void aTieWithTheBestIsStoredAndALowerScoreIsNot() {
		// A score equal to the best stored one is kept, but 499 is below 500 and is not stored.
		// The lower score still opens the board, yet the crash screen is left open.
		tap(500, "Ann", R.id.button_ok);
		tap(500, "Bo", R.id.button_ok);
		Crash lower = tap(499, "Cy", R.id.button_ok);

		assertEquals("Ann=500 Bo=500", storedScores());
		assertFalse(lower.isFinishing());
		started(lower, ScoreActivity.class);
	}

	@Test
	public void backOpensTheMenu() {
		Crash crash = crashWith(10);
		crash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		started(crash, GameMenu.class);
	}
}
