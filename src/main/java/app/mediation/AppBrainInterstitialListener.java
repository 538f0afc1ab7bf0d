/*
 * Relays each interstitial event from the app's AdListener to an AppBrain interstitial adapter
 * listener. Every method casts the stored listener to InterstitialCallback and calls the matching
 * method. A listener that does not implement that interface therefore fails with
 * ClassCastException on its first event.
 */
package app.mediation;

import app.AdListener;
import app.ads.AdErrorReason;
import app.ads.InterstitialCallback;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

public final class AppBrainInterstitialListener implements AdListener {

	/**
	 * The adapter argument is not kept. Only this listener is used.
	 */
	public final AppBrainInterstitialAdapter.a_2 listener;

	public AppBrainInterstitialListener(AppBrainAppBrainInterstitialAdapter adapter,
			AppBrainInterstitialAdapter.a_2 listener) {
		this.listener = listener;
	}

	/**
	 * alreadyShown is ignored, so a load is reported the same way either way.
	 */
	@Override
	public final void onAdLoaded(boolean alreadyShown) {
		((InterstitialCallback) listener).onAdLoaded();
	}

	@Override
	public final void onAdFailed(AdLoadResult result) {
		// NO_FILL stays NO_FILL. Any other result, including null, becomes ERROR.
		AdErrorReason errorReason =
				result == AdLoadResult.NO_FILL ? AdErrorReason.NO_FILL : AdErrorReason.ERROR;
		((InterstitialCallback) listener).onAdFailed(errorReason);
	}

	@Override
	public final void onAdOpened() {
		((InterstitialCallback) listener).onAdOpened();
	}

	@Override
	public final void onAdClicked() {
		((InterstitialCallback) listener).onAdClicked();
	}

	@Override
	public final void onAdClosed() {
		((InterstitialCallback) listener).onAdClosed();
	}
}
