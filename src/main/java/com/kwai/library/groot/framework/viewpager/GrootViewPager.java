package com.kwai.library.groot.framework.viewpager;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.kwai.library.groot.framework.viewpager.constant.GrootTargetBoundUpdatedType;

import slidepager.SlidePagerAdapter;

/**
 * The pager of a slide feed. It keeps to its adapter's first and last positions (the target
 * bound): no swipe or jump goes past them.
 */
public class GrootViewPager extends ViewPager {
    private int mFirstBound = 0;
    private int mLastBound = Integer.MAX_VALUE;
    private boolean mBoundPending;
    private float mDownX;
    private int mScrollState = SCROLL_STATE_IDLE;

    public GrootViewPager(Context context) {
        super(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                if (state == SCROLL_STATE_IDLE && mBoundPending) {
                    updateTargetBound(GrootTargetBoundUpdatedType.IMMEDIATELY);
                }
            }
        });
    }

    /** Takes the adapter's first and last positions as the bound, now or once the scroll ends. */
    public void updateTargetBound(GrootTargetBoundUpdatedType type) {
        if (type == GrootTargetBoundUpdatedType.ON_SCROLL_END && mScrollState != SCROLL_STATE_IDLE) {
            mBoundPending = true;
            return;
        }
        mBoundPending = false;
        if (getAdapter() instanceof SlidePagerAdapter) {
            SlidePagerAdapter<?> adapter = (SlidePagerAdapter<?>) getAdapter();
            mFirstBound = adapter.getFirstPosition();
            mLastBound = adapter.getLastPosition();
        }
    }

    /**
     * Moves to item, held within the bound. With always set, the page's selection is told again
     * even when the pager already shows it.
     */
    public void setCurrentItem(int item, boolean smoothScroll, boolean always) {
        int target = Math.max(mFirstBound, Math.min(item, mLastBound));
        if (always && target == getCurrentItem() && getAdapter() instanceof SlidePagerAdapter) {
            ((SlidePagerAdapter<?>) getAdapter()).onItemSelected(target);
            return;
        }
        super.setCurrentItem(target, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(Math.max(mFirstBound, Math.min(item, mLastBound)), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A swipe that would leave the bound is not taken. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            if ((dx > 0 && getCurrentItem() <= mFirstBound) || (dx < 0 && getCurrentItem() >= mLastBound)) {
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }
}
