// Stand-in for the Google Mobile Ads initializer (obfuscated name): initializing does nothing.
package c.d.b.b.e.a;

import android.content.Context;

import c.d.b.b.a.d.c_2;

public class QZ {

    public static QZ a() {
        return new QZ();
    }

    public void a(Context context, Object applicationCode, Object settings, c_2 listener) {
    }
}
