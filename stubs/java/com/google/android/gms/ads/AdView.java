// Stand-in for the Google Mobile Ads banner view: an empty view that layouts inflate; it loads and shows no ad,
// and like a banner with no ad it takes no room (a FrameLayout with no child), so the views below it show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    // The same load under the SDK's obfuscated name.
    public void a(c.d.b.b.a.d_2 request) {
    }
}
