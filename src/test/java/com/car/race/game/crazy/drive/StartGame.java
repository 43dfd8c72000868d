package com.car.race.game.crazy.drive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game under Robolectric as the launcher would: it opens the launcher activity, follows
 * each activity that a finishing screen starts until one stays, and prints that screen's class and
 * the words on its views. Run it with: mvn -B test -Dtest=StartGame
 */
public class StartGame extends ScreenTests {
	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = null;
		while (intent != null) {
			System.out.println("started " + intent.getComponent().getClassName());
			screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
		}
		System.out.println("screen: " + screen.getClass().getName());
		printWords(screen.getWindow().getDecorView());
	}

	private static void printWords(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printWords(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
