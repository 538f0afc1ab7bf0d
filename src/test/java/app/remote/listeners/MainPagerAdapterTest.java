/*
 * Drives MainPagerAdapter inside a NonSwipeableViewPager, moving pages only with setCurrentItem.
 * It checks that the pager holds just the current page's fragment view, that the page at index 2
 * has a button starting MainProcurarServidores, and that going back to page 1 shows its fragment
 * again.
 */
package app.remote.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenrerio.maxremote.NonSwipeableViewPager;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.MainProcurarServidores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainPagerAdapterTest {

    @Test
    public void pagerShowsTheCurrentPageAndTheServerPageOpensTheSearch() {
        b.l.a.h activity = Robolectric.buildActivity(b.l.a.h.class).setup().get();
        activity.setContentView(R.layout.activity_tutorial);
        NonSwipeableViewPager pager = (NonSwipeableViewPager) activity.findViewById(R.id.tutorialViewPager);
        MainPagerAdapter adapter = new MainPagerAdapter(activity.d());
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        assertShown(pager, adapter.fragments.get(1));

        pager.setCurrentItem(2);
        b.l.a.f info = adapter.fragments.get(2);
        assertShown(pager, info);
        info.G.findViewById(R.id.btn_procurarservidores).performClick();
        assertEquals(MainProcurarServidores.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back to a page seen before: its fragment is found by its tag and attached again.
        pager.setCurrentItem(1);
        assertShown(pager, adapter.fragments.get(1));
    }

    private static void assertShown(NonSwipeableViewPager pager, b.l.a.f page) {
        // Idling the main looper lets work posted by setCurrentItem run before the pager's
        // children are counted.
        ShadowLooper.idleMainLooper();
        // One child only: the test expects the pager to hold the current page and no neighbours.
        assertEquals(1, pager.getChildCount());
        View view = pager.getChildAt(0);
        // A width above zero shows the view has been laid out, not merely added to the pager.
        assertTrue(view == page.G && view.isShown() && view.getWidth() > 0);
    }
}
