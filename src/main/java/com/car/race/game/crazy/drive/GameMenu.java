/*
 * Main menu: plays looping background music, fills two DisplayBanners views plus a banner AdView,
 * and opens four screens from its buttons. On each button tap an animated car plays, and a thread
 * sleeps 800 ms before starting the target activity and finishing the menu. Whenever it is
 * created, started or restarted, it reads the CRASH column of the last continue1 row into
 * crashState. The single MediaPlayer is started in onCreate, onStart and onRestart, paused in
 * onPause and released in onDestroy, so it must not be touched after onDestroy.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyormrvf.afcvmngu121733.AdListener;
import com.cyormrvf.afcvmngu121733.MA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayBanners;

public class GameMenu extends Activity implements View.OnClickListener,
		AdListener {
	Button newgame, highscore, help, exit;
	TextView newgameCar, highscoreCar, helpCar, exitCar;
	MediaPlayer mpmenu;
	DisplayBanners customViewHeader, customViewFooter;
	boolean boolAfterPaused;
	SQLiteDatabase db;
	MA ma;
	Cursor cr;
	/**
	 * Stays 2 while continue1 has no rows; otherwise holds the last row's CRASH value.
	 */
	int crashState = 2;
	final String DBNAME = "carrace";
	int value;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;
	int score;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemenu);
		/* start code for initiate ad */
		
		DisplayBanners.contextAppContext = getApplicationContext();
		// The static context is set on the line above, before either banner view is initialised.
		customViewHeader = (DisplayBanners) findViewById(R.id.custViewHeader);
		customViewHeader.init("", "header", "OHF");
		customViewHeader.invalidate();
		
		customViewFooter = (DisplayBanners) findViewById(R.id.custViewFooter);
		customViewFooter.init("", "footer", "OHF");
		customViewFooter.invalidate();

		/* end code for initiate ad */
		AdRequest adRequest = new AdRequest.Builder().build();

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// The GamemenuAd container must exist in the gamemenu layout, and the view is attached
		// before loadAd is called.
		LinearLayout advBanner = (LinearLayout) findViewById(R.id.GamemenuAd);
		advBanner.addView(adView);
		adView.loadAd(adRequest);
		if (ma == null) {
			ma = new MA(this, this, true);
		}
		ma.callAppWall();

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// MediaPlayer.create returns a prepared player, so start can run at once; looping is
		// enabled later in onStart.
		mpmenu = MediaPlayer.create(this, R.raw.menu);
		mpmenu.start();
		
		newgame = (Button) findViewById(R.id.imageButton1);
		newgame.setOnClickListener(this);

		highscore = (Button) findViewById(R.id.imageButton3);
		highscore.setOnClickListener(this);

		help = (Button) findViewById(R.id.imageButton4);
		help.setOnClickListener(this);
		exit = (Button) findViewById(R.id.imageButton5);

		exit.setOnClickListener(this);
		newgameCar = (TextView) findViewById(R.id.imageButton1ani);
		highscoreCar = (TextView) findViewById(R.id.imageButton2ani);
		helpCar = (TextView) findViewById(R.id.imageButton3ani);
		exitCar = (TextView) findViewById(R.id.imageButton4ani);
		// Any screen that runs this CREATE first fixes the schema, because IF NOT EXISTS makes
		// later copies of the statement do nothing.
		db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,B_2 INTEGER,BACKGROUND INTEGER, CAR INTEGER);");
		cr = db.query("continue1", null, null, null, null, null, null);
		if (cr.moveToLast()) {
			// Index 1 is CRASH because a query with null columns returns every column in table
			// order, and ID is index 0.
			crashState = cr.getInt(1);
		}
		cr.close();
		db.close();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mpmenu.start();
		// Looping is turned on the first time the menu becomes visible; later calls see it already
		// set and skip the setter.
		if (!mpmenu.isLooping()) {
			mpmenu.setLooping(true);

		}
		// Re-reading on every start picks up rows written while another screen was in front.
		db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,B_2 INTEGER,BACKGROUND INTEGER,CAR INTEGER);");
		cr = db.query("continue1", null, null, null, null, null, null);
		if (cr.moveToLast()) {
			crashState = cr.getInt(1);
		}
		cr.close();
		db.close();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mpmenu.start();
		if (!mpmenu.isLooping()) {
			mpmenu.setLooping(true);

		}
		// After a restart this read runs twice, here and again in onStart, with the same result.
		db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,B_2 INTEGER,BACKGROUND INTEGER,CAR INTEGER);");
		cr = db.query("continue1", null, null, null, null, null, null);
		if (cr.moveToLast()) {
			crashState = cr.getInt(1);
		}
		cr.close();
		db.close();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The player is only paused here; onRestart and onStart resume it with start.
		mpmenu.pause();

	}

	@Override
	protected void onDestroy() {
		/* start code for removing banners */
		Constants.removeObjects(customViewHeader, customViewFooter);
		super.onDestroy();
		/* end code for removing banners */
		mpmenu.stop();
		mpmenu.release();

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// Only when showCachedAd throws is AdditionalScreen opened; either way super then
				// applies the default Back handling.
				ma.showCachedAd(this, AdListener.AdType.appwall);
			} catch (Exception e) {
				e.printStackTrace();
				Intent i = new Intent(getApplicationContext(),
						AdditionalScreen.class);
				startActivity(i);
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// The clicked view is compared by identity with the four buttons, so at most one branch
		// runs per click.
		if (v == newgame) {
			newgameCar.setBackgroundResource(R.drawable.carone);
			// The cast requires carone to be an animation drawable; any other drawable type throws
			// ClassCastException here.
			AnimationDrawable carAnimation = (AnimationDrawable) newgameCar.getBackground();
			carAnimation.start();
			// The 800 ms sleep lets the animation play; the finally block starts the next screen
			// even if the sleep is interrupted.
			Thread splashThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						Intent i = new Intent(getApplicationContext(),
								CarMode.class);
						startActivity(i);
						finish();

					}
				};
			};
			splashThread.start();
		}

		if (v == highscore) {
			highscoreCar.setBackgroundResource(R.drawable.cartwo);
			AnimationDrawable carAnimation = (AnimationDrawable) highscoreCar.getBackground();
			carAnimation.start();
			Thread splashThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						Intent i = new Intent(getApplicationContext(),
								ScoreActivity.class);
						startActivity(i);
						finish();
					}
				}

			};
			splashThread.start();
		}

		if (v == help) {
			helpCar.setBackgroundResource(R.drawable.carthr);
			AnimationDrawable carAnimation = (AnimationDrawable) helpCar.getBackground();
			carAnimation.start();
			Thread splashThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						Intent i = new Intent(getApplicationContext(),
								HelpActivity.class);
						startActivity(i);
						finish();
					}
				};
			};
			splashThread.start();

		}
		if (v == exit) {

			// Exit opens AdditionalScreen after the animation instead of ending the app directly.
			exitCar.setBackgroundResource(R.drawable.caronefor);
			AnimationDrawable carAnimation = (AnimationDrawable) exitCar.getBackground();
			carAnimation.start();
			Thread splashThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						startActivity(new Intent(getApplicationContext(),
								AdditionalScreen.class));
						finish();
					}

				}

			};
			splashThread.start();

		}

	}

	@Override
	public void onAdCached(AdType adType) {

	}

	@Override
	public void noAdAvailableListener() {
	}

	@Override
	public void onAdError(String reason) {

	}

	@Override
	public void onSDKIntegrationError(String reason) {

	}

	@Override
	public void onSmartWallAdShowing() {

	}

	@Override
	public void onSmartWallAdClosed() {

	}

}
