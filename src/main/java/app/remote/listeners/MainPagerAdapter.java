/*
 * Feeds four page objects, created once in the constructor in order JoystickLayoutFragment2,
 * LayoutFragment, InfoFragment and JoystickLayoutFragment, to its base class by position. A page
 * is first looked up in fragmentManager under a tag from makeSwitcherTag and only taken from the
 * list when that lookup returns null. A single currentTransaction is created lazily by whichever
 * method needs it first and set back to null by a(ViewGroup). currentPrimaryItem tracks the page
 * last made primary, so the previous one can have its flags turned off.
 */
package app.remote.listeners;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends b.x.a.a_2 {

    public final b.l.a.m fragmentManager;
    public b.l.a.B currentTransaction = null;
    public b.l.a.f currentPrimaryItem = null;
    /**
     * The list holds the only instance of each page, so index 0 to 3 always yields the same
     * object.
     */
    public List<b.l.a.f> fragments;

    public MainPagerAdapter(b.l.a.m fm) {
        fragmentManager = fm;
        fragments = new ArrayList<b.l.a.f>();
        fragments.add(new JoystickLayoutFragment2());
        fragments.add(new LayoutFragment());
        fragments.add(new InfoFragment());
        fragments.add(new JoystickLayoutFragment());

    }

    // Attaches the page's fragment if the manager already holds it under its tag, else adds it.
    @Override
    public Object a(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.a();
        }
        // The tag depends on both container id and position. For example, container id 7 and
        // position 1 give "android:switcher:7:1".
        String tag = makeSwitcherTag(container.getId(), position);
        b.l.a.f fragment = fragmentManager.a(tag);
        if (fragment != null) {
            currentTransaction.a(fragment);
        } else {
            // position must lie between 0 and 3, or get throws IndexOutOfBoundsException.
            fragment = fragments.get(position);
            currentTransaction.a(container.getId(), fragment, tag);
        }
        // Any page that is not currentPrimaryItem gets d(false) and e(false), the same pair the
        // primary-switch method below gives to the page it replaces.
        if (fragment != currentPrimaryItem) {
            fragment.d(false);
            fragment.e(false);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.a();
        }
        currentTransaction.b((b.l.a.f) object);
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        b.l.a.f fragment = (b.l.a.f) object;
        // Nothing changes when the same page is passed again, so the flag calls run only when the
        // primary page actually changes.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.d(false);
                currentPrimaryItem.e(false);
            }
            fragment.d(true);
            fragment.e(true);
            currentPrimaryItem = fragment;
        }
    }

    // Commits the pending transaction right away, allowing state loss.
    @Override
    public void a(ViewGroup container) {
        // Without a pending transaction this does nothing.
        if (currentTransaction != null) {
            b.l.a.a_2 record = (b.l.a.a_2) currentTransaction;
            if (record.i) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            b.l.a.u manager = record.a;
            if (manager.s != null && !manager.z) {
                manager.c(true);
                record.a(manager.B, manager.C);
                manager.h = true;
                try {
                    manager.c(manager.B, manager.C);
                } finally {
                    // f() sits in finally so it runs even if c throws.
                    manager.f();
                }
                manager.n();
                manager.e();
            }
            // currentTransaction is cleared even when the inner block was skipped, so the next
            // call always starts a fresh one.
            currentTransaction = null;
        }
    }

    @Override
    public boolean a(View view, Object object) {
        // This is a reference comparison, so it is true only when the page's G field is this exact
        // view instance.
        return ((b.l.a.f) object).G == view;
    }

    @Override
    public int a() {
        // Always 4, since the list is filled only in the constructor.
        return fragments.size();
    }

    /**
     * Nothing is saved or restored, since this method is empty and b() returns null.
     */
    @Override
    public void a(Parcelable savedState, ClassLoader loader) {
    }

    @Override
    public Parcelable b() {
        return null;
    }

    @Override
    public void b(ViewGroup container) {

        // Tags embed container.getId(), so a container without an id is rejected here.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    public static String makeSwitcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
