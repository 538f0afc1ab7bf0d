// Stand-in for the Google Mobile Ads ad request under its obfuscated name (a_2 is its builder, a() builds): an empty value.
package c.d.b.b.a;

public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
