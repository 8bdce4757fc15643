/*
 * Turns RecyclerView scroll callbacks into React Native events and list-side effects. It keeps a
 * running content offset, sends throttled onScrolling events and onScrollStart, onScrollEnd,
 * onVisibleChange and onReachedEnd events to the view identified by reactTag, pauses the Fresco
 * image pipeline while a scroll settles, and moves the current sticky item into the list's header
 * layout. Most methods first call PatchProxy: when it returns anything other than the
 * PatchProxyResult class marker, or true in the void forms, that result is used and the normal
 * body is skipped. onScrollStateChanged and onScrolled are the entry points, and both call
 * tryLoadMore, which shares scrollingDown, loadingMore and lastLoadMoreTime with them. onScrolled
 * also drives reportVisibleRange and the sticky header, and uses stickyPosition to skip passes
 * where the first visible item has not changed.
 */
package kds.listadapter

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.kwai.kds.synclist.KdsSyncRenderListView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class KdsScrollListener(val reactContext: ReactContext) : RecyclerView.OnScrollListener() {

    /**
     * Wall-clock time of the last onScrolling event sent from onScrolled, used to throttle those
     * events to emitFrequency per second.
     */
    private var lastEmitTime = 0L
    /**
     * The last state passed to onScrollStateChanged. It is compared with the new state to detect
     * when a scroll starts and when it ends.
     */
    var scrollState = 0

    var listView: KdsSyncRenderListView? = null
    /**
     * elapsedRealtime of the last onReachedEnd. tryLoadMore ignores requests that come within 200
     * ms of it.
     */
    private var lastLoadMoreTime = 0L


    var reportVisibility = false
    var emitScrollEvents = false
    var scrollStartEnabled = false
    var scrollEndEnabled = false
    /**
     * Set to true when a scroll starts, then updated from the sign of dy on each onScrolled.
     * tryLoadMore only fires while it is true.
     */
    var scrollingDown = false
    var stickyHeaderEnabled = false
    /**
     * When false, loadingMore is cleared right after onReachedEnd is sent. When true, it stays set
     * here and the bottom loading view is shown instead.
     */
    var notifyListViewEnd = false
    /**
     * Running sums of dx and dy from onScrolled. They are not read back from the RecyclerView, so
     * they count from where this listener started receiving deltas.
     */
    var offsetX = 0
    var offsetY = 0
    var isScrolling = false
    var invalidateStaggerSpans = false
    var loadPending = false
    var loadingMore = false
    var reactTag = View.NO_ID
    /**
     * onReachedEnd fires when fewer than this many adapter positions remain after the last
     * attached child.
     */
    var loadMoreThreshold = 10
    var hasMore = true
    /**
     * Maximum onScrolling events per second. The minimum gap is 1000 / emitFrequency ms in integer
     * division.
     */
    var emitFrequency = 60
    var controlImagePipeline = true

    /**
     * The range last sent in onVisibleChange. Starting at -1 means any first range other than (-1,
     * -1) is sent.
     */
    var lastFirst = -1
    var lastLast = -1
    /**
     * The first visible position handled by the previous onScrolled pass, or -1 after a sticky
     * view could not be sized.
     */
    var stickyPosition = -1

    /**
     * Looked up from reactContext on every access rather than stored.
     */
    val eventEmitter: RCTEventEmitter
        get() {
            val patchResult = PatchProxy.apply(this, KdsScrollListener::class.java, "20")
            if (patchResult != PatchProxyResult::class.java) {
                return patchResult as RCTEventEmitter
            }
            val jsModule: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
            return jsModule
        }

    /**
     * For a staggered grid, takes the smallest of the per-span first positions, so spans starting
     * at 4 and 3 give 3. Returns -1 for an unhandled manager type or a null array.
     * GridLayoutManager and LinearLayoutManager use the same call.
     */
    fun findFirstVisibleItem(layoutManager: RecyclerView.LayoutManager): Int {
        val patchResult = PatchProxy.applyOneRefs(layoutManager, this, KdsScrollListener::class.java, "12")
        if (patchResult != PatchProxyResult::class.java) {
            return (patchResult as Number).toInt()
        }
        val res = if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.findFirstVisibleItemPositions(null)?.min() ?: -1
        } else if (layoutManager is GridLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            -1
        }
        return res
    }

    /**
     * Uses the last attached child, which can lie past the visible edge, rather than the last
     * visible item. Returns 0 when there are no children or the params are not
     * RecyclerView.LayoutParams.
     */
    fun getLastChildPosition(layoutManager: RecyclerView.LayoutManager): Int {
        val patchResult = PatchProxy.applyOneRefs(layoutManager, this, KdsScrollListener::class.java, "19")
        if (patchResult != PatchProxyResult::class.java) {
            return (patchResult as Number).toInt()
        }
        val lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1)
        return (lastChild?.getLayoutParams() as? RecyclerView.LayoutParams)?.getViewAdapterPosition() ?: 0
    }

    /**
     * For a staggered grid, takes the largest of the per-span last positions, so 9 and 10 give 10.
     * Returns -1 for an unhandled manager type.
     */
    fun findLastVisibleItem(layoutManager: RecyclerView.LayoutManager): Int {
        val patchResult = PatchProxy.applyOneRefs(layoutManager, this, KdsScrollListener::class.java, "13")
        if (patchResult != PatchProxyResult::class.java) {
            return (patchResult as Number).toInt()
        }
        val res = if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.findLastVisibleItemPositions(null)?.max() ?: -1
        } else if (layoutManager is GridLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            -1
        }
        return res
    }

    /**
     * Sends onReachedEnd at most once per 200 ms, and only while no load is running. Example: with
     * 50 items, a threshold of 10 and a last child at 41, 50 - 41 = 9 < 10, so it fires. With the
     * last child at 40 the gap is exactly 10 and it does not fire.
     */
    fun tryLoadMore(recyclerView: RecyclerView) {
        if (PatchProxy.applyVoidOneRefs(recyclerView, this, KdsScrollListener::class.java, "16")) {
            return
        }
        if (!hasMore) {
            KdsListLog.logDebug("KdsList 没有更多数据，不触发加载更多")
            return
        }
        recyclerView.getLayoutManager()?.let { layoutManager ->
            if (layoutManager.getChildCount() > 0 && scrollingDown) {
                val totalItemCount = layoutManager.getItemCount()
                val lastVisible = getLastChildPosition(layoutManager)
                val endHasBeenReached = totalItemCount - lastVisible < loadMoreThreshold
                // elapsedRealtime is monotonic, so changes to the wall clock do not affect the 200
                // ms gap.
                val isValidView = SystemClock.elapsedRealtime() - lastLoadMoreTime > 200
                if (endHasBeenReached && isValidView && hasMore && !loadingMore) {
                    // Set before the event is sent, so later tryLoadMore calls skip until it is
                    // cleared.
                    loadingMore = true
                    KdsListLog.logDebug("KdsList 触发加载更多... $totalItemCount $lastVisible $loadMoreThreshold")
                    lastLoadMoreTime = SystemClock.elapsedRealtime()
                    if (!PatchProxy.applyVoid(this, KdsScrollListener::class.java, "23")) {
                        eventEmitter.receiveEvent(reactTag, "onReachedEnd", null)
                    }
                    if (!notifyListViewEnd) {
                        loadingMore = false
                    } else {
                        listView?.showBottomLoadingView()
                    }
                }
            }
        }
    }

    /**
     * Sends the accumulated offsets, not the deltas of the current call.
     */
    fun emitScroll(x: Int, y: Int) {
        if (PatchProxy.applyVoidIntInt(KdsScrollListener::class.java, "7", this, x, y)) {
            return
        }
        val event = Arguments.createMap()
        event.putInt("contentOffSetX", x)
        event.putInt("contentOffSetY", y)
        eventEmitter.receiveEvent(reactTag, "onScrolling", event)
    }

    /**
     * Narrows the laid-out range to views with a visible global rect. The first such position
     * becomes first, and the position just before a later one whose check returns false becomes
     * last. Example: for start 3 and end 8, with 3 and 4 hidden, 5 to 7 visible and 8 hidden, the
     * result is first 5 and last 7. If no view is visible, start and end are kept unchanged.
     */
    fun reportVisibleRange(start: Int, end: Int) {
        if (PatchProxy.applyVoidIntInt(KdsScrollListener::class.java, "24", this, start, end)) {
            return
        }
        var firstVisible = start;
        var lastVisible = end

        var firstEncountered = false
        for (x in start..end) {
            if (!firstEncountered) {
                if (listView?.getRecycleView()?.getLayoutManager()?.findViewByPosition(x)?.getGlobalVisibleRect(Rect()) == true) {
                    firstVisible = x
                    firstEncountered = true
                }
            }
            if (firstEncountered) {
                // A missing child does not end the visible range
                if (listView?.getRecycleView()?.getLayoutManager()?.findViewByPosition(x)?.getGlobalVisibleRect(Rect()) == false) {
                    lastVisible = x - 1;
                    break
                }
            }
        }
        // Only a changed pair is sent, so scrolling within the same visible range emits nothing.
        if (firstVisible != lastFirst || lastVisible != lastLast) {
            val event = Arguments.createMap()
            event.putInt("first", firstVisible)
            event.putInt("last", lastVisible)
            lastFirst = firstVisible
            lastLast = lastVisible
            eventEmitter.receiveEvent(reactTag, "onVisibleChange", event)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.applyVoidObjectInt(KdsScrollListener::class.java, "2", this, recyclerView, newState)) {
            return
        }
        // Image loading pauses only while settling and resumes on dragging or idle, so images keep
        // loading under a finger drag.
        if (controlImagePipeline && !PatchProxy.applyVoidInt(KdsScrollListener::class.java, "3", this, newState)) {
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> Fresco.getImagePipeline().pause()
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> Fresco.getImagePipeline().resume()
            }
        }
        val dragResult = PatchProxy.applyInt(KdsScrollListener::class.java, "15", this, newState)
        val isDragGesture = if (dragResult != PatchProxyResult::class.java) {
            dragResult as Boolean
        } else {
            // Any move out of IDLE counts here, whether to DRAGGING or to SETTLING.
            scrollState != newState && scrollState == RecyclerView.SCROLL_STATE_IDLE
        }
        if (isDragGesture) {
            if (!PatchProxy.applyVoid(this, KdsScrollListener::class.java, "21")) {
                isScrolling = true
                if (scrollStartEnabled) {
                    eventEmitter.receiveEvent(reactTag, "onScrollStart", null)
                }
            }
            // Forces scrollingDown so the load-more check runs when a scroll starts, before
            // onScrolled has supplied a direction.
            scrollingDown = true
            tryLoadMore(recyclerView)
        }
        val idleResult = PatchProxy.applyInt(KdsScrollListener::class.java, "14", this, newState)
        val isIdleReached = if (idleResult != PatchProxyResult::class.java) {
            idleResult as Boolean
        } else {
            // True only on the move into IDLE from DRAGGING or SETTLING.
            scrollState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE
        }
        if (isIdleReached) {
            if (!PatchProxy.applyVoid(this, KdsScrollListener::class.java, "22")) {
                isScrolling = false
                if (emitScrollEvents) {
                    // A final onScrolling with the settled offsets, so the resting position is
                    // reported even if the throttle dropped the last event.
                    emitScroll(offsetX, offsetY)
                }
                if (scrollEndEnabled) {
                    eventEmitter.receiveEvent(reactTag, "onScrollEnd", null)
                }
            }
        }
        // Stored only after both checks above, because they compare against the previous state.
        scrollState = newState
        // When the list comes to rest with its first visible item in the first row (position below
        // spanCount, which defaults to 2), span assignments are reset so the staggered columns can
        // line up again at the top.
        if (invalidateStaggerSpans && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lm = listView?.getRecycleView()?.getLayoutManager() as StaggeredGridLayoutManager
            val firstVisible = findFirstVisibleItem(lm)
            val spanCount = listView?.mKdsListViewAdapter?.spanCount ?: 2
            if (firstVisible < spanCount) {
                lm.invalidateSpanAssignments()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.applyVoidObjectIntInt(KdsScrollListener::class.java, "6", this, recyclerView, dx, dy)) {
            return
        }
        // Callbacks with zero deltas, such as those after a layout pass with no movement, are
        // ignored.
        if (dx != 0 || dy != 0) {
            offsetX += dx
            offsetY += dy
            // A horizontal move with dy 0 sets this to false, so horizontal scrolling never
            // triggers a load.
            scrollingDown = dy > 0
            tryLoadMore(recyclerView)
            if (emitScrollEvents) {
                val now = System.currentTimeMillis()
                // With emitFrequency 60, the gap must exceed 1000 / 60 = 16 ms.
                if (now - lastEmitTime > 1000 / emitFrequency) {
                    emitScroll(offsetX, offsetY)
                    lastEmitTime = now
                }
            }
            if (!PatchProxy.applyVoidOneRefs(recyclerView, this, KdsScrollListener::class.java, "11")) {
                recyclerView.getLayoutManager()?.let {
                    val firstVisibleItemPosition = findFirstVisibleItem(it)
                    if (reportVisibility) {
                        reportVisibleRange(firstVisibleItemPosition, findLastVisibleItem(it))
                    }
                    // An unchanged first position ends the pass. Position 0 is still let through,
                    // so the sticky logic runs again every time at the top.
                    if (stickyPosition == firstVisibleItemPosition && firstVisibleItemPosition != 0) {
                        return
                    }
                    // For a staggered grid, every change of the first visible item asks the list
                    // to relayout its refresh layout.
                    if (stickyPosition != firstVisibleItemPosition && it is StaggeredGridLayoutManager) {
                        listView?.relayoutRefreshLayout()
                    }
                    stickyPosition = firstVisibleItemPosition
                    if (stickyHeaderEnabled) {
                        // The adapter must be a KdsListAdapter for the sticky header to work.
                        val adapter = recyclerView.getAdapter() as KdsListAdapter
                        if (PatchProxy.applyVoidInt(KdsListAdapter::class.java, "25", adapter, firstVisibleItemPosition)) {
                            return
                        }
                        val headerView = adapter.listViewRef?.get()?.getHeaderViewLayout() ?: return

                        // The sticky item is the last sticky position at or above the first visible item
                        val positionResult = PatchProxy.applyInt(KdsListAdapter::class.java, "22", adapter, firstVisibleItemPosition)
                        val stickPosition = if (positionResult != PatchProxyResult::class.java) {
                            (positionResult as Number).toInt()
                        } else {
                            // With stickyPositions [0, 12, 30] and a first visible item of 20,
                            // this picks 12. With [5] and a first visible item of 3, nothing
                            // matches and the result is -1.
                            val position = adapter.stickyPositions.lastOrNull { p -> p <= firstVisibleItemPosition } ?: -1
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("getStickTopViewPosition position " + position + " "
                                        + adapter.stickyPositions.indexOf(position))
                            }
                            position
                        }
                        if (KdsDebugConfig.isDebug()) {
                            KdsListLog.logDebug("modifyStickItemView :: f: " + firstVisibleItemPosition + " s:" + stickPosition
                                    + " c:" + adapter.stickyPosition)
                        }

                        val sameResult = PatchProxy.applyInt(KdsListAdapter::class.java, "31", adapter, stickPosition)
                        val isSameStickView = if (sameResult != PatchProxyResult::class.java) {
                            sameResult as Boolean
                        } else {
                            stickPosition == adapter.stickyPosition
                        }
                        // The header already shows this sticky item, so there is nothing to
                        // change.
                        if (isSameStickView) {
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("modifyStickItemView isSameStickView $firstVisibleItemPosition")
                            }
                            return
                        }

                        val invalidResult = PatchProxy.applyIntObject(KdsListAdapter::class.java, "30", adapter,
                                stickPosition, headerView)
                        val isInvalidStickView = if (invalidResult != PatchProxyResult::class.java) {
                            invalidResult as Boolean
                        } else if (stickPosition >= 0) {
                            false
                        } else {
                            adapter.stickyPosition = -1
                            headerView.visibility = View.GONE
                            headerView.removeAllViews()
                            true
                        }
                        if (isInvalidStickView) {
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("modifyStickItemView isInvalidStickVIew $firstVisibleItemPosition")
                            }
                            return
                        }

                        val shownResult = PatchProxy.applyOneRefs(headerView, adapter, KdsListAdapter::class.java, "29")
                        val hasShowStickView = if (shownResult != PatchProxyResult::class.java) {
                            shownResult as Boolean
                        } else {
                            (headerView.getChildAt(0)?.visibility ?: View.GONE) == View.VISIBLE
                        }
                        // A visible view in the header is cleared before the new sticky view is
                        // put in.
                        if (hasShowStickView) {
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("modifyStickItemView hasShowStickView")
                            }
                            adapter.clearHeaderView(headerView)
                        }

                        if (PatchProxy.applyVoidIntObject(KdsListAdapter::class.java, "26", adapter, stickPosition, headerView)) {
                            return
                        }
                        // Reuse the bound item view when it still holds the sticky node, otherwise build a new one
                        val holder = adapter.listViewRef?.get()?.getRecycleView()?.findViewHolderForAdapterPosition(stickPosition)
                        val stickHolder = holder as CellViewHolder?
                        var wrapperView = stickHolder?.let { h -> h.itemView as ListItemWrapperView }
                        var stickView = wrapperView?.getChildAt(0)
                        val nodeWrapper = adapter.getNodeWrapperAt(stickPosition)
                        val nodeReactTag = nodeWrapper.shadowNode.reactTag
                        // A new view tree is built from the adapter's node when no holder is bound
                        // at that position, or when its child's id no longer matches the node's
                        // reactTag.
                        if (holder == null || stickHolder == null || wrapperView == null || stickView == null
                                || stickView.getId() != nodeReactTag) {
                            adapter.helper.createViewRecursive(adapter.layoutMode, nodeWrapper)
                            // Ends the pass when no view resolves for the tag.
                            // adapter.stickyPosition is left unchanged in that case.
                            stickView = adapter.resolveView(nodeReactTag) ?: return
                            wrapperView = ListItemWrapperView(adapter.context)
                            wrapperView.position = stickPosition
                            wrapperView.orientation = adapter.orientation
                            wrapperView.mKdsListViewAdapter = adapter
                            wrapperView.addView(stickView)
                        }

                        val width = stickView.getWidth()
                        val height = stickView.getHeight()
                        val sizeResult = PatchProxy.applyIntIntObject(KdsListAdapter::class.java, "27", adapter,
                                width, height, headerView)
                        val isInvalidStickSize = if (sizeResult != PatchProxyResult::class.java) {
                            sizeResult as Boolean
                        } else {
                            // A zero width or height means the view hasn't been laid out. The
                            // header is cleared, and the next scroll tries the sticky item again.
                            val invalidSize = width == 0 || height == 0
                            if (invalidSize) {
                                adapter.clearHeaderView(headerView)
                            }
                            invalidSize
                        }
                        if (isInvalidStickSize) {
                            stickyPosition = -1
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("showNewStickVIew :: isInvalidStickSize ($width, $height)")
                            }
                        } else {
                            // A reused item view still belongs to the RecyclerView and must be
                            // detached first, because a view can have only one parent.
                            if (wrapperView.parent != null) {
                                (wrapperView.parent as ViewGroup).removeView(wrapperView)
                            }
                            if (KdsDebugConfig.isDebug()) {
                                KdsListLog.logDebug("showNewStickVIew size ($width $height)")
                            }
                            // The header is sized and laid out to match the item exactly. The
                            // wrapper goes in at index 0, which is the child the visibility check
                            // above reads.
                            headerView.layoutParams = FrameLayout.LayoutParams(width, height)
                            headerView.layout(0, 0, width, height)
                            headerView.addView(wrapperView, 0)
                            wrapperView.layout(0, 0, width, height)
                            headerView.visibility = View.VISIBLE
                            // Recorded so that isSameStickView skips all this work until the
                            // sticky item changes.
                            adapter.stickyPosition = stickPosition
                        }
                    }
                }
            }
        }
    }
}
