// Stand-in for the AppBrain SDK's other interstitial path (obfuscated name): it shows no ad and starts nothing.
package c.b.a;

import android.content.Context;

public class Ca {
    public void a(Context context) {
    }
}
