/*
 * Shows a screen for choosing one of three race stages and passes the player's car and the chosen
 * mode on to NewGameActivity. onCreate picks a layout by connectivity, sets up the header and
 * footer banners, starts the menu music and reads car and mode from the incoming intent. left and
 * right cycle a shared index set through 0..2 and swap the stage image. The selectmode handlers
 * turn that index into a mode, stop the music and hand over to the game. The lifecycle methods
 * pause, resume and release the music player.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.pm.ActivityInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayBanners;

public class ModeActivity extends Activity 
{
	/**
	 * Both layouts that onCreate can inflate must hold custViewHeader and custViewFooter, since
	 * the views are cast and init is called on them without a null check.
	 */
	DisplayBanners customViewHeader;
	DisplayBanners customViewFooter;

	boolean boolAfterPaused=false;

	/**
	 * Index of the stage on show, kept within 0..2 by left and right; starts at 0 by field
	 * default.
	 */
	int set;
	/**
	 * car is passed on unchanged; mode from the intent is replaced when the player confirms a
	 * stage.
	 */
	int car,mode;
	Animation animblink;
	
	MediaPlayer modemenu;
	ImageButton selectmode,left,right;
	TextView tx;
	
	ConnectionDetector cd;
	AdView adView;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		cd = new ConnectionDetector(getApplicationContext());
		Boolean isInternet = cd.isConnectingToInternet();
		// When online, the intermode layout is used because it has the gamemodeAd container that
		// the AdMob banner is added to.
		if(isInternet)
		{
			setContentView(R.layout.intermode);
		
			DisplayBanners.contextAppContext = getApplicationContext();
			customViewHeader=(DisplayBanners)findViewById(R.id.custViewHeader);
			customViewHeader.init("", "header", "OHF");
			customViewHeader.invalidate();
			customViewFooter=(DisplayBanners)findViewById(R.id.custViewFooter);
			customViewFooter.init("", "footer", "OHF");
			customViewFooter.invalidate();
			 
			
			 AdRequest adRequest =new AdRequest.Builder().build();
			    
			 	adView = new AdView(this);
			    adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId(AD_UNIT_ID);
			    LinearLayout layout = (LinearLayout) findViewById(R.id.gamemodeAd);
			    layout.addView(adView);

			    adView.loadAd(adRequest); 


		}
		else
		{
			setContentView(R.layout.mode);
		
			DisplayBanners.contextAppContext = getApplicationContext();
			customViewHeader=(DisplayBanners)findViewById(R.id.custViewHeader);
			customViewHeader.init("", "header", "OHF");
			customViewHeader.invalidate();
			customViewFooter=(DisplayBanners)findViewById(R.id.custViewFooter);
			customViewFooter.init("", "footer", "OHF");
			customViewFooter.invalidate();
		
			 
		}
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		modemenu=MediaPlayer.create(this, R.raw.menu);
		
		selectmode=(ImageButton)findViewById(R.id.selectmode);
		animblink=AnimationUtils.loadAnimation(this, R.anim.blink);
		
		// Extras are read only when "car" is present; otherwise car and mode stay 0.
		if( getIntent().hasExtra( "car" ) )
        {
            Bundle b = getIntent().getExtras();

            car = b.getInt("car");
            mode = b.getInt("mode");
        }
		
		modemenu.start();
		selectmode.startAnimation(animblink);
		
	}
	
	/**
	 * Music pauses here and onResume restarts it, so it stays silent while another screen covers
	 * this one.
	 */
	protected void onPause() 
	{
		
		super.onPause();
		modemenu.pause();

	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		modemenu.start();
	}

	public void left(View v)
	{
		// Wraps below zero, for example set 0 becomes -1 and is reset to 2, the last stage.
		set--;
		if(set<0)
			set=2;
		if(set==0)
			selectmode.setBackgroundResource(R.drawable.stage_01);
		if(set==1)
			selectmode.setBackgroundResource(R.drawable.stage_02);
		if(set==2)
			selectmode.setBackgroundResource(R.drawable.stage_03);
		selectmode.startAnimation(animblink);
	}
	
	public void right(View v)
	{
		// Wraps past the last stage, for example set 2 becomes 3 and is reset to 0.
		set++;
		if(set>2)
			set=0;
		if(set==0)
			selectmode.setBackgroundResource(R.drawable.stage_01);
		if(set==1)
			selectmode.setBackgroundResource(R.drawable.stage_02);
		if(set==2)
			selectmode.setBackgroundResource(R.drawable.stage_03);
		selectmode.startAnimation(animblink);
	}
	
	/**
	 * Maps set 0, 1, 2 to mode 1, 2, 3, for example set 2 gives mode 3. finish removes this screen
	 * so Back from the game does not return here.
	 */
	public void selectmode(View v)
	{
		if(set==0)
			mode=1;
		if(set==1)
			mode=2;
		if(set==2)
			mode=3;
		
		modemenu.stop();
		
		Intent i=new Intent(this,NewGameActivity.class);
		i.putExtra("car", car);
		i.putExtra("mode", mode);
		startActivity(i);
		finish();
	}
	
	/**
	 * Does the same as selectmode, as a second click handler.
	 */
	public void selectmode_1(View v)
	{
		if(set==0)
			mode=1;
		if(set==1)
			mode=2;
		if(set==2)
			mode=3;
		
		modemenu.stop();
		
		Intent i=new Intent(this,NewGameActivity.class);
		i.putExtra("car", car);
		i.putExtra("mode", mode);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onDestroy() 
	{
		// Banner objects are handed to Constants.removeObjects before super and before the player
		// is released.
		Constants.removeObjects(customViewHeader,customViewFooter);
		super.onDestroy();
		modemenu.stop();
		modemenu.release();
	}


}
