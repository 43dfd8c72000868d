/*
 * Checks that the car, stage and crash screens choose their layout by network state. With
 * Robolectric's default connected network, each shows an AdView in its ad container. Once the
 * shadow connectivity service has no active network, each opens without that container but still
 * with its main control.
 */
package com.car.race.game.crazy.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConnectionDetectorTest extends ScreenTests {
	/**
	 * Carries score, mode and car, so this one intent can open each of the three screens as the
	 * screen before it would.
	 */
	private static final Intent RACE = new Intent().putExtra("score", 100).putExtra("mode", 1).putExtra("car", 1);

	@Test
	public void screensUseTheOnlineLayoutWithAnAdOnlyWhileANetworkIsConnected() {
		Class<?>[] screens = {CarMode.class, ModeActivity.class, Crash.class};
		int[] adContainers = {R.id.newgameAd, R.id.gamemodeAd, R.id.crashAd};
		int[] choices = {R.id.selectcar, R.id.selectmode, R.id.edit_name};
		for (int i = 0; i < screens.length; i++) {
			Activity online = open(screens[i].asSubclass(Activity.class), RACE);
			ViewGroup ad = online.findViewById(adContainers[i]);
			assertEquals(AdView.class, ad.getChildAt(0).getClass());
		}

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, ConnectionDetector reports no connection, and the offline
		// layouts are used.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (int i = 0; i < screens.length; i++) {
			Activity offline = open(screens[i].asSubclass(Activity.class), RACE);
			assertNull(offline.findViewById(adContainers[i]));
			assertNotNull(offline.findViewById(choices[i]));
		}
	}
}
