/*
 * Shows a top-five scoreboard read from the local SQLite database "carrace", with looping
 * background music and ads. onCreate builds the AdMob banner, creates the MA object and requests
 * its app wall, and finds the ten name and score views. onStart restarts the music and refills the
 * board from table SCORES1 each time the screen becomes visible. The Back key tries to show the
 * cached app wall and opens GameMenu if that throws. The AdListener callbacks are left empty.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyormrvf.afcvmngu121733.AdListener;
import com.cyormrvf.afcvmngu121733.MA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ScoreActivity extends Activity implements AdListener
{
	/**
	 * Name and score views for ranks 1 to 5, paired by number.
	 */
	TextView n1,s1,n2,s2,n3,s3,n4,s4,n5,s5;
	/**
	 * Hold only the top entry.
	 */
	String name,score;
	MediaPlayer mpscore;
	
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;
	MA ma;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreboard);
		
		 AdRequest adRequest =new AdRequest.Builder().build();
		    
		 	adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    adView.setAdUnitId(AD_UNIT_ID);
		    LinearLayout layout = (LinearLayout) findViewById(R.id.ScoreAd);
		    layout.addView(adView);

		    adView.loadAd(adRequest); 
		    
		    // MA is created once, and the app wall is requested early so onKeyDown can show a
		    // cached one.
		    if(ma==null)
			   ma = new MA(ScoreActivity.this,this,true);
			
			ma.callAppWall();

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mpscore=MediaPlayer.create(this, R.raw.score);
		
		n1=(TextView)findViewById(R.id.name1);
		s1=(TextView)findViewById(R.id.score1);
		n2=(TextView)findViewById(R.id.name2);
		s2=(TextView)findViewById(R.id.score2);
		n3=(TextView)findViewById(R.id.name3);
		s3=(TextView)findViewById(R.id.score3);
		n4=(TextView)findViewById(R.id.name4);
		s4=(TextView)findViewById(R.id.score4);
		n5=(TextView)findViewById(R.id.name5);
		s5=(TextView)findViewById(R.id.score5);
	}
	@Override
	protected void onStart() 
	{
		super.onStart();

		// Music restarts on every onStart and is set to loop; onPause pauses it.
		mpscore.start();
			if(mpscore.isLooping()==false)
			{
				mpscore.setLooping(true);
			}
			
			// The table is created if missing so the query also works on first launch; with no
			// rows, none of the views are filled.
			SQLiteDatabase db=openOrCreateDatabase("carrace", Context.MODE_PRIVATE, null);
			db.execSQL("CREATE TABLE IF NOT EXISTS SCORES1 ( ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, SCORE INTEGER);");
			// Ascending by score, so the highest scores are read from the end backwards
			final Cursor cr=db.query("SCORES1", null, null, null, null, null,"score");
			if(cr.moveToLast())
			{
				name = cr.getString(1);
				score = cr.getString(2);

				n1.setText(name);
				s1.setText(score);
			}
			// Each step moves one rank down; once the cursor passes the first row it returns
			// false, so with three rows only ranks 1 to 3 are filled.
			if(cr.moveToPrevious())
			{
				n2.setText(cr.getString(1));
				s2.setText(cr.getString(2));
			}
			if(cr.moveToPrevious())
			{
				n3.setText(cr.getString(1));
				s3.setText(cr.getString(2));
			}
			if(cr.moveToPrevious())
			{
				n4.setText(cr.getString(1));
				s4.setText(cr.getString(2));
			}
			if(cr.moveToPrevious())
			{
				n5.setText(cr.getString(1));
				s5.setText(cr.getString(2));
			}
			cr.close();
			db.close();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Whether or not the app wall shows, super still handles Back and finishes this activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	try
			{
				ma.showCachedAd(this, AdType.appwall);
			}
			catch (Exception e) 
			{
				Intent intent=new Intent(this,GameMenu.class);
		    	startActivity(intent);
			}
	    	
	    }
	        return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		mpscore.pause();
		
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		mpscore.stop();
		mpscore.release();
	}

	
	/**
	 * Ad events do not change this screen.
	 */
	@Override
	public void onAdError(String reason) {
		
	}

	@Override
	public void onAdCached(AdType adType) {
		
	}

	@Override
	public void noAdAvailableListener() {
		
	}

	@Override
	public void onSmartWallAdShowing() {
		
		
	}

	@Override
	public void onSmartWallAdClosed() {
		
	}

	@Override
	public void onSDKIntegrationError(String reason) {
		
	}

}
