// Stand-in for the support library's FragmentManagerImpl (obfuscated name): it runs the records on the activity's android.app.FragmentManager.
package b.l.a;

import android.app.FragmentManager;

import java.util.ArrayList;

public class u extends m {

    final FragmentManager fragmentManager;
    /** The host, destroyed and executing flags. */
    public l s;
    public boolean z;
    public boolean h;
    /** The records to run, and whether each is a pop. */
    public ArrayList<a_2> B = new ArrayList<a_2>();
    public ArrayList<Boolean> C = new ArrayList<Boolean>();

    u(h activity) {
        fragmentManager = activity.getFragmentManager();
        s = activity.host;
    }

    @Override
    public B a() {
        return new a_2(this);
    }

    @Override
    public f a(String tag) {
        return (f) fragmentManager.findFragmentByTag(tag);
    }

    /** Prepares to run records; Android's manager checks its own state when they run. */
    public void c(boolean allowStateLoss) {
    }

    /** Runs the records now. */
    public void c(ArrayList<a_2> records, ArrayList<Boolean> isPop) {
        for (a_2 record : records) {
            record.transaction.commitNowAllowingStateLoss();
        }
    }

    /** Clears what one run left. */
    public void f() {
        h = false;
        B.clear();
        C.clear();
    }

    /** Nothing is deferred here. */
    public void n() {
    }

    public void e() {
    }
}
