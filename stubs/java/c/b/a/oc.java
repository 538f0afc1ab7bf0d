// Stand-in for the AppBrain SDK's state (obfuscated name): b() chooses between the two interstitial paths; both show nothing.
package c.b.a;

public class oc {
    public static final oc a = new oc();

    public boolean b() {
        return false;
    }
}
