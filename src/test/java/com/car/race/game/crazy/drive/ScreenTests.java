package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Base of the screen tests: each screen is opened with the intent that the screen before it sent,
 * as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTests {
	@Before
	public void soundsPlay() {
		// The device's decoder is the host's part: without media info, MediaPlayer.create is null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The intent that the screen sent last, which must open the expected screen. */
	static Intent started(Activity from, Class<? extends Activity> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A player that was let go of, as a screen that closes must leave its sounds. */
	static void assertReleased(MediaPlayer... players) {
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	/** The button that shows the given word. */
	static Button button(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				return (Button) view;
			}
		}
		throw new AssertionError("no button " + word);
	}

	private static SQLiteDatabase database() {
		return RuntimeEnvironment.getApplication().openOrCreateDatabase("carrace", Context.MODE_PRIVATE, null);
	}

	/** Runs SQL on the game's database, as an earlier game would have left it. */
	static void sql(String statement, Object... values) {
		SQLiteDatabase db = database();
		db.execSQL(statement, values);
		db.close();
	}

	/** What the game stored: the rows of a query, columns joined by '=' and rows by ' '. */
	static String query(String select) {
		SQLiteDatabase db = database();
		Cursor rows = db.rawQuery(select, null);
		StringBuilder found = new StringBuilder();
		while (rows.moveToNext()) {
			for (int column = 0; column < rows.getColumnCount(); column++) {
				found.append(column == 0 ? "" : "=").append(rows.getString(column));
			}
			found.append(' ');
		}
		rows.close();
		db.close();
		return found.toString().trim();
	}
}
