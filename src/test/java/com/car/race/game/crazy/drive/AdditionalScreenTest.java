/*
 * Checks the share screen's buttons under Robolectric. Each test opens AdditionalScreen through
 * the base class's open, taps a button with a real touch, and reads the intent the screen started
 * from the shadow activity. The rate and developer buttons give view intents on store pages. Both
 * share buttons give a chooser wrapping a send intent, which shared unwraps. The CSV helper is
 * called directly on a temporary file.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class AdditionalScreenTest extends ScreenTests {
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.car.race.game.crazy.drive";

	/** Presses and lifts a finger on a button, and returns what the screen started. */
	private static Intent tap(AdditionalScreen screen, int button) {
		// A down and then an up event are sent at point (1, 1), so the button gets a whole press
		// as a finger gives it; getNextStartedActivity returns null when the press started
		// nothing.
		View view = screen.findViewById(button);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Fails unless the tap gave a chooser wrapping a send intent, and returns that inner intent so
	 * a test can check its type, extras and package.
	 */
	private static Intent shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		return share;
	}

	@Test
	public void rateAndMoreOpenTheStorePages() {
		AdditionalScreen screen = open(AdditionalScreen.class, null);
		Intent rate = tap(screen, R.id.RatePoonam);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(LINK), rate.getData());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=com.car.race.game.crazy.drive"),
				tap(screen, R.id.MorePoonam).getData());
	}

	@Test
	public void shareWritesThePictureAndOffersItWithTheLink() throws IOException {
		Intent share = shared(tap(open(AdditionalScreen.class, null), R.id.ShareMePoonam));

		// The picture is read back from external storage, and its first two bytes must be the JPEG
		// start-of-image marker, so the screen wrote image data and not an empty file.
		byte[] picture = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "boat.jpg").toPath());
		assertEquals((byte) 0xFF, picture[0]);
		assertEquals((byte) 0xD8, picture[1]);
		assertEquals("image/*", share.getType());
		// The stream extra names the same file as a file URI, so the receiving app reads what was
		// just written.
		assertEquals(Uri.parse("file:///sdcard/boat.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Car race Game", share.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Car race Game", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the game's title, a line break, then the store link.
		assertEquals("Car race Game\n" + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void whatsAppOffersTheLinkToWhatsAppOnly() {
		Intent share = shared(tap(open(AdditionalScreen.class, null), R.id.FaceBookPoonam));
		assertEquals("text/plain", share.getType());
		// The send intent is bound to one package, so the chooser can offer no other app.
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals("Car race Game\n" + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishesTheScreen() {
		AdditionalScreen screen = open(AdditionalScreen.class, null);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void generateCsvFileWritesOverTheFileOrGivesNullWhenItCannotBeOpened() throws IOException {
		// The file first holds longer content, so an exact byte match afterwards shows the helper
		// truncates it rather than overwriting only the start.
		File file = File.createTempFile("scores", ".csv");
		Files.write(file.toPath(), "an older and longer content".getBytes());
		FileWriter writer = AdditionalScreen.GenerateCsv.generateCsvFile(file, "Ann,1200");

		assertArrayEquals("Ann,1200".getBytes(), Files.readAllBytes(file.toPath()));
		assertThrows("the writer is closed", IOException.class, () -> writer.write("x"));
		// A directory cannot be opened for writing, and the helper then returns null rather than
		// throwing.
		assertNull(AdditionalScreen.GenerateCsv.generateCsvFile(file.getParentFile(), "Ann,1200"));
	}
}
