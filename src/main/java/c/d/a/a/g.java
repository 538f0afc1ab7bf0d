/*
 * Holds an AbstractAdViewAdapter. When a() runs and both static accessors on that adapter return
 * non-null, it takes the Bundle from b(adapter).a.a() and passes it to a() on
 * AbstractAdViewAdapter.a(adapter), cast to Bg.
 */
package c.d.a.a;

import android.os.Bundle;

import c.d.b.b.a.g.a_2;
import c.d.b.b.e.a.Bg;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class g extends a_2 {

    public final AbstractAdViewAdapter a;

    public g(AbstractAdViewAdapter abstractAdViewAdapter) {
        a = abstractAdViewAdapter;
    }

    @Override
    public final void a() {
        if (AbstractAdViewAdapter.b(a) != null && AbstractAdViewAdapter.a(a) != null) {
            Bundle bundle = AbstractAdViewAdapter.b(a).a.a();
            ((Bg) AbstractAdViewAdapter.a(a)).a(bundle);
        }
    }
}
