// Stand-in for the AppBrain SDK's start call (obfuscated name): starting does nothing.
package c.b.c;

import c.b.e_2;

public class m {
    public static void a(e_2 settings) {
    }
}
