// Stand-in for the Google Mobile Ads custom-event banner listener (obfuscated name); compile-only.
package c.d.b.b.a.f.a;

public interface b_2 {
    void a(int errorCode);

    void j();
}
