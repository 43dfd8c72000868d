/*
 * Shows the end-of-run screen after a race, reading score, fuelx, mode and car from the launching
 * intent. It looks up the highest saved score in the SCORES1 table of the "carrace" database. Each
 * of the three buttons saves the typed name with the score when the score at least equals that
 * best, then opens the next screen. A banner is added only when a connection is detected. Back
 * shows a cached ad and returns to GameMenu.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyormrvf.afcvmngu121733.AdListener;
import com.cyormrvf.afcvmngu121733.MA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Crash extends Activity implements AdListener {
	Button sshare, sok, sretry;
	EditText ETName;
	/**
	 * fuelx arrives with the score; 90 or more picks the "Fuel Empty" heading.
	 */
	int val, fuelx;
	/**
	 * Highest stored score, left at 0 when the table is empty; a run is saved only when score is
	 * not below it.
	 */
	int tempscore = 0;
	int mode, car;
	int score = 0;
	TextView tv;
	MA ma;
	private Bitmap Sbitmap;
	String name;
	private String extStorageDirectory;
	final String DBNAME = "carrace";
	SQLiteDatabase db;
	Cursor cr;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	ConnectionDetector connectionDetector;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		connectionDetector = new ConnectionDetector(getApplicationContext());
		Boolean isInternet = connectionDetector.isConnectingToInternet();
		// Both layouts must hold textView1, edit_name and the three buttons, because onStart looks
		// them up whichever layout was set; the crashAd container exists only in intercrash.
		if (isInternet) {
			setContentView(R.layout.intercrash);
			AdRequest adRequest = new AdRequest.Builder().build();

			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AD_UNIT_ID);

			LinearLayout advBanner = (LinearLayout) findViewById(R.id.crashAd);
			advBanner.addView(adView);
			adView.loadAd(adRequest);

		} else {
			setContentView(R.layout.crash);
		}
		// ma is built only when unset, then callSmartWallAd runs each time the screen is created.
		if (ma == null) {
			ma = new MA(this, this, true);
		}
		ma.callSmartWallAd();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
      // Any earlier bitmap is recycled before the field is replaced so its pixel memory is freed.
      if(Sbitmap != null)   
	  Sbitmap.recycle();
	  Sbitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// fuelx is read only alongside score, so without a "score" extra both keep their defaults
		// of 0 and the crash heading is shown.
		if (getIntent().hasExtra("score")) {

			Bundle b = getIntent().getExtras();
			score = b.getInt("score");
			fuelx = b.getInt("fuelx");

		}
		// getExtras returns null when the intent has no extras, so the intent must carry extras or
		// this line throws.
		Bundle m = getIntent().getExtras();
		mode = m.getInt("mode");
		car = m.getInt("car");

		db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		// Creating the table first lets the query run on a new install, where the table starts out
		// empty.
		db.execSQL("CREATE TABLE IF NOT EXISTS SCORES1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, SCORE INTEGER);");
		cr = db.query("SCORES1", null, null, null, null, null, "score");
		// rows are ordered by score, so the last one holds the highest score
		if (cr.moveToLast()) {
			// If moveToLast fails on an empty table, tempscore stays 0 and any non-negative score
			// is saved.
			tempscore = cr.getInt(cr.getColumnIndex("SCORE"));
		}
		cr.close();
		db.close();

		tv = (TextView) findViewById(R.id.textView1);
		// For example fuelx 95 shows "Fuel Empty", and 89 shows the crash text.
		if (fuelx >= 90) {
			tv.setText("Fuel Empty");
		} else {
			tv.setText("Car_Carsh");
		}

		tv.append("\nYour Score "+score);
		ETName = (EditText) findViewById(R.id.edit_name);
		sshare = (Button) findViewById(R.id.button_share);
		sshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name = ETName.getText().toString().trim();
				// Ties are saved: with tempscore 120, a score of 120 is written and 119 is not; an
				// empty trimmed name is stored as given.
				if (!(score < tempscore))
					writetofile();
				Intent i = new Intent(getApplicationContext(),
						AdditionalScreen.class);
				i.putExtra("name", name);
				i.putExtra("score", score);
				startActivity(i);

			}
		});
		sok = (Button) findViewById(R.id.button_ok);
		sok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name = ETName.getText().toString().trim();
				if (!(score < tempscore))
					writetofile();
				Intent i = new Intent(getApplicationContext(),
						ScoreActivity.class);
				i.putExtra("name", name);
				i.putExtra("score", score);
				startActivity(i);

			}
		});
		sretry = (Button) findViewById(R.id.button_Retry);
		sretry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name = ETName.getText().toString().trim();
				if (!(score < tempscore))
					writetofile();
				// Passing mode and car back lets the new game start with the same choices.
				Intent i = new Intent(getApplicationContext(),
						NewGameActivity.class);
				i.putExtra("mode", mode);
				i.putExtra("car", car);
				startActivity(i);
			}
		});

	}

	/**
	 * Uses its own local connection rather than the db field, recreates the table if needed,
	 * inserts one row and closes. It then calls finish, so the button handler's startActivity runs
	 * after this screen is already set to close.
	 */
	public void writetofile() {
		SQLiteDatabase db;
		db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS SCORES1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, SCORE INTEGER);");
		ContentValues val = new ContentValues();
		val.put("NAME", name);
		val.put("SCORE", score);
		db.insert("SCORES1", null, val);
		db.close();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If showCachedAd throws, the catch still opens GameMenu, so the menu starts either way
		// before super applies the default Back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				ma.showCachedAd(Crash.this, AdListener.AdType.smartwall);
				Intent i = new Intent(Crash.this, GameMenu.class);
				startActivity(i);
			} catch (Exception e) {
				Intent i = new Intent(Crash.this, GameMenu.class);
				startActivity(i);
			}
		}

		return super.onKeyDown(keyCode, event);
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
