/*
 * Runs a three-lane car dodging game on a SurfaceView. Each onDraw call ends by calling invalidate
 * to ask for the next frame. onDraw branches on the static running flag: 0 plays (steers by tilt
 * and taps, scrolls two background copies, moves three obstacle cars, checks pickups and
 * collisions), 1 shows a still paused frame, and 2 animates a crash for about a hundred frames.
 * Game state lives in activity fields shared by the activity, the inner view and the sensor
 * listener. On the back key or at game end, those fields are inserted as a row into the continue1
 * table of the carrace database before GameMenu or Crash is started.
 */
package com.car.race.game.crazy.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.DynamicLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.Random;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayBanners;

public class NewGameActivity extends Activity {

	/**
	 * Index into the three-frame player sprite arrays; it is kept in 0..2 by wrapping in onDraw.
	 * frametime1 and frametime2 time when the frames start cycling.
	 */
	int carframe;
	long frametime1, frametime2;
	public String name;
	private DynamicLayout layout;
	Rect left, right;
	public int car;
	public int tx1, t_y1;
	public int tx2, t_y2;
	public int tx3, t_y3;
	public int tx4, t_y4;
	public int tx5, t_y5;
	public int tx6, t_y6;
	public int tx7, t_y7;
	public int tx8, t_y8;
	/**
	 * dist is set to the screen height and spaces the obstacles. level is subtracted from dist on
	 * each respawn, so a larger level packs the cars closer together; it starts at 50 and grows by
	 * 10 per speed step.
	 */
	public int dist, level, templevel;
	/**
	 * Obstacle 1 is drawn as a fuel can while fuelval is at least 20, obstacle 2 as a coin while
	 * coin is at least 8, and obstacle 3 is always a plain car; each pair is the top-left corner.
	 */
	public int x1, y1;
	public int x2, y2;
	public int x3, y3;
	/**
	 * Top-left corner of the player car; the lanes run from about width/5 to width*3/5.
	 */
	public int xp, yp;
	public int dx2, dy2;
	Bitmap bmp1, bmp2, bmp3, bmp4, speedup, boost, boost1, fuel, fuelbar1,
			fuelbar2, fire, fire2;
	Bitmap score100, score200, score500, scoreboard, coinbmp, lft, rght;
	/**
	 * position holds half the accelerometer x value and drives steering; tempx and tempy hold the
	 * last touch-down point.
	 */
	public float tempx, tempy, position;
	/**
	 * speed is how far the obstacles move per frame and backspeed is how far the background
	 * scrolls; the two boost fields add to them while boost is on.
	 */
	public int speed, speedcarboost, backspeed, speedbackboost, i,
			carwidth, carheight;
	private int width, height, height_;
	public int mode;
	/**
	 * Left, top, right and bottom of the two background copies; the b_ copy sits directly above
	 * the b copy.
	 */
	public int b1, b2, b3, b4, b_1, b_2, b_3, b_4;
	Bitmap back1, back2, back3;
	Bitmap[] car1, car2, car3, car4, car5;
	Rect rec1, rec2, rec3, rectplayer, rectback1, rectback2, speedrect, //
			mainscorerect, scorerect, firerect, firerect2, rectpause,
			rectpause1, boost_1, fuelbar_1, fuelbar_2, bushrect, bushrect2;
	/**
	 * While init is 0, every onDraw resets the whole game state; the first touch-down sets it to
	 * 1. firecount alternates the flame rectangle on each frame.
	 */
	public int init = 0, speedcount = 0, firecount = 0;
	public boolean boostval = false;

	/**
	 * Static, so these values outlive an activity instance; the CarView constructor and the init
	 * block reset them. running is 0 for play, 1 for paused and 2 for the crash animation.
	 * crashside picks the spin direction, crashcount counts crash frames, and spd is the speed
	 * step for the screen-size tier.
	 */
	public static int running = 0, crashside = 0, crashcount = 0, spd = 0;
	/**
	 * crash is 1 once a collision happens. fuelval grows by 10 each time car 2 passes. fuelx is
	 * the part of the fuel bar that has been used: it grows by 5 for each car that passes, and
	 * reaching 90 ends the game.
	 */
	public int crash, score = 0, coin = 0, fuelval, fuelx, continuegame;
	public int bh_x, bh_y, bh_x2, bh_y2;
	boolean boolAfterPaused;
	MediaPlayer mpfuel, mpboost, mpcrash, mpeffect;
	/**
	 * scrx and scry position the floating popup; scrval chooses it: 1 for +100, 2 for +200, 3 for
	 * +500, 4 for speed-up, and 0 for none.
	 */
	int scrx, scrval;
	public int scry;
	public Sensor sensor;
	public static SensorManager sensorservice;
	DisplayBanners customViewHeader, customViewFooter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is built here, before the sound players exist, and its constructor loads all
		// bitmaps.
		setContentView(new CarView(this));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The four players are created once per activity and released in onDestroy.
		mpfuel = MediaPlayer.create(this, R.raw.fuel);
		mpboost = MediaPlayer.create(this, R.raw.boat);
		mpcrash = MediaPlayer.create(this, R.raw.crash);
		mpeffect = MediaPlayer.create(this, R.raw.formula_1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mpeffect.start();
		if (mpeffect.isLooping() == false)
			mpeffect.setLooping(true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// car and mode are read only when the "car" extra is present; otherwise they stay 0, and
		// onDraw falls back to the first car sprite set and bg_1.
		if (getIntent().hasExtra("car")) {
			Bundle b = getIntent().getExtras();
			car = b.getInt("car");
			mode = b.getInt("mode");
		}
		sensorservice = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		sensor = sensorservice.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// Without an accelerometer, position stays 0, so steering only comes from taps.
		if (sensor != null) {

			sensorservice.registerListener(mySensorEventListener, sensor,
					SensorManager.SENSOR_DELAY_GAME);
		} else {

			position = 0.0f;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the sounds are paused here; the sensor listener stays registered until onStop.
		mpfuel.pause();
		mpboost.pause();
		mpcrash.pause();
		mpeffect.pause();
	}

	@Override
	protected void onDestroy() {
		Constants.removeObjects(customViewHeader, customViewFooter);
		super.onDestroy();
		mpfuel.stop();
		mpboost.stop();
		mpcrash.stop();
		mpeffect.stop();
		mpfuel.release();
		mpboost.release();
		mpcrash.release();
		mpeffect.release();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mpfuel.stop();
		mpboost.stop();
		mpcrash.stop();
		mpeffect.stop();
		if (sensor != null)
			sensorservice.unregisterListener(mySensorEventListener);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop stopped the music, so it is prepared again before onStart starts it.
		try {
			mpeffect.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The state is saved with CRASH 0 before going back to the main screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(NewGameActivity.this, GameMenu.class);
			crash = 0;
			// The table is created if it is missing, and each back press inserts a new row instead
			// of updating one, so the newest state has the highest AUTOINCREMENT ID.
			SQLiteDatabase db = openOrCreateDatabase("carrace", Context.MODE_PRIVATE, null);
			db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,"
					+ "FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,"
					+ "SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,"
					+ "X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,"
					+ "B_2 INTEGER,BACKGROUND INTEGER,CAR INTEGER);");
			ContentValues val = new ContentValues();
			val.put("CRASH", crash);
			val.put("SCORE", score);
			val.put("LEVEL", level);
			val.put("FUELX", fuelx);
			val.put("FUELVAL", fuelval);
			val.put("B2", b2);
			val.put("B4", b4);
			val.put("B_2", b_2);
			val.put("SPEED", speed);
			val.put("BACKSPEED", backspeed);
			val.put("SPEEDCARBOOST", speedcarboost);
			val.put("SPEEDBACKBOOST", speedbackboost);
			val.put("X1", x1);
			val.put("Y1", y1);
			val.put("X2", x2);
			val.put("Y2", y2);
			val.put("X3", x3);
			val.put("Y3", y3);
			val.put("XP", xp);
			val.put("YP", yp);
			// mode is stored under the BACKGROUND column.
			val.put("BACKGROUND", mode);
			val.put("CAR", car);
			db.insert("continue1", null, val);
			db.close();
			if (mpfuel != null && mpfuel.isPlaying())
				mpfuel.stop();
			if (mpboost != null && mpboost.isPlaying())
				mpboost.stop();
			if (mpeffect != null && mpeffect.isPlaying())
				mpeffect.stop();
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Ends the game: it stores a row with CRASH 1, stops the sensor, opens Crash with the score,
	 * fuel, mode and car, frees bitmaps and finishes. onDraw calls it when the fuel runs out or
	 * after the crash animation.
	 */
	public void crash() {
		crash = 1;
		mpfuel.stop();
		mpboost.stop();
		mpcrash.stop();
		mpeffect.stop();
		SQLiteDatabase db = openOrCreateDatabase("carrace", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS continue1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "CRASH INTEGER,SCORE INTEGER,LEVEL INTEGER,FUELX INTEGER,"
				+ "FUELVAL INTEGER,SPEED INTEGER,BACKSPEED INTEGER,SPEEDCARBOOST INTEGER,"
				+ "SPEEDBACKBOOST INTEGER,X1 INTEGER,Y1 INTEGER,X2 INTEGER,Y2 INTEGER,"
				+ "X3 INTEGER,Y3 INTEGER,XP INTEGER,YP INTEGER,B2 INTEGER,B4 INTEGER,"
				+ "B_2 INTEGER,BACKGROUND INTEGER, CAR INTEGER);");
		ContentValues val = new ContentValues();
		val.put("CRASH", crash);
		val.put("SCORE", score);
		val.put("LEVEL", level);
		val.put("FUELX", fuelx);
		val.put("FUELVAL", fuelval);
		val.put("B2", b2);
		val.put("B4", b4);
		val.put("B_2", b_2);
		val.put("SPEED", speed);
		val.put("BACKSPEED", backspeed);
		val.put("SPEEDCARBOOST", speedcarboost);
		val.put("SPEEDBACKBOOST", speedbackboost);
		val.put("X1", x1);
		val.put("Y1", y1);
		val.put("X2", x2);
		val.put("Y2", y2);
		val.put("X3", x3);
		val.put("Y3", y3);
		val.put("XP", xp);
		val.put("YP", yp);
		val.put("BACKGROUND", mode);
		val.put("CAR", car);
		db.insert("continue1", null, val);
		db.close();
		if (sensor != null)
			sensorservice.unregisterListener(mySensorEventListener);

		// Crash gets the final score and fuelx through extras, besides the stored row.
		Intent i = new Intent(NewGameActivity.this, Crash.class);
		i.putExtra("score", score);
		i.putExtra("fuelx", fuelx);
		i.putExtra("mode", mode);
		i.putExtra("car", car);
		startActivity(i);
		// The bitmaps freed here must not be drawn again; finish() right after this ends the
		// activity so no further frame uses them.
		if (bmp1 != null)
			bmp1.recycle();
		if (bmp2 != null)
			bmp2.recycle();
		if (bmp3 != null)
			bmp3.recycle();

		if (player != null)
			player.recycle();

		if (boost != null)
			boost.recycle();
		if (boost1 != null)
			boost1.recycle();

		if (back1 != null)
			back1.recycle();
		if (back2 != null)
			back2.recycle();
		if (back3 != null)
			back3.recycle();

		if (fuelbar1 != null)
			fuelbar1.recycle();
		if (fuelbar2 != null)
			fuelbar2.recycle();
		if (coinbmp != null)
			coinbmp.recycle();
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(),
				AdditionalScreen.class);
		startActivity(i);
		super.onBackPressed();
	}

	Bitmap player;

	@SuppressLint({"WrongCall", "DrawAllocation"})
	@SuppressWarnings("deprecation")
	public class CarView extends SurfaceView implements
			View.OnTouchListener {
		// Picks the lane (0, 1 or 2) for each respawned obstacle.
		Random rnd = new Random();

		private SurfaceHolder holder;
		Paint p;

		public CarView(Context context) {
			super(context);
			holder = getHolder();

			// Only surfaceCreated does work: it draws one first frame into the surface's locked
			// canvas.
			holder.addCallback(new SurfaceHolder.Callback() {

				@Override
				public void surfaceChanged(SurfaceHolder holder, int format,
						int width, int height) {
				}

				@Override
				public void surfaceCreated(SurfaceHolder holder) {
					Canvas c = holder.lockCanvas(null);
					// onDraw is called directly with the locked canvas, which is why the WrongCall
					// lint warning is suppressed on the class.
					onDraw(c);
					holder.unlockCanvasAndPost(c);
				}

				@Override
				public void surfaceDestroyed(SurfaceHolder holder) {

				}
			});
			p = new Paint();
			bmp1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.car1);
			bmp2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.car2);
			bmp3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.car3);
			bmp4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.car4);
			speedup = BitmapFactory.decodeResource(getResources(),
					R.drawable.speedup);
			boost = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause_btn);
			boost1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.play_btn);
			fuel = BitmapFactory.decodeResource(getResources(),
					R.drawable.petrol);
			fuelbar2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.rect2);
			fuelbar1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.fuel_tank_empty_new);
			fire = BitmapFactory.decodeResource(getResources(),
					R.drawable.fire_01);

			score100 = BitmapFactory.decodeResource(getResources(),
					R.drawable.score100);
			score200 = BitmapFactory.decodeResource(getResources(),
					R.drawable.score200);
			score500 = BitmapFactory.decodeResource(getResources(),
					R.drawable.score500);
			scoreboard = BitmapFactory.decodeResource(getResources(),
					R.drawable.sore_board);
			coinbmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.coin);
			// These statics may still hold values from an earlier game, so they are cleared before
			// any frame is drawn.
			running = 0;
			crashside = 0;
			crashcount = 0;
			score = 0;
			crash = 0;

			// Each car has three animation frames, which matches the 0..2 range of carframe.
			car1 = new Bitmap[3];
			car1[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car2_1);
			car1[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car2_2);
			car1[2] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car2_3);

			car2 = new Bitmap[3];
			car2[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car3_1);
			car2[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car3_2);
			car2[2] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car3_3);

			car3 = new Bitmap[3];
			car3[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car4_1);
			car3[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car4_2);
			car3[2] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car4_3);

			car4 = new Bitmap[3];
			car4[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car5_1);
			car4[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car5_2);
			car4[2] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car5_3);

			car5 = new Bitmap[3];
			car5[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car6_1);
			car5[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car6_2);
			car5[2] = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_car6_3);
		}

		@SuppressLint("DrawAllocation")
		@Override
		protected void onDraw(Canvas c) {
			super.onDraw(c);
			setBackgroundColor(Color.BLACK);
			p.setColor(Color.WHITE);

			// Size is read on every frame; height_ is the negative height, used as the top of the
			// upper background copy.
			width = getMeasuredWidth();
			height = getMeasuredHeight();
			height_ = -height;
			if (init == 0) {
				if (car == 1)
					car1[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car2_1);
				else if (car == 2)
					car2[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car3_1);
				else if (car == 3)
					car3[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car4_1);
				else if (car == 4)
					car4[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car5_1);
				else if (car == 5)
					car5[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car6_1);
				else
					car1[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car2_1);
				// background image for the selected mode
				if (mode == 1)
					back1 = BitmapFactory.decodeResource(getResources(),
							R.drawable.bg_1);
				else if (mode == 2)
					back1 = BitmapFactory.decodeResource(getResources(),
							R.drawable.bg_2);
				else if (mode == 3)
					back1 = BitmapFactory.decodeResource(getResources(),
							R.drawable.bg_3);
				else
					back1 = BitmapFactory.decodeResource(getResources(),
							R.drawable.bg_1);
				// Obstacle spacing equals one screen height, so the three cars start a full screen
				// apart.
				dist = height;
				level = 50;
				fuelval = 0;
				fuelx = 0;
				b1 = 0;
				b2 = 0;
				b3 = width;
				b4 = height;
				b_1 = 0;
				b_2 = height_;
				b_3 = width;
				b_4 = 0;
				// Speed tiers by screen height; for example, a height of 800 gives speed 5,
				// backspeed 9 and spd 2.
				if (height < 700) {
					speed = 3;
					backspeed = 6;
					spd = 1;
				} else if (height >= 700 && height < 1000) {
					speed = 5;
					backspeed = 9;
					spd = 2;
				} else if (height >= 1000) {
					speed = 7;
					backspeed = 11;
					spd = 3;
				}
				speedcount = 0;
				speedcarboost = 0;
				speedbackboost = 0;
				carwidth = width / 6;
				// carwidth*3/3 equals carwidth, so the car is twice as tall as it is wide; a width
				// of 480 gives an 80 by 160 car.
				carheight = carwidth + (carwidth * 3) / 3;
				// The player starts in the right lane, 30 px above the bottom edge.
				xp = width * 3 / 5;

				yp = height - carheight - 30;

				// y1 is 0, y2 is -height and y3 is -2*height, so only car 1 is on screen at the
				// start; all three start in the left lane.
				y1 = 0;
				y2 = -dist;
				y3 = -(dist * 2);
				x1 = width * 1 / 5 + 10;
				x2 = width * 1 / 5 + 10;
				x3 = width * 1 / 5 + 10;
				dx2 = -70;
				dy2 = -100;
				// -100 places the popup off screen, so it is hidden.
				scrx = -100;
				scry = -100;
				scrval = 0;
				bh_x = -10;
				bh_y = -100;

				tx1 = -10;
				t_y1 = height * 1 / 8;
				tx2 = -10;
				t_y2 = height * 3 / 8;
				tx3 = -10;
				t_y3 = height * 5 / 8;
				tx4 = -10;
				t_y4 = height * 7 / 8;
				bh_x2 = width * 3 / 5;
				bh_y2 = -100;
				tx5 = width * 3 / 5;
				t_y5 = height * 1 / 8;
				tx6 = width * 3 / 5;
				t_y6 = height * 3 / 8;
				tx7 = width * 3 / 5;
				t_y7 = height * 5 / 8;
				tx8 = width * 3 / 5;
				t_y8 = height * 7 / 8;
				running = 0;
				crashside = 0;
				crashcount = 0;
				// Setting both times to now on every init frame means that the 500 ms frame delay
				// counts from the first touch.
				frametime1 = System.currentTimeMillis();
				frametime2 = frametime1;
				carframe = 0;
			}
			// All rectangles are rebuilt on each frame from the current fields, so any movement
			// shows up in the next draw.
			boost_1 = new Rect(width - (width / 5), height - (height / 10),
					width, height);
			fuelbar_1 = new Rect(width - 95, 30, width - 5, 80);
			// The right edge of the fuel bar moves left as fuelx grows; with fuelx 45 it ends at
			// width-52.
			fuelbar_2 = new Rect(width - 90, 45, width - (fuelx + 7), 75);
			rectpause = new Rect(0, height - (height / 10), width * 1 / 5,
					height);
			rec1 = new Rect(x1, y1, x1 + carwidth, y1 + carheight);
			rec2 = new Rect(x2, y2, x2 + carwidth, y2 + carheight);
			rec3 = new Rect(x3, y3, x3 + carwidth, y3 + carheight);

			rectplayer = new Rect(xp, yp, xp + carwidth, yp + carheight);

			scorerect = new Rect(scrx, scry, scrx + 50, scry + 30);
			speedrect = new Rect(scrx - 50, scry, scrx + 50, scry + 100);
			// Two flame heights, 10 and 20 px under the car, are alternated by firecount to
			// flicker while boosting.
			firerect = new Rect(xp + 10, yp + carheight, xp + carwidth - 10, yp
					+ carheight + 10);
			firerect2 = new Rect(xp + 10, yp + carheight, xp + carwidth - 10, yp
					+ carheight + 20);
			rectback1 = new Rect(b1, b2, b3, b4);
			rectback2 = new Rect(b_1, b_2, b_3, b_4);

			if (running == 0) {
				c.drawBitmap(back1, null, rectback1, null);
				c.drawBitmap(back1, null, rectback2, null);
				frametime2 = System.currentTimeMillis();
				// After 500 ms have passed since frametime1, the frame index moves on at each draw
				// and wraps to stay within the 3-element sprite arrays.
				if (frametime2 - frametime1 > 500) {
					carframe++;
					if (carframe >= 3)
						carframe = 0;
				}
				if (car == 1)
					c.drawBitmap(car1[carframe], null, rectplayer, null);
				else if (car == 2)
					c.drawBitmap(car2[carframe], null, rectplayer, null);
				else if (car == 3)
					c.drawBitmap(car3[carframe], null, rectplayer, null);
				else if (car == 4)
					c.drawBitmap(car4[carframe], null, rectplayer, null);
				else if (car == 5)
					c.drawBitmap(car5[carframe], null, rectplayer, null);
				else
					c.drawBitmap(car1[carframe], null, rectplayer, null);
				// Obstacle 1 shows as fuel only after car 2 has passed twice (fuelval 20).
				if (fuelval >= 20) {
					c.drawBitmap(fuel, null, rec1, null);
				} else
					c.drawBitmap(bmp1, null, rec1, null);
				if (coin >= 8) {
					c.drawBitmap(coinbmp, null, rec2, null);
				} else
					c.drawBitmap(bmp2, null, rec2, null);

				c.drawBitmap(bmp3, null, rec3, null);

				c.drawBitmap(fuelbar1, null, fuelbar_1, null);
				c.drawBitmap(fuelbar2, null, fuelbar_2, null);
				if (boostval) {
					c.drawBitmap(boost1, null, boost_1, null);
					if (firecount == 0) {
						c.drawBitmap(fire, null, firerect, null);
						firecount = 1;
					} else {
						c.drawBitmap(fire, null, firerect2, null);
						firecount = 0;
					}
				} else {
					c.drawBitmap(boost, null, boost_1, null);
				}
				mainscorerect = new Rect(0, 0, (int) ((width * 1.0f) / 6.0f),
						(height * 1) / 15);
				c.drawBitmap(scoreboard, null, mainscorerect, null);
				p.setColor(Color.RED);
				p.setTextSize(20);
				c.drawText("" + score, 0, (height / 30), p);
				// Popups drift 5 px per frame, up-left for +100 and up-right for +200 and +500;
				// the speed-up popup rises 1 px. Each one is hidden once it leaves the screen or
				// reaches the top.
				if (scrval == 1) {
					c.drawBitmap(score100, null, scorerect, null);
					scrx -= 5;
					scry -= 5;
					if (scrx < -50 || scry <= 0) {
						scrx = -100;
						scry = -100;
						scrval = 0;
					}
				} else if (scrval == 2) {
					c.drawBitmap(score200, null, scorerect, null);
					scrx += 5;
					scry -= 5;
					if (scrx > width || scry <= 0) {
						scrx = -100;
						scry = -100;
						scrval = 0;
					}
				} else if (scrval == 3) {
					c.drawBitmap(score500, null, scorerect, null);
					scrx += 5;
					scry -= 5;
					if (scrx > width || scry <= 0) {
						scrx = -100;
						scry = -100;
						scrval = 0;
					}
				} else if (scrval == 4) {
					c.drawBitmap(speedup, null, speedrect, null);
					scrx += 0;
					scry -= 1;
					if (scrx > width || scry <= 0) {
						scrx = -100;
						scry = -100;
						scrval = 0;
					}
				}

				// A negative tilt raises xp (the car moves right) and a positive tilt lowers it.
				// The bound is checked before the move, so xp can end one step past it; position
				// -1.5 adds 9 px.
				if (position < 0 && xp <= width * 3 / 5) {
					xp -= (int) (position * 6);
				} else if (position > 0 && xp >= width * 1 / 5 + 10) {
					xp -= (int) (position * 6);
				}

				// for fuel
				if (xp <= x1 + carwidth && xp + carwidth >= x1
						&& yp <= y1 + carheight && yp + carheight >= y1
						&& fuelval >= 20) {
					scrval = 2;
					scrx = xp;
					scry = yp;
					mpeffect.start();
					mpfuel.pause();
					if (boostval)
						mpboost.start();
					score += 200;
					fuelval = 0;
					fuelx = 0;
					y1 = y3 - (dist - level);
					score += 10;
					x1 = rnd.nextInt(3);
					if (x1 == 0) {
						x1 = width * 1 / 5;
					} else if (x1 == 1) {
						x1 = width * 2 / 5;
					} else if (x1 == 2) {
						x1 = width * 3 / 5;
					}
				}
				// for coin
				if (xp <= x2 + carwidth && xp + carwidth >= x2
						&& yp <= y2 + carheight && yp + carheight >= y2
						&& coin >= 8) {
					scrval = 3;
					scrx = xp;
					scry = yp;
					coin = 0;
					y2 = y1 - (dist - level);
					x2 = rnd.nextInt(3);
					score += 500;
					if (x2 == 0) {
						x2 = width * 1 / 5;
					} else if (x2 == 1) {
						x2 = width * 2 / 5;
					} else if (x2 == 2) {
						x2 = width * 3 / 5;
					}
				}
				// crash Detection
				if ((xp <= x1 + carwidth - 10 && xp + carwidth - 10 >= x1
						&& yp <= y1 + carheight - 20 && yp + carheight - 20 >= y1)
						|| (xp <= x2 + carwidth - 10 && xp + carwidth - 10 >= x2
								&& yp <= y2 + carheight - 20 && yp
								+ carheight - 20 >= y2)
						|| (xp <= x3 + carwidth - 10 && xp + carwidth - 10 >= x3
								&& yp <= y3 + carheight - 20 && yp
								+ carheight - 20 >= y3) || fuelx >= 90) {
					speedbackboost = 0;
					speedcarboost = 0;
					crash = 1;
					// crashside depends on which side of an on-screen obstacle (y > 0) the player
					// is on; later obstacles override earlier ones, and each hit obstacle is
					// pushed 10 px aside.
					if (xp > x1 && y1 > 0) {

						crashside = 1;
						x1 -= 10;
					} else if (xp < x1 & y1 > 0) {
						crashside = 2;
						x1 += 10;
					}
					if (xp > x2 && y2 > 0) {
						crashside = 1;
						x2 -= 10;
					} else if (xp < x2 & y2 > 0) {
						crashside = 2;
						x2 += 10;

					}

					if (xp > x3 && y3 > 0) {

						crashside = 1;
						x3 -= 10;
					} else if (xp < x3 & y3 > 0) {
						crashside = 2;
						x3 += 10;
					}

					// An empty tank ends the game at once; a collision instead starts the crash
					// animation, which calls crash() later.
					if (fuelx >= 90) {
						crash();
					} else {
						mpeffect.pause();
						mpboost.pause();
						mpcrash.start();
						running = 2;
						crashcount = 0;
						invalidate();
					}
				} else {
					// Only in a frame with no crash do the positions advance.
					update();
					invalidate();
				}
			} else if (running == 1) {

				c.drawBitmap(back1, null, rectback1, null);
				c.drawBitmap(back1, null, rectback2, null);

				if (coin >= 8) {
					c.drawBitmap(coinbmp, null, rec2, null);
				} else
					c.drawBitmap(bmp2, null, rec2, null);
				if (fuelval >= 20) {
					c.drawBitmap(fuel, null, rec1, null);
				} else
					c.drawBitmap(bmp1, null, rec1, null);
				c.drawBitmap(bmp3, null, rec3, null);
				if (car == 1)
					car1[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car2_1);
				else if (car == 2)
					car2[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car3_1);
				else if (car == 3)
					car3[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car4_1);
				else if (car == 4)
					car4[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car5_1);
				else if (car == 5)
					car5[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car6_1);
				else
					car1[0] = BitmapFactory.decodeResource(getResources(),
							R.drawable.player_car2_1);
				c.drawBitmap(fuelbar1, null, fuelbar_1, null);
				c.drawBitmap(fuelbar2, null, fuelbar_2, null);
				if (boostval) {
					c.drawBitmap(boost1, null, boost_1, null);
				} else
					c.drawBitmap(boost, null, boost_1, null);
				p.setColor(Color.RED);
				p.setTextSize(20);
				// The paused frame draws no player car and moves nothing; tapping the bottom-left
				// corner resumes.
				c.drawText("score " + score, 0, (height / 19), p);

			} else if (running == 2) {

				// Zeroing the background speeds freezes the road during the crash.
				backspeed = 0;
				speedbackboost = 0;
				c.drawBitmap(back1, null, rectback1, null);
				c.drawBitmap(back1, null, rectback2, null);
				if (fuelval >= 20) {
					c.drawBitmap(fuel, null, rec1, null);
				} else
					c.drawBitmap(bmp1, null, rec1, null);
				if (coin >= 8) {
					c.drawBitmap(coinbmp, null, rec2, null);
				} else
					c.drawBitmap(bmp2, null, rec2, null);
				// The player drifts 2 px sideways and 3 px up per frame and spins one more degree
				// each frame around (xp+50, yp+100). rectplayer was built before this move, so the
				// drift appears one frame later.
				if (crashside == 1) {
					xp += 2;
					yp -= 3;
					c.save();
					c.rotate(-crashcount, xp + 50, yp + 100);
					if (car == 1)
						c.drawBitmap(car1[carframe], null, rectplayer, null);
					else if (car == 2)
						c.drawBitmap(car2[carframe], null, rectplayer, null);
					else if (car == 3)
						c.drawBitmap(car3[carframe], null, rectplayer, null);
					else if (car == 4)
						c.drawBitmap(car4[carframe], null, rectplayer, null);
					else if (car == 5)
						c.drawBitmap(car5[carframe], null, rectplayer, null);
					else
						c.drawBitmap(car1[carframe], null, rectplayer, null);

					c.restore();

				} else {

					xp -= 2;
					yp -= 3;
					c.save();
					c.rotate(crashcount, xp + 50, yp + 100);

					if (car == 1)
						c.drawBitmap(car1[carframe], null, rectplayer, null);
					else if (car == 2)
						c.drawBitmap(car2[carframe], null, rectplayer, null);
					else if (car == 3)
						c.drawBitmap(car3[carframe], null, rectplayer, null);
					else if (car == 4)
						c.drawBitmap(car4[carframe], null, rectplayer, null);
					else if (car == 5)
						c.drawBitmap(car5[carframe], null, rectplayer, null);
					else
						c.drawBitmap(car1[carframe], null, rectplayer, null);
					c.restore();
				}
				c.drawBitmap(fuelbar1, null, fuelbar_1, null);
				c.drawBitmap(fuelbar2, null, fuelbar_2, null);
				c.drawBitmap(bmp3, null, rec3, null);
				if (boostval) {
					c.drawBitmap(boost1, null, boost_1, null);
				} else
					c.drawBitmap(boost, null, boost_1, null);

				p.setColor(Color.RED);
				p.setTextSize(20);
				c.drawText("score " + score, 0, (height / 19), p);
				// Pickups still count during the crash animation, using fixed 85 by 100 px boxes
				// instead of the car size.
				if (xp <= x1 + 85 && xp + 85 >= x1 && yp <= y1 + 100
						&& yp + 100 >= y1 && fuelval >= 20) {
					mpeffect.start();
					mpfuel.pause();
					if (boostval)
						mpboost.start();
					score += 200;
					fuelval = 0;
					fuelx = 0;
					y1 = y3 - (dist - level);
					score += 10;
					x1 = rnd.nextInt(3);
					if (x1 == 0) {
						x1 = width * 1 / 5;
					} else if (x1 == 1) {
						x1 = width * 2 / 5;
					} else if (x1 == 2) {
						x1 = width * 3 / 5;
					}
				}
				// Coin
				if (xp <= x2 + 85 && xp + 85 >= x2 && yp <= y2 + 100
						&& yp + 100 >= y2&& coin>=8) {
					
					coin=0;
					y2 = y1 - (dist - level);
					x2 = rnd.nextInt(3);
					score += 500;
					if (x2 == 0) {
						x2 = width * 1 / 5;
					} else if (x2 == 1) {
						x2 = width * 2 / 5;
					} else if (x2 == 2) {
						x2 = width * 3 / 5;
					}
				}
				// speedcarboost was zeroed at the collision, so the obstacles move up by speed
				// each frame.
				y1 = y1 - speed + speedcarboost;
				y2 = y2 - speed + speedcarboost;
				y3 = y3 - speed + speedcarboost;
				crashcount++;
				// After 101 crash frames the game ends through crash().
				if (crashcount > 100) {
					mpfuel.stop();
					mpboost.stop();
					mpcrash.stop();
					mpeffect.stop();
					crash();
				} else {
					invalidate();
				}

			}

		}

		// Advances one play frame: it sets boost speeds, applies a speed step every four passes of
		// car 3, starts the low-fuel sound, and then moves the background and the three cars in
		// that order.
		public void update() {
			if (boostval) {
				// Boost adds per-tier extra speed; with a height of 800, the cars get 4 and the
				// background gets 8 more per frame.
				if (height < 700) {
					speedcarboost = 2;
					speedbackboost = 6;
				} else if (height >= 700 && height < 1000) {
					speedcarboost = 4;
					speedbackboost = 8;
				} else if (height >= 1000) {
					speedcarboost = 6;
					speedbackboost = 10;
				}
			} else {
				speedcarboost = 0;
				speedbackboost = 0;
			}
			// speedcount reaches 4 after four passes of car 3. Below speed 8 the step is spd+1,
			// otherwise spd; for a height of 800, speed goes 5, 8, 10, 12. level grows by 10 while
			// it is at most dist/3, so with dist 800 it stops at 270.
			if (speedcount == 4 && speed < 8) {
				scrval = 4;
				speed = speed + spd + 1;
				backspeed = backspeed + spd + 1;
				if (level <= dist / 3)
					level += 10;
				speedcount = 0;
			} else if (speedcount == 4 && speed >= 8) {
				scrval = 4;
				speed += spd;
				backspeed += spd;
				if (level <= dist / 3)
					level += 10;
				speedcount = 0;
			}
			// Once the fuel bar is at least half used (fuelx 50), the looping fuel sound replaces
			// the boost sound.
			if (fuelx >= 50) {
				mpfuel.start();
				if (boostval)
					mpboost.pause();
				if (mpfuel.isLooping() == false)
					mpfuel.setLooping(true);
			}
			back();
			firstcar();
			secondcar();
			thirdcar();

			invalidate();
		}

		public void back() {
			// Both copies move down together, and b_4 = b2 keeps the upper copy's bottom on the
			// lower copy's top.
			b2 += (backspeed + speedbackboost);
			b4 += (backspeed + speedbackboost);
			b_2 += (backspeed + speedbackboost);
			b_4 = b2;
			// When the upper copy's top reaches 0 it fills the screen, so both copies snap back;
			// with a height of 800 and a step of 9, that happens every 89 frames.
			if (b_2 >= 0) {
				b1 = 0;
				b2 = 0;
				b3 = width;
				b4 = height;
				b_1 = 0;
				b_2 = height_;
				b_3 = width;
				b_4 = 0;
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				tempx = e.getX();
				tempy = e.getY();
				// The first touch-down ends the per-frame reset in onDraw and keeps the current
				// state.
				init = 1;

				// A 95 by 100 px box in the bottom-right corner toggles boost and its looping
				// sound, but only during play.
				if (tempx > width - 100 && tempy > height - 100
						&& tempx < width - 5 && tempy < height) {
					if (boostval == true && running == 0) {
						mpboost.pause();
						boostval = false;
						invalidate();
					} else if (boostval == false && running == 0) {
						mpboost.start();
						if (mpboost.isLooping() == false)
							mpboost.setLooping(true);
						boostval = true;
						invalidate();
					}
				}

				// The bottom-left 100 px box resumes play from the paused state.
				if (tempx > 5 && tempy > (height - 100) && tempx < 105
						&& tempy < height && running == 1) {
					mpeffect.start();
					running = 0;
					invalidate();
				}
				// Taps in the left or right half move the car 10 px, inside the lane limits.
				if (tempx > width * 1 / 5 + 10 && tempx <= width / 2
						&& xp >= width * 1 / 5)
					xp -= 10;
				if (tempx > width / 2 && tempx <= width * 4 / 5
						&& xp <= width * 3 / 5)
					xp += 10;

			}
			// Lifting a finger during play pauses all sounds and the game.
			if (e.getAction() == MotionEvent.ACTION_UP && running == 0) {
				mpfuel.pause();
				mpboost.pause();
				mpeffect.pause();
				running = 1;
				invalidate();
			}
			return false;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}

		// Moves car 1 down. Once it passes the bottom edge, the player scores 100 (200 with boost)
		// with a popup at the car, and the car respawns above car 3. A fuel can that was not taken
		// is withdrawn by resetting fuelval, and 5 fuel units are used.
		public void firstcar() {
			y1 += (speed + speedcarboost);
			if (y1 >= height) {
				if (boostval) {
					scrval = 2;
					score += 200;
				} else {
					scrval = 1;
					score += 100;
				}
				scrx = xp;
				scry = yp;
				y1 = y3 - (dist - level);
				if (fuelval >= 20)
					fuelval = 0;
				// Each pass of any car uses 5 units, so 18 passes without a refill reach 90 and
				// end the game.
				fuelx += 5;
				x1 = rnd.nextInt(3);
				if (x1 == 0) {
					// Lane 0 is offset by 10 px here, while the pickup respawns use width/5
					// without the offset.
					x1 = width * 1 / 5 + 10;
				} else if (x1 == 1) {
					x1 = width * 2 / 5;
				} else if (x1 == 2) {
					x1 = width * 3 / 5;
				}
			}
		}

		// Moves car 2 the same way and respawns it above car 1. Each pass adds 10 to fuelval and
		// advances coin, which counts to 8 to offer a coin; if it is missed, the next pass makes
		// it 9 and it wraps to 0.
		public void secondcar() {
			y2 += (speed + speedcarboost);
			if (y2 >= height) {
				if (boostval) {
					scrval = 2;
					score += 200;
				} else {
					scrval = 1;
					score += 100;
				}
				scrx = xp;
				scry = yp;
				y2 = y1 - (dist - level);
				fuelval += 10;
				fuelx += 5;
				coin++;
				if (coin > 8)
					coin = 0;
				x2 = rnd.nextInt(3);
				if (x2 == 0) {
					x2 = width * 1 / 5 + 10;
				} else if (x2 == 1) {
					x2 = width * 2 / 5;
				} else if (x2 == 2) {
					x2 = width * 3 / 5;
				}
			}

		}

		// Moves car 3 and respawns it above car 2; each pass counts toward the speed step that
		// update applies at four.
		public void thirdcar() {
			y3 += (speed + speedcarboost);
			if (y3 >= height) {
				if (boostval) {
					scrval = 2;
					score += 200;
				} else {
					scrval = 1;
					score += 100;
				}
				scrx = xp;
				scry = yp;
				y3 = y2 - (dist - level);
				fuelx += 5;
				x3 = rnd.nextInt(3);

				if (x3 == 0) {
					x3 = width * 1 / 5 + 10;
				} else if (x3 == 1) {
					x3 = width * 2 / 5;
				} else if (x3 == 2) {
					x3 = width * 3 / 5;
				}
				speedcount++;

			}

		}

	}

	/**
	 * position is half the accelerometer x value; a reading of 3 gives 1.5, which moves the car 9
	 * px to the left per frame.
	 */
	public SensorEventListener mySensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			position = event.values[0] / 2;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};
}
