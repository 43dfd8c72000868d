/*
 * Drives the race screen frame by frame. startRace opens NewGameActivity, takes the CarView that
 * fills the content view and a bitmap canvas of its size, and each frame call draws the view once,
 * which advances the race. Tests set car positions, fuel and score fields directly to force
 * passes, pickups and collisions. They then read those fields, the static running state, the crash
 * screen's extras and the last continue1 row. Sensor tests add an accelerometer before the race
 * starts.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class NewGameActivityTest extends ScreenTests {
	/**
	 * Set by startRace, so each test must call it before frame or touch.
	 */
	private NewGameActivity race;
	private NewGameActivity.CarView road;
	private Canvas screen;

	/** Opens the race as ModeActivity does and draws its first frame. */
	private void startRace(int car, int mode) {
		race = open(NewGameActivity.class, new Intent().putExtra("car", car).putExtra("mode", mode));
		road = (NewGameActivity.CarView) ((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(0);
		// The canvas matches the view's laid-out size, so drawing uses the same width and height
		// as the touches and positions.
		screen = new Canvas(Bitmap.createBitmap(road.getWidth(), road.getHeight(), Bitmap.Config.ARGB_8888));
		frame();
	}

	private void frame() {
		road.draw(screen);
	}

	private void touch(float x, float y) {
		// Only a down event is sent; the race starts and steers on the press itself.
		road.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** CRASH, SCORE, BACKGROUND and CAR of the last continue1 row. */
	private static String lastStoredRace() {
		return query("SELECT CRASH, SCORE, BACKGROUND, CAR FROM continue1 ORDER BY ID DESC LIMIT 1");
	}

	private void assertCrashScreen(int score, int fuelx, int mode, int car) {
		assertTrue(race.isFinishing());
		Intent crash = started(race, Crash.class);
		assertEquals(score, crash.getIntExtra("score", -1));
		assertEquals(fuelx, crash.getIntExtra("fuelx", -1));
		assertEquals(mode, crash.getIntExtra("mode", -1));
		assertEquals(car, crash.getIntExtra("car", -1));
	}

	@Test
	public void raceMovesAfterTheFirstTouchScoresPassedCarsAndEndsInACrash() {
		startRace(2, 3);
		// Before any touch, a frame leaves the first car's y unchanged. After the first touch, one
		// frame moves it down by speed.
		int waiting = race.y1;
		frame();
		assertEquals("the race waits for a touch", waiting, race.y1);

		touch(5, 5);
		frame();
		assertEquals(waiting + race.speed, race.y1);
		// Frames run until the first pass scores; the cap of 500 ends the loop if it never does.
		for (int frames = 0; race.score == 0 && frames < 500; frames++) {
			frame();
		}
		// One pass scores 100 and brings fuelx to 5.
		assertEquals(100, race.score);
		assertEquals(5, race.fuelx);

		// Putting the first car on the player's position forces a collision on the next frame:
		// running becomes 2 and the crash sound plays.
		race.x1 = race.xp;
		race.y1 = race.yp;
		frame();
		assertEquals(2, NewGameActivity.running);
		assertTrue(race.mpcrash.isPlaying());
		// The crash animation is still running after 100 more frames, and the crash screen opens
		// on the frame after that.
		for (int frames = 0; frames < 100; frames++) {
			frame();
		}
		assertFalse("the crash animation runs just over 100 frames", race.isFinishing());
		frame();
		// The crash screen gets score, fuelx, mode and car, and the race is stored with CRASH 1.
		assertCrashScreen(100, 5, 3, 2);
		assertEquals("1=100=3=2", lastStoredRace());
	}

	@Test
	public void aCollisionWithTheThirdCarPushesThatCarAside() {
		startRace(1, 1);
		touch(5, 5);
		// The third car, placed 20 pixels left of the player, is hit and pushed 10 further left to
		// xp - 30, while the second car stays put.
		int secondCar = race.x2;
		race.x3 = race.xp - 20;
		race.y3 = race.yp;
		frame();
		assertEquals(2, NewGameActivity.running);
		assertEquals(race.xp - 30, race.x3);
		assertEquals(secondCar, race.x2);
	}

	@Test
	public void boostAtTheBottomRightDoublesThePassScoreUntilTouchedAgain() {
		startRace(1, 1);
		// A touch near the bottom right corner turns boost on, so the next pass scores 200. A
		// second touch there turns it off, and the pass after adds only 100.
		touch(road.getWidth() - 20, road.getHeight() - 20);
		// Setting y1 to the last row makes the first car pass on the next frame.
		race.y1 = road.getHeight() - 1;
		frame();
		assertEquals(200, race.score);

		touch(road.getWidth() - 20, road.getHeight() - 20);
		race.y1 = road.getHeight() - 1;
		frame();
		assertEquals(300, race.score);
	}

	@Test
	public void anEmptyTankEndsTheRaceAtOnceAndAsksForNoFurtherFrame() {
		startRace(5, 2);
		touch(5, 5);
		// From 85, one pass adds 5 and fuelx reaches 90. That does not end the race in the same
		// frame; the next frame does.
		race.fuelx = 85;
		race.y1 = road.getHeight() - 1;
		frame();
		assertEquals(90, race.fuelx);
		assertFalse(race.isFinishing());

		// The invalidation flag is cleared so that the check after the next frame sees only what
		// that frame asked for.
		shadowOf(road).clearWasInvalidated();
		frame();
		assertCrashScreen(100, 90, 2, 5);
		assertFalse("crash() recycled the bitmaps, so no frame may follow", shadowOf(road).wasInvalidated());
		assertEquals("1=100=2=5", lastStoredRace());
	}

	@Test
	public void pickingUpTheFuelCanOrTheCoinIsNoCrashAndAddsWhatItsPopupShows() {
		startRace(1, 1);
		touch(5, 5);
		// With fuelval at 20 and the first car on the player, the can is what the player touches:
		// the tank goes back to 0 instead of a crash.
		race.fuelx = 60;
		race.fuelval = 20;
		race.x1 = race.xp;
		race.y1 = race.yp;
		frame();
		assertEquals("the can fills the tank", 0, race.fuelx);
		assertEquals("+200 and the 10 for the can", 210, race.score);
		// coin at 8 makes the second car the coin, which is collected and reset to 0.
		race.coin = 8;
		race.x2 = race.xp;
		race.y2 = race.yp;
		frame();
		assertEquals(0, race.coin);
		assertEquals("+500 for the coin", 710, race.score);
		assertEquals(0, NewGameActivity.running);
		assertFalse(race.isFinishing());
	}

	@Test
	public void everySecondPassOfTheSecondCarBringsAFuelCanAndTheCoinComesAfterEight() {
		startRace(1, 1);
		touch(5, 5);
		// Each round moves the second car to the last row, so it passes once per frame. fuelval
		// reaches 20 or more only on even passes and is reset, so each can must come from a later
		// pass.
		for (int pass = 1; pass <= 8; pass++) {
			race.y2 = road.getHeight() - 1;
			frame();
			assertEquals(pass % 2 == 0, race.fuelval >= 20);
			if (race.fuelval >= 20) {
				race.fuelval = 0;
			}
		}
		// After eight passes, coin has reached 8.
		assertEquals(8, race.coin);
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** The device's tilt sensor, which the race listens to while it is shown. */
	private static Sensor accelerometer() {
		// Added before startRace, so the race finds an accelerometer when it registers its
		// listener.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
		return accelerometer;
	}

	@Test
	public void touchesLeftAndRightOfTheCentreAndTiltSteer() {
		Sensor accelerometer = accelerometer();
		startRace(1, 1);
		int start = race.xp;
		// A touch at two fifths of the width, left of centre, moves the player 10 to the left; one
		// at three fifths moves it 10 back.
		touch(road.getWidth() * 2 / 5, 5);
		assertEquals(start - 10, race.xp);
		touch(road.getWidth() * 3 / 5, 5);
		assertEquals(start, race.xp);

		// An x reading of -4 moves the player 12 to the right on the next frame.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {-4, 0, 0}).build());
		frame();
		assertEquals(start + 12, race.xp);
	}

	@Test
	public void everyFourthPassOfTheThirdCarSpeedsUp() {
		startRace(1, 1);
		touch(5, 5);
		int speed = race.speed;
		// Four passes of the third car leave speed unchanged; the raise by spd + 1 shows only on
		// the frame after the fourth pass.
		for (int pass = 1; pass <= 4; pass++) {
			race.y3 = road.getHeight() - 1;
			frame();
		}
		assertEquals(speed, race.speed);
		frame();
		assertEquals(speed + NewGameActivity.spd + 1, race.speed);
	}

	@Test
	public void backStoresTheRaceAndOpensTheMenu() {
		startRace(3, 2);
		touch(5, 5);
		// One pass happens first, so the stored row has score 100. Back stores it with CRASH 0,
		// the stage and the car.
		race.y1 = road.getHeight() - 1;
		frame();
		race.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(race.isFinishing());
		started(race, GameMenu.class);
		assertEquals("0=100=2=3", lastStoredRace());
	}

	@Test
	public void aRaceLeftForAWhileStopsListeningToTiltPlaysAgainOnReturnAndLetsGoOfItsSoundsWhenClosed() {
		accelerometer();
		ActivityController<NewGameActivity> screen = Robolectric.buildActivity(NewGameActivity.class,
				new Intent().putExtra("car", 1).putExtra("mode", 1)).setup();
		// After pause and stop, the tilt listener is unregistered. Restart and resume register it
		// again and play the effect sound, and destroy releases all four players.
		race = screen.pause().stop().get();
		assertFalse(shadowOf(sensors()).hasListener(race.mySensorEventListener));

		screen.restart().resume();
		assertTrue(race.mpeffect.isPlaying());
		assertTrue(shadowOf(sensors()).hasListener(race.mySensorEventListener));

		screen.pause().stop().destroy();
		assertReleased(race.mpfuel, race.mpboost, race.mpcrash, race.mpeffect);
	}
}
