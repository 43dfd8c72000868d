// Stand-in for the app-wall ad SDK, which no registry serves. It serves no ads: no ad is ever
// cached, so showCachedAd always throws and the callers take their own way on.
package com.cyormrvf.afcvmngu121733;

import android.app.Activity;

public class MA {
	private final AdListener listener;

	public MA(Activity activity, AdListener listener, boolean caching) {
		this.listener = listener;
	}

	public void callAppWall() {
		listener.noAdAvailableListener();
	}

	public void callSmartWallAd() {
		listener.noAdAvailableListener();
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) {
		throw new IllegalStateException("No " + adType + " ad is cached");
	}
}
