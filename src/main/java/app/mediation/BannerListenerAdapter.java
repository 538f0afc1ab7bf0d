/*
 * Extends c.d.b.b.a.b_2 and turns its a(int), d() and e() calls into failure, load and close calls
 * on an AppBrain banner listener.
 */
package app.mediation;

import app.ads.AdErrorReason;
import app.ads.BannerCallback;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

public final class BannerListenerAdapter extends c.d.b.b.a.b_2 {
	/**
	 * Cast to BannerCallback on each call. A listener of another type throws ClassCastException.
	 */
	public final AppBrainBannerAdapter.a_2 listener;

	public BannerListenerAdapter(AdMobAppBrainBannerAdapter adapter,
			AppBrainBannerAdapter.a_2 listener) {
		this.listener = listener;
	}

	/**
	 * For example, code 3 gives NO_FILL, while codes 0 and 2 both give ERROR.
	 */
	@Override
	public final void a(int errorCode) {
		// error code 3 is reported as no fill, everything else as an error
		AdErrorReason reason =
				errorCode == 3 ? AdErrorReason.NO_FILL : AdErrorReason.ERROR;
		((BannerCallback) listener).onAdFailed(reason);
	}

	@Override
	public final void d() {
		((BannerCallback) listener).onAdLoaded();
	}

	@Override
	public final void e() {
		((BannerCallback) listener).onAdClosed();
	}
}
