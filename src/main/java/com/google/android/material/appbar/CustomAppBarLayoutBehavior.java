package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * App bar behavior of a header whose collapse range is set from outside: the header collapses by
 * at most its scrollable size (0: the app bar's own range), and not at all while it sticks.
 * Listeners hear each new offset and the end of a nested scroll.
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /** Hears the end of a nested scroll of the header. */
    public interface OnScrollStopListener {
        void onScrollStop();
    }

    /** Hears each offset the header is moved to (0 expanded, negative as it collapses). */
    public interface OnOffsetListener {
        void onOffsetChanged(int offset);
    }

    public int minHeight;
    public int headerHeight;
    public int scrollableSize;
    public boolean sticky;
    public int pullRefreshType;
    public boolean reboundEnabled;
    public int reboundMaxHeight;
    public OnScrollStopListener scrollStopListener;
    public OnOffsetListener offsetListener;

    public CustomAppBarLayoutBehavior() {
    }

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the height the header keeps when collapsed. */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /** Takes the measured header height and lays the coordinator out again with it. */
    public void setHeaderHeight(CoordinatorLayout parent, int height) {
        headerHeight = height;
        if (parent != null) {
            parent.requestLayout();
        }
    }

    /** How far the header may collapse (0: the app bar's own range). */
    public int getScrollableSize() {
        return scrollableSize;
    }

    public void setScrollableSize(int scrollableSize) {
        this.scrollableSize = scrollableSize;
    }

    /** Pull-refresh type of the page (2 turns the rebound on). */
    public void setPullRefreshType(int type) {
        pullRefreshType = type;
    }

    public void setReboundEnabled(boolean enabled) {
        reboundEnabled = enabled;
    }

    public void setReboundMaxHeight(int maxHeight) {
        reboundMaxHeight = maxHeight;
    }

    /** A sticking header stays where it is and does not collapse. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setOnScrollStopListener(OnScrollStopListener listener) {
        scrollStopListener = listener;
    }

    public void setOnOffsetListener(OnOffsetListener listener) {
        offsetListener = listener;
    }

    @Override
    int setHeaderTopBottomOffset(CoordinatorLayout parent, AppBarLayout header, int newOffset, int minOffset,
            int maxOffset) {
        if (sticky) {
            minOffset = Math.max(minOffset, getTopAndBottomOffset());
        } else if (scrollableSize > 0) {
            minOffset = Math.max(minOffset, -scrollableSize);
        }
        int before = getTopAndBottomOffset();
        int consumed = super.setHeaderTopBottomOffset(parent, header, newOffset, minOffset, maxOffset);
        if (offsetListener != null && before != getTopAndBottomOffset()) {
            offsetListener.onOffsetChanged(getTopAndBottomOffset());
        }
        return consumed;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout header, View target,
            int type) {
        super.onStopNestedScroll(parent, header, target, type);
        if (scrollStopListener != null) {
            scrollStopListener.onScrollStop();
        }
    }
}
