// Stand-in for the Google Mobile Ads ad listener base (obfuscated name); compile-only, no ad ever calls it.
package c.d.b.b.a;

public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
