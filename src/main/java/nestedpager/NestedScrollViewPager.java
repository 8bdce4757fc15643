package nestedpager;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.pager.ScrollControlViewPager;

/**
 * A pager under a collapsing header: the header hands it the scroll it does not take
 * (scrollChildBy) and tells it when to stop its pages' nested scrolling.
 */
public class NestedScrollViewPager extends ScrollControlViewPager {

    public NestedScrollViewPager(Context context) {
        super(context);
    }

    public NestedScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scroll left over by the header; the pager itself does not move (pages say what scrolls). */
    public void scrollChildBy(int x, int y) {
    }

    /** Stops the nested scrolling of the current page (pages say what scrolls). */
    public void stopChildNestedScroll() {
    }
}
