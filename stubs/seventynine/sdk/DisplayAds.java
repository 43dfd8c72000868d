// Stand-in for the seventynine ad SDK's splash activity, which no registry serves. It serves no
// ads: it opens the activity named by strFirstActivityPath and finishes.
package seventynine.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DisplayAds extends Activity {
	public static String strFirstActivityPath;
	public static String strBannerTypeStart;
	public static String strBannerTypeEnd;
	public static int iTimeStart;
	public static boolean boolNeedSplashAtEnd;
	public static boolean boolOrientationLandscape;
	public static int iKeepingSplashVisibleTimeOut;
	public static int iDisplaySkipButtonOnVideoAfterPeriod;
	public static String strButtonSkipText;
	public static String strButtonSkipSplashEndText;
	public static boolean boolLaunchSplashNotClickable;
	public static boolean boolExitSplashNotClickable;
	public static boolean boolRequiredOnlySplashEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent().setClassName(this, strFirstActivityPath));
		finish();
	}
}
