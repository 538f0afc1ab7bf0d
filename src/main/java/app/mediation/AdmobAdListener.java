/*
 * Adapts the app's interstitial AdListener events to an AdMob custom event callback, calling one
 * callback method for each event.
 */
package app.mediation;

import app.AdListener;

import com.appbrain.mediation.AdmobAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

/** Forwards interstitial events to an AdMob custom event listener. */
public final class AdmobAdListener implements AdListener {
	/**
	 * The adapter passed to the constructor is not kept. Only this callback receives events.
	 */
	public final c.d.b.b.a.f.a.d callback;

	public AdmobAdListener(AdmobAdapter adapter, c.d.b.b.a.f.a.d callback) {
		this.callback = callback;
	}

	@Override
	public final void onAdLoaded(boolean alreadyShown) {
		callback.l();
	}

	@Override
	public final void onAdFailed(AdLoadResult result) {
		// 3 reports no fill, 0 any other failure
		int admobResult = result == AdListener.AdLoadResult.NO_FILL ? 3 : 0;
		// Any result other than NO_FILL, including null, reaches this call as 0.
		callback.a(admobResult);
	}

	@Override
	public final void onAdOpened() {
		callback.j();
	}

	/**
	 * The click goes through a cast to CustomEventAdapter.c_2, which throws ClassCastException if
	 * the callback is not of that type.
	 */
	@Override
	public final void onAdClicked() {
		((CustomEventAdapter.c_2) callback).a();
	}

	@Override
	public final void onAdClosed() {
		callback.k();
	}

}
