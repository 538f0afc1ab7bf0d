// Stand-in for the Google Mobile Ads mediation adapter base; compile-only, it holds no ad, so both accessors give null.
package com.google.ads.mediation;

import android.os.Bundle;

public abstract class AbstractAdViewAdapter {

    public static Object a(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static Ad b(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static class Ad {
        public Extras a;
    }

    public interface Extras {
        Bundle a();
    }
}
