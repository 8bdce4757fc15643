/*
 * A horizontal RecyclerView that pages one item at a time through PagerSnapHelper and reports page
 * events like a pager. A PagerScrollHelper listens to its scrolling and calls an anonymous
 * OnPageScrollListener, which updates currentIndex and lastIndex and forwards each event to every
 * registered OnPageChangeCallback. setCurrent jumps to a page by priming the helper's state before
 * scrolling.
 */
package app.ui.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class SnapPagerView extends RecyclerView {

    public final String tag = getClass().getSimpleName();

    /**
     * Page last selected, by the user or by setCurrent.
     */
    public int currentIndex;
    /**
     * Page selected before currentIndex, passed with each page-selected event.
     */
    public int lastIndex;

    public PagerSnapHelper snapHelper;
    public final PagerScrollHelper scrollHelper;

    public List<OnPageChangeCallback> listeners = new ArrayList<>();

    public int getCurrentItem() {
        return currentIndex;
    }

    public SnapPagerView(Context context) {
        this(context, null);
    }

    public SnapPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        // Goes to super because this class's setLayoutManager does nothing.
        super.setLayoutManager(layoutManager);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);

        scrollHelper = new PagerScrollHelper(layoutManager);
        addOnScrollListener(scrollHelper);
        scrollHelper.listener = new OnPageScrollListener() {
            @Override
            void onScrollStateChanged(int state) {
                for (OnPageChangeCallback callback : listeners) {
                    callback.onScrollStateChanged(state);
                }
            }

            @Override
            void onPageScrolled(int position, float offset, int pixels) {
                for (OnPageChangeCallback callback : listeners) {
                    callback.onPageScrolled(position, offset, pixels);
                }
            }

            @Override
            void onPageSelected(int position) {
                // For example, with lastIndex 0, selecting page 2 calls each callback with (2, 0)
                // and then sets lastIndex to 2.
                currentIndex = position;
                for (OnPageChangeCallback callback : listeners) {
                    callback.onPageSelected(position, lastIndex);
                }
                lastIndex = currentIndex;
            }
        };
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, velocityY);
    }

    @Deprecated
    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The layout manager is fixed in the constructor.
    }

    public void setCurrent(int position) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            // Clamped into range: with 5 items, 9 becomes 4 and -2 becomes 0; with no adapter or
            // no items nothing happens.
            position = Math.min(Math.max(position, 0), adapter.getItemCount() - 1);
            // The same page is ignored while the helper is idle; otherwise the jump proceeds and
            // takes over the scroll.
            if (position != currentIndex || !scrollHelper.isIdle()) {
                currentIndex = position;
                if (!scrollHelper.isIdle()) {
                    scrollHelper.computeOffset();
                }
                // 3 marks a programmatic page change in progress
                scrollHelper.slideState = 3;
                // Skips a duplicate selected event when the helper already targets this page.
                boolean dispatchSelected = scrollHelper.targetPosition != position;
                scrollHelper.targetPosition = position;
                // From rest this settling state is dropped, since slideState is now 3 and
                // scrollState still idle.
                scrollHelper.dispatchScrollState(SCROLL_STATE_SETTLING);
                if (dispatchSelected) {
                    scrollHelper.dispatchPageSelected(position);
                }
                scrollToPosition(position);
            }
        }
    }

    public interface OnPageChangeCallback {
        void onScrollStateChanged(int state);

        void onPageScrolled(int position, float offset, int pixels);

        void onPageSelected(int position, int lastIndex);
    }

    /**
     * Its abstract methods are package-private, so only classes in app.ui.pager can implement
     * them.
     */
    public abstract static class OnPageScrollListener {
        abstract void onPageSelected(int position);

        abstract void onPageScrolled(int position, float offset, int pixels);

        abstract void onScrollStateChanged(int state);
    }


}
