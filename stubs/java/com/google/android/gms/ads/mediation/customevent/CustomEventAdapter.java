// Stand-in for the Google Mobile Ads custom-event adapter and its listener types (obfuscated nested names); compile-only.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public class CustomEventAdapter {

    public interface a_2 {
        void a(View banner);
    }

    public interface c_2 {
        void a();
    }
}
