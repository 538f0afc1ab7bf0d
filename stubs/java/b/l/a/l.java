// Stand-in for the support library's fragment host (obfuscated name): one per activity, held by its attached fragments.
package b.l.a;

public class l {
}
