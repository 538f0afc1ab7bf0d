package app.ads;

/** Receives the banner events of a mediation adapter. */
public interface BannerCallback {

    void onAdLoaded();

    void onAdFailed(AdErrorReason reason);

    void onAdClosed();
}
