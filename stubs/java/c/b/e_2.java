// Stand-in for the AppBrain SDK's start settings (obfuscated name): it holds nothing.
package c.b;

import android.content.Context;

public class e_2 {
    public e_2(Context context) {
    }
}
