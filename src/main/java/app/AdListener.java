package app;

/** Interstitial events: loaded, failed, opened, clicked and closed. */
public interface AdListener {

	enum AdLoadResult {
		NO_FILL, ERROR
	}

	void onAdLoaded(boolean alreadyShown);

	void onAdFailed(AdLoadResult result);

	void onAdOpened();

	void onAdClicked();

	void onAdClosed();
}
