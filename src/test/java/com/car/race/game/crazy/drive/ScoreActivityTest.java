/*
 * Checks the high score board. stored fills SCORES1 as Crash writes it, and board reads the five
 * name and score rows into one string, best first. Rows beyond those stored keep their
 * placeholders, and the board's music loops and is released when the board closes.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreActivityTest extends ScreenTests {
	private static final int[] NAMES = {R.id.name1, R.id.name2, R.id.name3, R.id.name4, R.id.name5};
	private static final int[] SCORES = {R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score5};

	/** Scores as Crash stores them. */
	private static void stored(Object... namesAndScores) {
		sql("CREATE TABLE IF NOT EXISTS SCORES1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, SCORE INTEGER);");
		// The arguments come in name and score pairs; an odd count fails at i + 1.
		for (int i = 0; i < namesAndScores.length; i += 2) {
			sql("INSERT INTO SCORES1 (NAME, SCORE) VALUES (?, ?)", namesAndScores[i], namesAndScores[i + 1]);
		}
	}

	private static String board(ScoreActivity scores) {
		StringBuilder board = new StringBuilder();
		for (int row = 0; row < NAMES.length; row++) {
			board.append(((TextView) scores.findViewById(NAMES[row])).getText()).append('=')
					.append(((TextView) scores.findViewById(SCORES[row])).getText()).append(' ');
		}
		return board.toString().trim();
	}

	@Test
	public void showsTheFiveBestScoresBestFirstWithLoopingMusic() {
		// There are six rows, so the lowest, Cy at 50, is left off the five-row board.
		stored("Ann", 300, "Bo", 1200, "Cy", 50, "Di", 900, "Ed", 10000, "Flo", 700);
		ScoreActivity scores = open(ScoreActivity.class, null);

		assertEquals("Ed=10000 Bo=1200 Di=900 Flo=700 Ann=300", board(scores));
		assertTrue(scores.mpscore.isPlaying() && scores.mpscore.isLooping());
	}

	@Test
	public void withFewerRowsTheRestKeepTheirPlaceholders() {
		stored("Ann", 300, "Bo", 1200);
		// With only two rows stored, the other three keep '---' and 0.
		assertEquals("Bo=1200 Ann=300 ---=0 ---=0 ---=0", board(open(ScoreActivity.class, null)));
	}

	@Test
	public void closingTheBoardLetsGoOfItsMusic() {
		// The whole lifecycle runs up to destroy before the player is checked.
		ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class).setup().pause().stop().destroy().get();
		assertReleased(scores.mpscore);
	}

	@Test
	public void backOpensTheMenu() {
		ScoreActivity scores = open(ScoreActivity.class, null);
		scores.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		started(scores, GameMenu.class);
	}
}
