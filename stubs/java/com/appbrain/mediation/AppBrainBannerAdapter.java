// Stand-in for the AppBrain mediation adapter AppBrainBannerAdapter and its listener type a_2 (obfuscated name); compile-only.
package com.appbrain.mediation;

public class AppBrainBannerAdapter {

    public interface a_2 {
    }
}
