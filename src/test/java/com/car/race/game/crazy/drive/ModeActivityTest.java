/*
 * Checks the stage choice screen. It is opened with the chosen car, and Next and Prev step through
 * the stages. A select button finishes it and starts the race with the car and stage as extras.
 * Its music pauses while the screen is hidden.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ModeActivityTest extends ScreenTests {
	private static ModeActivity stageChoiceFor(int car) {
		return open(ModeActivity.class, new Intent().putExtra("car", car));
	}

	private static Intent race(ModeActivity stages) {
		assertTrue(stages.isFinishing());
		return started(stages, NewGameActivity.class);
	}

	@Test
	public void chosenStageAndTheCarGoToTheRace() {
		ModeActivity stages = stageChoiceFor(4);
		// One Next from the first stage gives stage 2.
		button(stages, "Next").performClick();
		stages.findViewById(R.id.selectmode).performClick();

		Intent race = race(stages);
		assertEquals(4, race.getIntExtra("car", 0));
		assertEquals(2, race.getIntExtra("mode", 0));
	}

	@Test
	public void choiceWrapsBothWaysAndTheSecondSelectButtonPassesItToo() {
		ModeActivity stages = stageChoiceFor(1);
		// Prev from the first stage wraps to the last stage, 3. Three Next steps then go round all
		// three stages back to stage 1.
		button(stages, "Prev").performClick();
		button(stages, "Select").performClick();
		assertEquals(3, race(stages).getIntExtra("mode", 0));

		stages = stageChoiceFor(1);
		for (int step = 0; step < 3; step++) {
			button(stages, "Next").performClick();
		}
		button(stages, "Select").performClick();
		assertEquals(1, race(stages).getIntExtra("mode", 0));
	}

	@Test
	public void musicPausesWhileTheScreenIsHiddenAndPlaysAgainOnReturn() {
		// Built with a controller rather than open, so the test can drive pause and resume itself.
		ActivityController<ModeActivity> screen = Robolectric.buildActivity(ModeActivity.class,
				new Intent().putExtra("car", 1)).setup();
		assertFalse(screen.pause().get().modemenu.isPlaying());
		assertTrue(screen.resume().get().modemenu.isPlaying());
	}
}
