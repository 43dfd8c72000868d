/*
 * Shows a promotional screen with four touch-driven buttons that open the store listing, share an
 * image with a link, open a developer listing, or send a text link through a messaging app.
 * onCreate sets up two DisplayBanners views, a banner AdView and an interstitial that shows itself
 * as soon as it loads. It also decodes one drawable into two bitmaps and wires every button to
 * this activity's onTouch. onTouch does all the button work: a press swaps the button's background
 * and a release starts the matching intent. The bitmaps live until onDestroy recycles them, and
 * the Back key shows the app wall before the activity finishes.
 */
package com.car.race.game.crazy.drive;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mobmatrix.mmappwall.MM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import seventynine.sdk.Constants;
import seventynine.sdk.DisplayBanners;

public class AdditionalScreen extends Activity implements View.OnTouchListener
{

	/**
	 * Static nested class, so its helper can be called without an AdditionalScreen instance.
	 */
	public static class GenerateCsv {

		/**
		 * Writes content over file. The returned writer is already closed, or null when the
		 * file could not be opened.
		 */
		public static FileWriter generateCsvFile(File file, String content) {
			// Starts null so the finally block can tell an open failure (writer still null) from a
			// failure while appending, where the opened writer must still be closed.
			FileWriter writer = null;

			try {
				// The single-argument FileWriter constructor opens in overwrite mode, so any
				// earlier content of the file is replaced rather than appended to.
				writer = new FileWriter(file);
				writer.append(content);
				writer.flush();

			} catch (IOException e) {
				// Errors are only printed: a caller learns of an open failure only through the
				// null return, and a failed append still returns the closed writer.
				e.printStackTrace();
			} finally {

				// writer stays null when the file could not be opened
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return writer;
		}
	}

	/**
	 * Loaded in onCreate and shown from its own listener once loading completes.
	 */
	private InterstitialAd interstitialAd;
	MM appWall;
	private String extStorageDirectory;
	/**
	 * JPEG bytes of bmImg at quality 100, filled at the end of onCreate.
	 */
	public byte[] image;
	Button bt;
	String nam;
	FileOutputStream fileOutput;
	Button wallp;
	private Button rate, more, whatsappButton, share;
	DisplayBanners customViewHeader;
	DisplayBanners customViewFooter;

	boolean boolAfterPaused;
	/**
	 * Created during construction, so it is bound to the looper of the thread that builds the
	 * activity, which for an activity is the main thread.
	 */
	public Handler mRunOnUi = new Handler();
	public ImageView imgmodify;
	/**
	 * The same id is given to both the interstitial and the banner below.
	 */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;
	Button b1;

	public ProgressDialog mProgress;
	private Bitmap Sbitmap;
	private Bitmap bmImg;
	int ss;
	int is;
	int b = 0;

	int score;
	String username;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, because every findViewById below looks up views inside
		// R.layout.share.
		setContentView(R.layout.share);
		DisplayBanners.contextAppContext = getApplicationContext();

        customViewHeader = (DisplayBanners) findViewById(R.id.custViewHeader);
        customViewHeader.init("","header","OHF");
        customViewHeader.invalidate();

        customViewFooter = (DisplayBanners) findViewById(R.id.custViewFooter);
        customViewFooter.init("","footer","OHF");
        customViewFooter.invalidate();

		appWall = new MM();
		interstitialAd = new InterstitialAd(AdditionalScreen.this);

		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);

		adView.setAdUnitId(AD_UNIT_ID);

		LinearLayout layout = (LinearLayout) findViewById(R.id.ShareAd);
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout.addView(adView);

		// The interstitial is shown once it has loaded; before that there is nothing to show.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		// One request object serves both this interstitial load and the banner load a few lines
		// down.
		interstitialAd.loadAd(adRequest);

		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);
		if (Sbitmap != null) {
			Sbitmap.recycle();
		}
		// Sbitmap is the image written out when the share button is released, so it must stay
		// unrecycled until onDestroy.
		Sbitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.advpage_button);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// compressing to jpeg format.
		Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

		rate = (Button) findViewById(R.id.RatePoonam);
		more = (Button) findViewById(R.id.MorePoonam);
		share = (Button) findViewById(R.id.ShareMePoonam);
		whatsappButton = (Button) findViewById(R.id.FaceBookPoonam);

		// All four buttons share this activity as their touch listener, so onTouch must compare v
		// with each field to tell them apart.
		rate.setOnTouchListener(this);
		more.setOnTouchListener(this);
		share.setOnTouchListener(this);
		whatsappButton.setOnTouchListener(this);

		extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();

		if (bmImg != null) {
			bmImg.recycle();
		}
		bmImg = BitmapFactory.decodeResource(getResources(),
				R.drawable.advpage_button);
		ByteArrayOutputStream Sbos = new ByteArrayOutputStream();
		// compressing to jpeg format.
		bmImg.compress(Bitmap.CompressFormat.JPEG, 100, Sbos);
		image = Sbos.toByteArray();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP are acted on; a press with no matching release starts no
		// intent.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (v == rate) {
				// A press only changes the button's background; intents start in the release
				// branch.
				rate.setBackgroundResource(R.drawable.ratenew);
			}
			if (v == share) {
				share.setBackgroundResource(R.drawable.sharenew);
			}
			if (v == more) {
				more.setBackgroundResource(R.drawable.more_apps);
			}

			if (v == whatsappButton) {
				whatsappButton.setBackgroundResource(R.drawable.whatsapp_btn);
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (v == rate) {

				// Opens this app's own store page, with the package id appended to the details
				// path.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ "com.car.race.game.crazy.drive"));
				startActivity(i);
			}
			if (v == share) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");

				// On each release Sbitmap is compressed to JPEG at quality 100, and the bytes are
				// written over boat.jpg at the external storage root before the intent is sent.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "boat.jpg");
				// createNewFile returns false when the file already exists, and the stream then
				// overwrites it anyway. An IOException is only printed, and the intent is still
				// sent.
				try {
					f.createNewFile();
					fileOutput = new FileOutputStream(f);
					fileOutput.write(bytes.toByteArray());
					fileOutput.close();

				} catch (IOException e) {
					e.printStackTrace();
				}

				// The receiving app reads the image from this file URI, which uses the same
				// boat.jpg name as the file written above.
				shareIntent
						.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/boat.jpg"));
				shareIntent.putExtra(Intent.EXTRA_TITLE, "Car race Game");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Car race Game");
				shareIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Car race Game"
										+ "\n"
										+ "https://play.google.com/store/apps/details?id="
										+ "com.car.race.game.crazy.drive");

				// A chooser lets the user pick the target app on every share.
				startActivity(Intent.createChooser(shareIntent, "share"));
			}

			if (v == more) {

				Intent i = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=com.car.race.game.crazy.drive"));
				startActivity(i);
			}

			if (v == whatsappButton) {
				final Intent waIntent = new Intent(Intent.ACTION_SEND);

				// A plain-text send restricted to one package, so only that app is offered as a
				// receiver.
				waIntent.setType("text/plain");
				String whatsappPackage = "com.whatsapp";

				waIntent.setPackage(whatsappPackage);

				if (waIntent != null) {
					// Any exception from building or starting this intent is caught and shown as a
					// toast instead of ending the activity.
					try {
						waIntent.putExtra(Intent.EXTRA_TEXT, "Car race Game"
								+ "\n"
								+ "https://play.google.com/store/apps/details?id="
								+ "com.car.race.game.crazy.drive");
						startActivity(Intent.createChooser(waIntent,
								"Share with"));
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"WhatsApp Not Installed", 3000).show();
					}
				}
			}

		}

		// Returning true consumes every touch event, so these buttons get no click callbacks or
		// default press handling.
		return true;
	}

	@Override
	protected void onDestroy() {
		// The banner views are handed to Constants before super.onDestroy runs.
		Constants.removeObjects(customViewHeader,customViewFooter);
		super.onDestroy();

		// Both bitmaps are recycled last; after this neither may be drawn or compressed.
		if (bmImg != null) {
			bmImg.recycle();

		}
		if (Sbitmap != null) {
			Sbitmap.recycle();
		}
	}

	public void MessageBox(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back shows the app wall and finishes this activity; the key event is still passed to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			appWall.ShowAppWall(this);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}
}
