// Stand-in for a Google Mobile Ads listener base (obfuscated name); compile-only.
package c.d.b.b.a.g;

public abstract class a_2 {
    public abstract void a();
}
