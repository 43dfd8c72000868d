/*
 * Copies its own settings into static fields of the seventynine SDK classes Constants, DisplayAds
 * and DisplayBanners. It then starts DisplayAds and finishes, so it never shows a layout of its
 * own. Those static fields are set only here, so this activity must run before DisplayAds or
 * DisplayBanners read them.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayAds;
import seventynine.sdk.DisplayBanners;

public class InitiateAdsActivity extends Activity {
	
	/**
	 * These values act only through the static assignments in onCreate; changing one after that
	 * has no effect on DisplayAds.
	 */
	int iSetTimeOut							= 6000;
	int iKeepingSplashVisibleTimeOut 		= 10000;
	int iDisplaySkipButtonOnVideoAfterPeriod= 4000;
	String strButtonSkipText				= "Skip";
	String strButtonSkipSplashEndText		= "Exit";
	boolean boolNeedSplashAtEnd 			= true;
	boolean boolRequiredOnlySplashEnd 		= false;
	boolean boolCrossSplashStart 			= true;
	boolean boolCrossSplashEnd 				= true;
	boolean boolOrientationLandscape 		= false;
	boolean boolLaunchSplashNotClickable	= false;
	boolean boolExitSplashNotClickable		= false;		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
            	
            	/* start code for adds */	
				
            	DisplayBanners.contextAppContext = getApplicationContext();
				Constants.strPublisherId = "YOUR_PUBLISHER_ID";
				// The class name is held as a string, so the compiler won't catch a rename or move
				// of GameMenu.
				DisplayAds.strFirstActivityPath = "com.car.race.game.crazy.drive.GameMenu";
				
				// The start and end banner types are the same string, passed to the SDK without
				// change.
				DisplayAds.strBannerTypeStart = "Video else Interstitial";
				DisplayAds.strBannerTypeEnd = "Video else Interstitial";
				DisplayAds.iTimeStart = iSetTimeOut;
				
				DisplayAds.boolNeedSplashAtEnd = boolNeedSplashAtEnd;
				DisplayAds.boolOrientationLandscape = boolOrientationLandscape;
				DisplayAds.iKeepingSplashVisibleTimeOut = iKeepingSplashVisibleTimeOut;
				DisplayAds.iDisplaySkipButtonOnVideoAfterPeriod = iDisplaySkipButtonOnVideoAfterPeriod;
				DisplayAds.strButtonSkipText = strButtonSkipText;
				DisplayAds.strButtonSkipSplashEndText = strButtonSkipSplashEndText;	
				DisplayAds.boolLaunchSplashNotClickable = boolLaunchSplashNotClickable;
				DisplayAds.boolExitSplashNotClickable = boolExitSplashNotClickable;		
				DisplayAds.boolRequiredOnlySplashEnd = boolRequiredOnlySplashEnd;		
				
				Constants.strAdPlacementAtHeader = "";
				Constants.strAdPlacementAtFooter = "";
				
				// Zone flags are strings, not booleans: the start and end zones are set to "1" and
				// the top and bottom zones to "0".
				Constants.strIsStartZoneActive = "1";		
				Constants.strIsEndZoneActive = "1";		
				Constants.strIsTopZoneActive = "0";		
				Constants.strIsBottomZoneActive = "0";		
				
				// Every static setting is assigned before DisplayAds is started, and finish
				// removes this activity so Back does not return to it.
				Intent intent = new Intent();
				intent.setClass(InitiateAdsActivity.this, DisplayAds.class);
				startActivity(intent);
				finish();
				
				/* ends code for adds */
	    
	}

}
