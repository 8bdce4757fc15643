/*
 * Extends ViewPager so that, while pull-to-refresh is on and the current page is the first valid
 * one, every touch event is also handed to an interceptor before the pager handles it as usual.
 */
package pagerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import galroro.PageSelectionListener;

import touch.TouchEventListener;

/**
 * The view pager that a slide-play page swipes through.
 */
public class SlidePlayPagerView extends ViewPager {
    public SlidePlayPagerView(Context context) {
        super(context);
    }

    public SlidePlayPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first page that holds an item; pull-to-refresh works only there. */
    public int firstValidItemPosition;
    public boolean enablePullToRefresh;
    public TouchEventListener pullRefreshInterceptor;

    public int getFirstValidItemPosition() {
        return firstValidItemPosition;
    }

    /**
     * The listener is registered as an ordinary ViewPager page-change listener.
     */
    public void addPageSelectionListener(PageSelectionListener listener) {
        addOnPageChangeListener(listener);
    }

    public void setPullRefreshInterceptor(TouchEventListener interceptor) {
        pullRefreshInterceptor = interceptor;
    }

    /**
     * An interceptor set later does not get this flag until this method runs again.
     */
    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
        if (pullRefreshInterceptor != null) {
            pullRefreshInterceptor.setRefreshEnabled(enable);
        }
    }

    /** On the first valid page a pull also goes to the refresh interceptor. */
    public boolean pullsToRefresh() {
        // With firstValidItemPosition 1, this holds only while item 1 is shown; on items 0 and 2
        // the pager handles the pull alone.
        return enablePullToRefresh && pullRefreshInterceptor != null && getCurrentItem() == firstValidItemPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The interceptor's answer is not used; the pager's own result decides whether the event
        // is taken.
        if (pullsToRefresh()) {
            pullRefreshInterceptor.interceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullsToRefresh()) {
            pullRefreshInterceptor.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
