/*
 * Adapts the app's banner AdEventListener results to an AdMob custom event callback.
 */
package app.mediation;

import app.AdEventListener;
import app.AdSource;

import com.appbrain.mediation.AdmobAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

/** Forwards banner events to an AdMob custom event listener. */
public final class AdmobEventForwarder implements AdEventListener {
	public final c.d.b.b.a.f.a.b_2 callback;
	/**
	 * This AdSource is handed to the callback on a successful load. The adapter argument is not
	 * stored.
	 */
	public final AdSource result;

	public AdmobEventForwarder(AdmobAdapter adapter, c.d.b.b.a.f.a.b_2 callback,
			AdSource result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public final void onLoadResult(boolean success) {
		// On success, the stored AdSource is passed through a cast to CustomEventAdapter.a_2. On
		// failure, 3 is always sent, the same code AdmobAdListener sends for NO_FILL.
		if (success) {
			((CustomEventAdapter.a_2) callback).a(result);
		} else {
			callback.a(3);
		}
	}

	@Override
	public final void onAdOpened() {
		callback.j();
	}
}
