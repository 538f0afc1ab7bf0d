// Stand-in for the AppBrain mediation adapter AppBrainAppBrainBannerAdapter; compile-only.
package com.appbrain.mediation;

public class AppBrainAppBrainBannerAdapter {
}
