// Stand-in for the support library's transaction record (obfuscated name): it queues the operations on an android.app.FragmentTransaction.
package b.l.a;

import android.app.FragmentTransaction;

import java.util.ArrayList;

public class a_2 extends B {

    /** Added to the back stack; this stand-in never is. */
    public boolean i;
    /** The manager that began it. */
    public final u a;
    final FragmentTransaction transaction;

    a_2(u manager) {
        a = manager;
        transaction = manager.fragmentManager.beginTransaction();
    }

    @Override
    public B a(int containerViewId, f fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public B a(f fragment) {
        transaction.attach(fragment);
        return this;
    }

    @Override
    public B b(f fragment) {
        transaction.detach(fragment);
        return this;
    }

    /** Puts this record in the lists that u.c(records, isPop) runs. */
    public boolean a(ArrayList<a_2> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }
}
