package app.ads;

/** Receives the interstitial events of a mediation adapter. */
public interface InterstitialCallback {

    void onAdLoaded();

    void onAdFailed(AdErrorReason reason);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
