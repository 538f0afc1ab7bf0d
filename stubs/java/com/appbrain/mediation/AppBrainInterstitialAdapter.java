// Stand-in for the AppBrain mediation adapter AppBrainInterstitialAdapter and its listener type a_2 (obfuscated name); compile-only.
package com.appbrain.mediation;

public class AppBrainInterstitialAdapter {

    public interface a_2 {
    }
}
