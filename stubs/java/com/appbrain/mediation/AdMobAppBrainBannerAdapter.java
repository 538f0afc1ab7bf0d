// Stand-in for the AppBrain mediation adapter AdMobAppBrainBannerAdapter; compile-only.
package com.appbrain.mediation;

public class AdMobAppBrainBannerAdapter {
}
