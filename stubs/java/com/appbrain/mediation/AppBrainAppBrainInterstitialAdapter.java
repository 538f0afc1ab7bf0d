// Stand-in for the AppBrain mediation adapter AppBrainAppBrainInterstitialAdapter; compile-only.
package com.appbrain.mediation;

public class AppBrainAppBrainInterstitialAdapter {
}
