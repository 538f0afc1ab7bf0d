// Stand-in for the Google Mobile Ads initialization-complete listener (obfuscated name); compile-only.
package c.d.b.b.a.d;

public interface c_2 {
    void a(b_2 status);
}
