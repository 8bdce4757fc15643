/*
 * Relays RecyclerView scroll events to auto-play feed cards among its children. onScrolled adds
 * each dx and dy to running totals kept since the last idle state, then passes the step to card
 * listeners through dispatchScroll. onScrollStateChanged stores the new state and passes it on
 * through dispatchVisibility. When the list goes idle, it also reports the summed direction to the
 * callback and clears the totals. Cards are found either as children that are AutoPlayFeedCard
 * themselves or by looking up feedCardId inside a child, and recyclerViewId reaches one level of
 * nested RecyclerView. Each override first returns early when its PatchProxy check reports the
 * call handled.
 */
package app.autoplay.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import layout.LayoutUtils
import widget.AutoPlayFeedCard

class AutoPlayScrollListener(feedCardId: Int, callback: ScrollStateListener?, recyclerViewId: Int) : RecyclerView.OnScrollListener() {
    /**
     * Receives the summed direction, as computed by getScrollDirection, once scrolling settles to
     * idle.
     */
    interface ScrollStateListener {
        fun onStateChanged(recyclerView: RecyclerView, scrollDirection: Int)
    }

    private var callback: ScrollStateListener? = null
    private var scrollState = 0
    /**
     * Sums of dy and dx since the last idle state; dispatchScroll reads them for iteration order
     * and direction, and the idle path sets both back to zero.
     */
    private var totalDy = 0
    private var totalDx = 0
    private var feedCardId = 0
    private var recyclerViewId = 0

    init {
        // When PatchProxy reports the constructor handled, the fields keep their defaults: ids of
        // 0 turn off card and nested-list lookups, and the callback stays null.
        if (!(PatchProxy.isSupport(AutoPlayScrollListener::class.java) && PatchProxy.applyVoidThreeRefs(feedCardId, callback, recyclerViewId, this, AutoPlayScrollListener::class.java, "1"))) {
            this.feedCardId = feedCardId;
            this.callback = callback;
            this.recyclerViewId = recyclerViewId;
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.applyVoidObjectInt(AutoPlayScrollListener::class.java, "2", this, recyclerView, newState)) {
            return
        }
        // Stored before dispatching so that dispatchScroll can tell whether the user is dragging.
        scrollState = newState;
        dispatchVisibility(recyclerView, newState, true);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Direction is taken from the totals before they are cleared; e.g. totalDy=-120
            // reports -1.
            if (callback != null) {
                callback!!.onStateChanged(recyclerView, getScrollDirection(totalDy, totalDx));
            }
            totalDy = 0;
            totalDx = 0;
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.applyVoidObjectIntInt(AutoPlayScrollListener::class.java, "3", this, recyclerView, dx, dy)) {
            return
        }
        // Added before dispatching so listeners get a direction that already includes this step.
        totalDy += dy;
        totalDx += dx;
        dispatchScroll(recyclerView, dx, dy, true);
        // A step with no vertical movement while the list is already idle goes through the idle
        // path, which dispatches the state, reports the direction and clears the totals.
        if (dy == 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    fun dispatchScroll(recyclerView: RecyclerView, dx: Int, dy: Int, recurse: Boolean) {
        if (PatchProxy.isSupport(AutoPlayScrollListener::class.java) && PatchProxy.applyVoidFourRefs(recyclerView, dx, dy, recurse, this, AutoPlayScrollListener::class.java, "4")) {
            return
        }
        // Passed as the last onScroll argument: 0 while dragging, 1 in any other state.
        val isScrolling = if ((scrollState == RecyclerView.SCROLL_STATE_DRAGGING)) 0 else 1;
        val total = LayoutUtils.getVisibleChildCount(recyclerView);
        var index = 0;
        for (i in 0 until total) {
            // When both totals are at or below zero, children are walked from last to first,
            // otherwise from first to last; e.g. with total=4, i=0 visits child 3.
            val handlerIndex = if ((totalDy <= 0 && totalDx <= 0)) total - i - 1 else i;
            val child = recyclerView.getChildAt(handlerIndex);
            // The nested call passes recurse as false, so only one level of nested list is
            // visited.
            if (isNestedRecyclerView(child) && recurse) {
                val nestedRecyclerView = child.findViewById<RecyclerView>(recyclerViewId);
                dispatchScroll(nestedRecyclerView, dx, dy, false);
            } else if (isFeedCard(child)) {
                val feedCard = child.findViewById<View>(feedCardId) as AutoPlayFeedCard<*>;
                for (listener in feedCard.getListeners()) {
                    listener?.onScroll(dx, dy, getScrollDirection(totalDy, totalDx), index, total, isScrolling);
                }
                // index counts only the cards that were notified, so it can stay below total; a
                // nested list starts its own count at 0.
                index++;
            } else if (child is AutoPlayFeedCard<*>) {
                for (listener in child.getListeners()) {
                    listener?.onScroll(dx, dy, getScrollDirection(totalDy, totalDx), index, total, isScrolling);
                }
                index++;
            }
        }
    }

    fun dispatchVisibility(recyclerView: RecyclerView, visibility: Int, recurse: Boolean) {
        if (PatchProxy.applyVoidObjectIntBoolean(AutoPlayScrollListener::class.java, "5", this, recyclerView, visibility, recurse)) {
            return
        }

        // Unlike dispatchScroll, this walks every attached child in order; the value forwarded is
        // whatever the caller passes, which onScrollStateChanged sets to the new scroll state.
        val total = recyclerView.getChildCount();
        for (i in 0 until total) {
            val child = recyclerView.getChildAt(i);
            if (isNestedRecyclerView(child) && recurse) {
                val nestedRecyclerView = child.findViewById<RecyclerView>(recyclerViewId);
                dispatchVisibility(nestedRecyclerView, visibility, false);
            } else if (isFeedCard(child)) {
                val feedCard = child.findViewById<View>(feedCardId) as AutoPlayFeedCard<*>;
                for (listener in feedCard.getListeners()) {
                    listener?.onVisibilityChanged(visibility);
                }
            } else if (child is AutoPlayFeedCard<*>) {
                for (listener in child.getListeners()) {
                    listener?.onVisibilityChanged(visibility);
                }
            }
        }
    }

    fun isFeedCard(view: View?): Boolean {
        val result = PatchProxy.applyOneRefs(view, this, AutoPlayScrollListener::class.java, "6")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean;
        }
        // An id of 0 turns the lookup off; findViewById also matches the view itself when the view
        // carries the id.
        return feedCardId != 0 && view?.findViewById<View>(feedCardId) is AutoPlayFeedCard<*>;
    }

    fun isNestedRecyclerView(view: View?): Boolean {
        val result = PatchProxy.applyOneRefs(view, this, AutoPlayScrollListener::class.java, "7")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean;
        }
        // Same rule with recyclerViewId: an id of 0 means no nested list is searched.
        return recyclerViewId != 0 && view?.findViewById<View>(recyclerViewId) is RecyclerView;
    }

    // Vertical movement decides first (1 / -1), then horizontal (2 / -2); no movement yields 1.
    fun getScrollDirection(totalDy: Int, totalDx: Int): Int {
        // E.g. totalDy=-3, totalDx=40 gives -1 because vertical movement is checked first;
        // totalDy=0, totalDx=-7 gives -2.
        var direction = 1;
        if (totalDy > 0) {
            direction = 1;
        } else if (totalDy < 0) {
            direction = -1;
        } else if (totalDx > 0) {
            direction = 2;
        } else if (totalDx < 0) {
            direction = -2;
        }

        return direction;
    }
}
