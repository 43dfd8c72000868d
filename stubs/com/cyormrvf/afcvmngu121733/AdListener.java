// Stand-in for the app-wall ad SDK's listener, which no registry serves. It serves no ads.
package com.cyormrvf.afcvmngu121733;

public interface AdListener {
	enum AdType {
		appwall, smartwall
	}

	void onAdCached(AdType adType);

	void noAdAvailableListener();

	void onAdError(String reason);

	void onSDKIntegrationError(String reason);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();
}
