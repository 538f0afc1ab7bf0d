// Stand-in for the support library's PagerAdapter (obfuscated name): the hooks that ViewPager calls.
package b.x.a;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    /** getCount. */
    public abstract int a();

    /** startUpdate. */
    public abstract void b(ViewGroup container);

    /** instantiateItem. */
    public abstract Object a(ViewGroup container, int position);

    /** destroyItem. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** setPrimaryItem. */
    public abstract void b(ViewGroup container, int position, Object object);

    /** finishUpdate. */
    public abstract void a(ViewGroup container);

    /** isViewFromObject. */
    public abstract boolean a(View view, Object object);

    /** saveState. */
    public abstract Parcelable b();

    /** restoreState. */
    public abstract void a(Parcelable state, ClassLoader loader);
}
