// Stand-in for the AppBrain SDK's interstitial (obfuscated name): it shows no ad and starts nothing.
package c.b.a;

import android.content.Context;

public class Kb {
    public static final Kb a = new Kb();

    public void a(Context context) {
    }
}
