// Stand-in for the Google Mobile Ads initialization status (obfuscated name); compile-only.
package c.d.b.b.a.d;

public class b_2 {
}
