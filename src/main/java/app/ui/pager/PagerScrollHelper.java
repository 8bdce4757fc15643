/*
 * Turns RecyclerView scroll states and scroll deltas into pager events (state changes, page
 * selected, page scrolled) sent to one OnPageScrollListener. slideState tracks the helper's own
 * phase and scrollState the last state actually dispatched, so repeats and programmatic jumps can
 * be filtered. After a release that moved content, the next onScrolled picks the target page from
 * the scroll direction; once the page rests at zero offset, idle is dispatched and reset runs.
 * SnapPagerView.setCurrent writes slideState and targetPosition directly to drive the same steps.
 */
package app.ui.pager;

import static androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING;
import static androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE;
import static androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class PagerScrollHelper extends RecyclerView.OnScrollListener {
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    public final String tag = PagerScrollHelper.class.getSimpleName();

    /**
     * A single reused instance: computeOffset overwrites and returns it, so read its fields before
     * the next call.
     */
    public PageOffsetInfo pageInfo;

    @NonNull
    public final LinearLayoutManager layoutManager;

    /**
     * Internal phase: idle, dragging, or 3, which SnapPagerView.setCurrent sets for a programmatic
     * jump.
     */
    public int slideState;
    public int scrollState;

    /**
     * Page on which the drag began; a page-selected event fires only when the landing page differs
     * from it.
     */
    public int dragStartPosition;
    public int targetPosition;
    /**
     * Set on a release that moved content; the next onScrolled consumes it to choose
     * targetPosition.
     */
    public boolean pendingSettle;
    /**
     * Set by every onScrolled and cleared when a release starts settling, so it tells whether
     * content has moved since.
     */
    public boolean dragging;

    public SnapPagerView.OnPageScrollListener listener;

    public PagerScrollHelper(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        pageInfo = new PageOffsetInfo();
        reset();
    }

    public boolean isIdle() {
        return slideState == SCROLL_STATE_IDLE;
    }

    public final void reset() {
        slideState = SCROLL_STATE_IDLE;
        scrollState = SCROLL_STATE_IDLE;
        pageInfo.reset();
        dragStartPosition = -1;
        targetPosition = -1;
        pendingSettle = false;
        dragging = false;
    }

    /**
     * Dispatches a new scroll state to the listener. Skipped when the state is unchanged, or while a
     * programmatic page change is pending and the reported state is still idle.
     */
    public final void dispatchScrollState(int state) {
        // For example, setCurrent from rest sets slideState to 3 and asks for SETTLING;
        // scrollState is still IDLE, so nothing is sent.
        if (slideState == 3 && scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (listener != null) {
            listener.onScrollStateChanged(state);
        }
    }

    public final void dispatchPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    public final void dispatchPageScrolled(int position, float offset, int pixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, pixels);
        }
    }

    public final int getCurrentPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Measures how far the first visible page's leading edge, less its margin, lies before the
     * start: a vertical page 1000 high with top -250 gives pixels 250 and offset 0.25.
     */
    public final PageOffsetInfo computeOffset() {
        PageOffsetInfo pageInfo = this.pageInfo;
        int currentPosition = getCurrentPosition();
        pageInfo.position = currentPosition;
        if (currentPosition == -1) {
            pageInfo.reset();
            return pageInfo;
        }

        View currentView = layoutManager.findViewByPosition(currentPosition);
        if (currentView == null) {
            pageInfo.reset();
            return pageInfo;
        }

        //获取当前页实际坐标偏移
        final ViewGroup.MarginLayoutParams lp = currentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) currentView.getLayoutParams() : EMPTY_MARGINS;

        final boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        final int size;
        final int currentTop;
        if (horizontal) {
            size = currentView.getWidth();
            // In RTL the leading edge is the right one: a 1080-wide page whose right edge sits at
            // 1620 gives currentTop -540, so pixels 540.
            if (isRtl()) {
                currentTop = size - currentView.getRight() - lp.rightMargin;
            } else {
                currentTop = currentView.getLeft() - lp.leftMargin;
            }
        } else {
            size = currentView.getHeight();
            currentTop = currentView.getTop() - lp.topMargin;
        }
        int positionOffsetPixels = -currentTop;
        pageInfo.pixels = positionOffsetPixels;
        if (positionOffsetPixels < 0) {
            throw new IllegalStateException(String.format(Locale.US,
                    "Page can only be offset by a positive amount, not by %d", pageInfo.pixels));
        }
        pageInfo.offset = size == 0 ? 0f : (float) positionOffsetPixels / size;
        return pageInfo;
    }

    public final boolean isRtl() {
        return layoutManager.getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static final class PageOffsetInfo {
        public int pixels;
        public float offset;
        public int position;

        public PageOffsetInfo reset() {
            position = -1;
            offset = 0;
            pixels = 0;
            return this;
        }

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // When a target is still pending from a settle or a jump, the start page is that target,
        // so selection is judged against the page last announced.
        if (slideState != SCROLL_STATE_DRAGGING && newState == SCROLL_STATE_DRAGGING) {
            slideState = SCROLL_STATE_DRAGGING;
            if (targetPosition != -1) {
                dragStartPosition = targetPosition;
                targetPosition = -1;
            } else {
                dragStartPosition = getCurrentPosition();
            }
            dispatchScrollState(SCROLL_STATE_DRAGGING);
            return;
        }

        if (slideState == SCROLL_STATE_DRAGGING && newState == SCROLL_STATE_SETTLING) {
            if (!dragging) {
                // Touch was released before any scrolling occurred. This position is now final
                dispatchPageScrolled(getCurrentPosition(), 0, 0);
            } else {
                // Content moved before release: announce settling and let the next onScrolled
                // choose the target; clearing dragging lets the idle branch see whether settling
                // scrolled at all.
                dispatchScrollState(SCROLL_STATE_SETTLING);
                pendingSettle = true;
                dragging = false;
            }
            return;
        }

        if (slideState == SCROLL_STATE_DRAGGING && newState == SCROLL_STATE_IDLE) {
            if (scrollState == SCROLL_STATE_DRAGGING && pageInfo.pixels == 0) {
                if (!dragging) {
                    // Released while at a stop point
                    dispatchPageScrolled(getCurrentPosition(), 0, 0);
                } else {
                    pendingSettle = true;
                    dragging = false;
                }
            }

            if (!dragging) {
                // The drag was released at a stop point and settling will not occur
                if (pendingSettle) {
                    computeOffset();
                    if (dragStartPosition != pageInfo.position) {
                        dispatchPageSelected(pageInfo.position);
                    }
                }
                dispatchScrollState(SCROLL_STATE_IDLE);
                reset();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        dragging = true;
        PageOffsetInfo pageInfo = computeOffset();
        if (pendingSettle) {
            pendingSettle = false;
            // Direction comes from dy, else from dx reversed in RTL; a zero delta counts as
            // forward in LTR.
            final boolean goingForward = dy > 0 || (dy == 0 && (isRtl() ? dx < 0 : dx >= 0));
            // For example, with page 2 first visible at 300 pixels, moving forward targets 3 and
            // moving back targets 2; at 0 pixels the target is 2 either way.
            targetPosition = goingForward && pageInfo.pixels != 0 ? pageInfo.position + 1 : pageInfo.position;
            if (dragStartPosition != targetPosition) {
                dispatchPageSelected(targetPosition);
            }
        }

        dispatchPageScrolled(pageInfo.position, pageInfo.offset, pageInfo.pixels);
        // The scroll ends once the target page rests at zero offset and no drag is reported; a
        // targetPosition of -1 covers scrolls with no target.
        if (pageInfo.position == targetPosition || targetPosition == -1) {
            if (pageInfo.pixels == 0 && scrollState != SCROLL_STATE_DRAGGING) {
                // When this follows setCurrent from rest, slideState is 3 and scrollState IDLE, so
                // this idle is dropped like the settling was, and reset clears the 3.
                dispatchScrollState(SCROLL_STATE_IDLE);
                reset();
            }
        }
    }
}
