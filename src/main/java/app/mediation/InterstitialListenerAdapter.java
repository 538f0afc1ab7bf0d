/*
 * Extends c.d.b.b.a.b_2 and maps its a(), a(int), c(), d() and e() calls to load, failure, open,
 * click and close calls on an AppBrain interstitial listener.
 */
package app.mediation;

import app.ads.AdErrorReason;
import app.ads.InterstitialCallback;

import com.appbrain.mediation.AdMobAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

public final class InterstitialListenerAdapter extends c.d.b.b.a.b_2 {
	/**
	 * The adapter argument is not stored. The listener is cast to InterstitialCallback on every
	 * call, so a listener of another type throws ClassCastException on the first callback.
	 */
	public final AppBrainInterstitialAdapter.a_2 listener;

	public InterstitialListenerAdapter(AdMobAppBrainInterstitialAdapter adapter,
			AppBrainInterstitialAdapter.a_2 listener) {
		this.listener = listener;
	}

	@Override
	public final void a() {
		((InterstitialCallback) listener).onAdLoaded();
	}

	/**
	 * For example, code 3 gives NO_FILL, while codes 0 and 1 both give ERROR.
	 */
	@Override
	public final void a(int errorCode) {
		// error code 3 is reported as no fill, everything else as an error
		AdErrorReason reason =
				errorCode == 3 ? AdErrorReason.NO_FILL : AdErrorReason.ERROR;
		((InterstitialCallback) listener).onAdFailed(reason);
	}

	@Override
	public final void c() {
		((InterstitialCallback) listener).onAdOpened();
	}

	@Override
	public final void d() {
		((InterstitialCallback) listener).onAdClicked();
	}

	@Override
	public final void e() {
		((InterstitialCallback) listener).onAdClosed();
	}
}
