// Stand-in for the AppBrain mediation adapter AdmobAdapter; compile-only.
package com.appbrain.mediation;

public class AdmobAdapter {
}
