// Stand-in for the support library's FragmentTransaction (obfuscated name).
package b.l.a;

public abstract class B {

    /** add(containerViewId, fragment, tag). */
    public abstract B a(int containerViewId, f fragment, String tag);

    /** attach. */
    public abstract B a(f fragment);

    /** detach. */
    public abstract B b(f fragment);
}
