// Stand-in for the AppBrain mediation adapter AdMobAppBrainInterstitialAdapter; compile-only.
package com.appbrain.mediation;

public class AdMobAppBrainInterstitialAdapter {
}
