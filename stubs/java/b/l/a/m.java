// Stand-in for the support library's FragmentManager (obfuscated name).
package b.l.a;

public abstract class m {

    /** beginTransaction. */
    public abstract B a();

    /** findFragmentByTag. */
    public abstract f a(String tag);
}
