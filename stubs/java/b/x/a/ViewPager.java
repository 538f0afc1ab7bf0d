// Stand-in for the support library's ViewPager (the code never names it, so it keeps a plain name): it shows the
// current page of its adapter and switches on setCurrentItem; it keeps only that page and has no touch paging.
package b.x.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private a_2 adapter;
    private int currentItem;
    private Object currentPage;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int item) {
        if (adapter != null && (currentPage == null || item != currentItem)) {
            adapter.b(this);
            if (currentPage != null) {
                adapter.a(this, currentItem, currentPage);
            }
            currentPage = adapter.a(this, item);
            adapter.b(this, item, currentPage);
            adapter.a(this);
        }
        currentItem = item;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
