/*
 * A ViewPager whose paging stays off until setScrollable(true): while off, interception, touch
 * handling and horizontal-scroll queries all return false, though touches are still dispatched to
 * children. While on, a press asks the parent not to intercept, and a rightward move on the first
 * page hands interception back to the parent.
 */
package app.ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScrollControlViewPager extends ViewPager {
    public int lastTouchX;
    public boolean scrollable = false;

    public ScrollControlViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollControlViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return super.dispatchTouchEvent(ev);
        }
        // lastTouchX is only updated while scrollable, so the first move after enabling compares
        // with the last x seen before.
        int touchX = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dX = touchX - lastTouchX;//判断手指左右滑动
                if (getCurrentItem() == 0 && dX > 0) {//如果是最左边并且向右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);//允许父控件拦截
                }
                break;
            case MotionEvent.ACTION_DOWN: {//如果是手指按下
                getParent().requestDisallowInterceptTouchEvent(true);//通知父控件勿拦截
                break;
            }
        }
        //更新坐标
        lastTouchX = touchX;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!scrollable) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrollable false the && short-circuits, so ViewPager never sees the event.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
