/*
 * Runs a car-selection screen where left and right arrows cycle through five cars, and a car can
 * be picked only when the best saved score is high enough. onCreate checks connectivity and picks
 * either an online layout with a banner ad or an offline layout, then finds the views and starts
 * two menu sounds. onStart runs after onCreate and reads the highest score from the local database
 * into score. left and right use that value and the shared index set to update the preview, lock
 * icon, text and whether the preview can be tapped. Picking a car turns set into a car number from
 * 1 to 5 and hands it to ModeActivity.
 */
package com.car.race.game.crazy.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayBanners;

public class CarMode extends Activity 
{
	/**
	 * The same id is used for the banner in the online layout.
	 */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;

	/**
	 * mpacce plays once at start and on each arrow press; newmenu is the menu music, paused in
	 * onPause and stopped when a car is picked.
	 */
	MediaPlayer mpacce;
	MediaPlayer newmenu;
	ImageButton left, right;

	Animation animblink;
	Animation back;

	TextView points, select;
	ImageButton selectcar;
	ImageButton lock;
	/**
	 * Car number sent to ModeActivity: set plus one, from 1 to 5.
	 */
	int car;
	/**
	 * Index of the shown car, kept in 0 to 4 by left and right; it starts at 0, the car that is
	 * always unlocked.
	 */
	int set;
	/**
	 * Best saved score, set to 0 in onCreate and replaced in onStart when the table has rows.
	 */
	int score;
	int mode;
	ConnectionDetector connectionDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		connectionDetector = new ConnectionDetector(getApplicationContext());
		// Checked once per creation, so the layout does not change if connectivity changes while
		// the screen is open.
		Boolean isInternet = connectionDetector.isConnectingToInternet();
		// The online layout holds the newgameAd container for the banner; the offline layout gets
		// only the header and footer banners.
		if (isInternet) {
			setContentView(R.layout.internewgame);
			DisplayBanners.contextAppContext = getApplicationContext();

	        customViewHeader = (DisplayBanners) findViewById(R.id.custViewHeader);
	        customViewHeader.init("","header","OHF");
	        customViewHeader.invalidate();

	        customViewFooter = (DisplayBanners) findViewById(R.id.custViewFooter);
	        customViewFooter.init("","footer","OHF");
	        customViewFooter.invalidate();

			AdRequest adRequest = new AdRequest.Builder().build();
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AD_UNIT_ID);
			LinearLayout layout = (LinearLayout) findViewById(R.id.newgameAd);
			// Add the AdView to the view hierarchy. The view will have no size
			// until the ad is loaded.

			layout.addView(adView);

			// Initiate a generic request to load it with an ad.
			adView.loadAd(adRequest);
		} else {
			// No AdView is created in this branch, so adView stays null when offline.
			setContentView(R.layout.newgame);
			DisplayBanners.contextAppContext = getApplicationContext();

	        customViewHeader = (DisplayBanners) findViewById(R.id.custViewHeader);
	        customViewHeader.init("","header","OHF");
	        customViewHeader.invalidate();

	        customViewFooter = (DisplayBanners) findViewById(R.id.custViewFooter);
	        customViewFooter.init("","footer","OHF");
	        customViewFooter.invalidate();

		}

		// Locks the screen to portrait for both layouts.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		points = (TextView) findViewById(R.id.points);

		select = (TextView) findViewById(R.id.textView1);

		newmenu = MediaPlayer.create(this, R.raw.menu);
		mpacce = MediaPlayer.create(this, R.raw.menuacceleration);

		selectcar = (ImageButton) findViewById(R.id.selectcar);

		lock = (ImageButton) findViewById(R.id.lock);
		left = (ImageButton) findViewById(R.id.left);
		right = (ImageButton) findViewById(R.id.right);

		animblink = AnimationUtils.loadAnimation(CarMode.this, R.anim.blink);
		back = AnimationUtils.loadAnimation(CarMode.this, R.anim.moveback);
		// Resets selection and score; onStart runs after this and may raise score from the
		// database.
		set = 0;
		score = 0;
		newmenu.start();

		mpacce.start();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Opened on every start, so the score used for unlocking includes any game saved since the
		// screen was last shown.
		SQLiteDatabase db = openOrCreateDatabase("carrace", Context.MODE_PRIVATE, null);
		// The table is created if missing so the query below works on a first run; its column
		// order fixes the index read below.
		db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,B_2 INTEGER,BACKGROUND INTEGER,CAR INTEGER);");
		// Rows are sorted by score in ascending order, so the last row holds the highest score.
		Cursor cr = db.query("continue1", null, null, null, null, null, "score");
		if (cr.moveToLast()) {
			// Column 2 is SCORE, after ID at 0 and CRASH at 1. With saved scores 500 and 12000 the
			// last row gives 12000; with no rows score keeps its earlier value.
			this.score = cr.getInt(2);
		}
		cr.close();
		db.close();

	}

	@SuppressLint("NewApi")
	public void left(View v) {
		// The moveback animation plays on every press.
		selectcar.startAnimation(back);
		set--;
		// Wraps below 0 to the last car: from set 0 a left press shows set 4.
		if (set < 0) {
			set = 4;
		}
		if (set == 0) {
			selectcar.setBackgroundResource(R.drawable.prv_car_2);
			lock.setBackgroundResource(R.drawable.unlocked_symbol);
			points.setText("Unlocked");
			selectcar.setEnabled(true);
			mpacce.start();
		}
		if (set == 1) {
			selectcar.setBackgroundResource(R.drawable.prv_car_3);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 10000 to Unlock");
			// The test is strictly greater: a score of exactly 10000 keeps this car locked and
			// 10001 unlocks it. The same rule holds at 20000, 30000 and 40000.
			if (score > 10000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);
				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				// Disabling the preview button stops it from taking taps while this car is locked.
				selectcar.setEnabled(false);
			}

		}

		if (set == 2) {
			selectcar.setBackgroundResource(R.drawable.prv_car_4);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 20000 to Unlock");

			if (score > 20000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}

		}
		if (set == 3) {
			selectcar.setBackgroundResource(R.drawable.prv_car_5);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 30000 to Unlock");

			if (score > 30000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}

		}
		if (set == 4) {
			selectcar.setBackgroundResource(R.drawable.prv_car_6);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 40000 to Unlock");

			if (score > 40000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}

		}
	}

	public void right(View v) {
		selectcar.startAnimation(back);
		set++;
		// Wraps past the last car: from set 4 a right press returns to set 0.
		if (set > 4) {
			set = 0;
		}
		// Same per-index display as left; because set holds one value, this else-if chain and the
		// separate ifs in left reach the same branch.
		if (set == 0) {
			selectcar.setBackgroundResource(R.drawable.prv_car_2);
			lock.setBackgroundResource(R.drawable.unlocked_symbol);

			selectcar.setEnabled(true);
			points.setText("Unlocked");

			mpacce.start();
		} else if (set == 1) {
			selectcar.setBackgroundResource(R.drawable.prv_car_3);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 10000 to Unlock");

			if (score > 10000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}
		} else if (set == 2) {

			selectcar.setBackgroundResource(R.drawable.prv_car_4);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 20000 to Unlock");

			if (score > 20000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}
		}

		else if (set == 3) {

			selectcar.setBackgroundResource(R.drawable.prv_car_5);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 30000 to Unlock");

			if (score > 30000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}
		}

		else if (set == 4) {

			selectcar.setBackgroundResource(R.drawable.prv_car_6);
			lock.setBackgroundResource(R.drawable.locked_symbol);
			mpacce.start();
			points.setText("Score 40000 to Unlock");

			if (score > 40000) {
				lock.setBackgroundResource(R.drawable.unlocked_symbol);

				selectcar.setEnabled(true);
				points.setText("Unlocked");

			} else {
				selectcar.setEnabled(false);

			}
		}
	}

	@Override
	protected void onPause() {
		// Only the menu music is paused here; the acceleration sound is left as it is.
		super.onPause();
		newmenu.pause();
	}

	@Override
	protected void onDestroy() {
		// The banners are handed to Constants first, then both players are released and must not
		// be used after this.
		Constants.removeObjects(customViewHeader,customViewFooter);
		super.onDestroy();
		newmenu.release();
		mpacce.release();
	}

	public void selectcar(View v) {
		// Maps set 0 to 4 onto car 1 to 5; set 2, for example, sends car 3.
		if (set == 0) {
			car = 1;
		}
		if (set == 1) {
			car = 2;
		}
		if (set == 2) {
			car = 3;
		}
		if (set == 3) {
			car = 4;
		}
		if (set == 4) {
			car = 5;
		}
		// The menu music is stopped before this screen is left for ModeActivity.
		newmenu.stop();

		Intent i = new Intent(CarMode.this, ModeActivity.class);
		i.putExtra("car", car);
		startActivity(i);
		// finish removes this screen, so going back from ModeActivity does not return here.
		finish();
	}

	/**
	 * Does the same steps as selectcar, so a second view can trigger the same pick.
	 */
	public void selectcr_1(View v) {
		if (set == 0) {
			car = 1;
		}
		if (set == 1) {
			car = 2;
		}
		if (set == 2) {
			car = 3;
		}
		if (set == 3) {
			car = 4;
		}
		if (set == 4) {
			car = 5;
		}
		newmenu.stop();

		Intent i = new Intent(CarMode.this, ModeActivity.class);
		i.putExtra("car", car);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens GameMenu and then passes the event on to the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent mainIntent = new Intent(getApplicationContext(),
					GameMenu.class);
			startActivity(mainIntent);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Header and footer banner views, set in both branches of onCreate and handed to
	 * Constants.removeObjects in onDestroy.
	 */
	DisplayBanners customViewHeader;
	DisplayBanners customViewFooter;

	boolean boolAfterPaused;
}
