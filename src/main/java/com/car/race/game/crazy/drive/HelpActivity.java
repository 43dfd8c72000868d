/*
 * Shows the help layout in portrait, calls callAppWall on a new MA object and loads a banner into
 * the HelpAd container. onDestroy destroys the banner before the activity is torn down. Back tries
 * a cached app wall; only if that throws does it open GameMenu, and super then applies the default
 * Back handling.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.cyormrvf.afcvmngu121733.AdListener;
import com.cyormrvf.afcvmngu121733.MA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends Activity implements AdListener {
	MA ma;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.help);
		if (ma == null) {
			ma = new MA(this, this, true);
		}
		ma.callAppWall();
		AdRequest adRequest = new AdRequest.Builder().build();

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		LinearLayout advBanner = (LinearLayout) findViewById(R.id.HelpAd);
		advBanner.addView(adView);
		adView.loadAd(adRequest);

	}

	@Override
	protected void onDestroy() {
		// adView is always set in onCreate, so it is non-null here.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				ma.showCachedAd(this, AdListener.AdType.appwall);
			} catch (Exception e) {
				Intent intent = new Intent(HelpActivity.this, GameMenu.class);
				startActivity(intent);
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
