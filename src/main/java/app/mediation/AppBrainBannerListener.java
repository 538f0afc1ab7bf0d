/*
 * Relays the app's banner load and open events to an AppBrain banner adapter listener, casting the
 * listener to BannerCallback on each call.
 */
package app.mediation;

import app.AdEventListener;
import app.ads.AdErrorReason;
import app.ads.BannerCallback;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

/** Forwards banner events to an AppBrain banner adapter listener. */
public final class AppBrainBannerListener implements AdEventListener {

	/**
	 * The adapter argument is not kept. A listener that does not implement BannerCallback throws
	 * ClassCastException on its first event.
	 */
	public final AppBrainBannerAdapter.a_2 listener;

	public AppBrainBannerListener(AppBrainAppBrainBannerAdapter adapter,
			AppBrainBannerAdapter.a_2 listener) {
		this.listener = listener;
	}

	/**
	 * An open event is passed on as onAdClosed.
	 */
	@Override
	public final void onAdOpened() {
		((BannerCallback) listener).onAdClosed();
	}

	@Override
	public final void onLoadResult(boolean success) {
		// The boolean carries no cause, so every failed load is reported as NO_FILL.
		if (success) {
			((BannerCallback) listener).onAdLoaded();
		} else {
			((BannerCallback) listener).onAdFailed(AdErrorReason.NO_FILL);
		}
	}
}
