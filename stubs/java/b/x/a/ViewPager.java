// Stand-in for the support library's ViewPager (the code never names it, so it keeps a plain name): it shows the
// current page of its adapter and switches on setCurrentItem; it keeps only that page and has no touch paging.
package b.x.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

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
            requestLayout();
        }
        currentItem = item;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Only the current page's view is measured and laid out; any other child keeps no size.
    private View currentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.a(getChildAt(i), currentPage)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        View page = currentView();
        if (page != null) {
            page.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View page = currentView();
        if (page != null) {
            page.layout(0, 0, right - left, bottom - top);
        }
    }
}
