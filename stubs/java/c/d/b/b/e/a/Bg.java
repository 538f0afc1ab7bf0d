// Stand-in for a Google Mobile Ads internal listener (obfuscated name); compile-only.
package c.d.b.b.e.a;

import android.os.Bundle;

public class Bg {
    public void a(Bundle extras) {
    }
}
