// Stand-in for the Google Mobile Ads custom-event interstitial listener (obfuscated name); compile-only.
package c.d.b.b.a.f.a;

public interface d {
    void l();

    void a(int errorCode);

    void j();

    void k();
}
