/*
 * Hosts a React Native list: a RecyclerView inside a pull-to-refresh layout, with a sticky-header
 * FrameLayout stacked over the list and JS commands routed to both. The init block builds the view
 * tree, wires the adapter, scroll listener, view cache and recycled pool to this view, and
 * registers host and fragment lifecycle listeners. Data from updateData goes to KdsListAdapter,
 * and setLayoutManager installs a linear, grid or staggered manager. The grid manager reports its
 * layout through updateScrollOffset, which emits scroll events via KdsScrollListener. Lifecycle
 * callbacks track fragment and activity state so that cell-click counts are reported only while
 * both are resumed.
 */
package com.kwai.kds.synclist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.FragmentLifecycleEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.kwai.library.widget.refresh.KwaiRefreshView
import com.kwai.library.widget.refresh.path.LoadingStyle
import java.lang.ref.WeakReference
import uimanager.layout.NodeWrapper
import uimanager.layout.NodeWrapperMap
import uimanager.layout.ThemedReactContext
import uimanager.layout.DimensionUtils
import kds.listadapter.AdapterBindRunnable
import kds.listadapter.KdsListAdapter
import kds.listadapter.KdsListBaseView
import kds.listadapter.KdsListLog
import kds.listadapter.KdsRecyclerView
import kds.listadapter.KdsRefreshLayout
import kds.listadapter.KdsScrollListener
import kds.listadapter.KdsDebugConfig
import kds.listadapter.ListItemWrapperView
import uimanager.layout.ViewNodeWrapper
import reacthost.ReactNativeHostProvider
import krncontext.ReactInstanceProvider
import report.EventReporter
import app.list3.ViewCacheExtension
import app.list3.RenderViewRecycler

/**
 *
 * description: Kds ListView 视图层
 */
/**
 *  @param context ctx
 *  @param currentBundleId 列表的 CurrentBundleId
 *  @param componentName 列表的 ComponentName
 *  @param versionCode 列表的 VersionCode
 */
@SuppressLint("ViewConstructor")
open class KdsSyncRenderListView(
        context: Context,
        open val currentBundleId: String,
        open val componentName: String,
        open val versionCode: Int
) : KdsListBaseView(context) {
    /**
     * Holds the list content as the first child of mTargetViewWrapper, below mHeaderViewLayout;
     * the init block sets it up with no item animator, fixed size and the adapter below.
     */
    open var mRecyclerView: KdsRecyclerView = KdsRecyclerView(context)
    /**
     * Sticky-header container, added after the RecyclerView so it draws above it; it starts GONE.
     */
    open var mHeaderViewLayout : FrameLayout = FrameLayout(context)
    open var mTargetViewWrapper : FrameLayout = FrameLayout(context)
    open var mRefreshLayout: KdsRefreshLayout = KdsRefreshLayout(context)

    /**
     * Built from the context before the adapter; the init block points its listView back at this
     * view and registers it on the RecyclerView, and it carries the react tag that setId assigns.
     */
    open var mKdsScrollListener : KdsScrollListener = KdsScrollListener(getReactContext())
    open var mKdsReactTag: Int = -1
    /**
     * Initialized during construction, so the reactInstanceManager getter runs here; if no manager
     * can be found, construction throws UnsupportedOperationException.
     */
    open var mKdsListViewAdapter: KdsListAdapter =
            KdsListAdapter(context as ReactContext, reactInstanceManager, currentBundleId)
    open var mIsWaterFallLayout: Boolean = false
    /**
     * Seconds that stopPullRefresh waits before hiding the spinner; setPullRefreshLoadingTime caps
     * it at 5.
     */
    open var mLoadingTime = 0
    open var mKdsListViewId = 0
    /**
     * Sent with each click report, then reset to 0 on pause paths; fragment destroy reports it
     * without resetting.
     */
    open var cellClickTimes = 0
    open var firstScreenRenderTime = 0L
    /**
     * Chooses whether relayoutRefreshLayout adds or removes a pixel; it flips on every call.
     */
    open var mRefreshLayoutFlag : Boolean = true
    /**
     * Report tag: "enter" until the first fragment or host pause, "resume" from then on.
     */
    open var path : String = "enter"

    /**
     * Both states start as RESUME, so isResumed is true before any lifecycle callback arrives.
     */
    open var fragmentState = LifeStyle.RESUME
    open var activityState = LifeStyle.RESUME

    /**
     * Registered with the enclosing ReactRootView when this view attaches, and removed on detach
     * or fragment destroy.
     */
    open var fragmentLifecycleListener: FragmentLifecycleEventListener = object : FragmentLifecycleEventListener {
        override fun onFragmentDestroy() {
            // Reports only while the activity is also resumed, which avoids a second report after
            // a pause has already sent one.
            if (isResumed()) {
                reportCellClick()
            }
            KdsListLog.logAlways("KdsSyncRenderList onFragmentDestroy tag:$mKdsReactTag")
            fragmentState = LifeStyle.DESTROY
            getReactRootView()?.removeFragmentLifecycleListener(this)
        }

        override fun onFragmentResume() {
            fragmentState = LifeStyle.RESUME
            KdsListLog.logAlways("onFragmentResume tag:$mKdsReactTag")

        }

        // Reports before the state changes, since isResumed would return false afterwards; the
        // counter is zeroed so the next report starts a fresh count.
        override fun onFragmentPause() {
            if (isResumed()) {
                reportCellClick()
                cellClickTimes = 0
            }
            fragmentState = LifeStyle.PAUSE
            path = "resume"
            KdsListLog.logAlways("KdsSyncRenderList onFragmentPause tag:$mKdsReactTag")
        }
    }

    /**
     * Added to the ReactContext in the init block; removed only in onHostDestroy.
     */
    open var lifecycleEventListener: LifecycleEventListener = object : LifecycleEventListener {
        override fun onHostResume() {
            activityState = LifeStyle.RESUME
            KdsListLog.logAlways("KdsSyncRenderList onHostResume tag:$mKdsReactTag")
        }

        override fun onHostPause() {
            if (isResumed()) {
                reportCellClick()
                cellClickTimes = 0
            }
            activityState = LifeStyle.PAUSE
            path = "resume"
            KdsListLog.logAlways("KdsSyncRenderList onHostPause tag:$mKdsReactTag")
        }

        override fun onHostDestroy() {
            // Destroys every ViewNodeWrapper from getAttachedRootViews() whose kdsListViewId matches this list.
            val reactView = reactInstanceManager.getAttachedRootViews()
            // Only root views tagged with this list's id are destroyed, so other lists sharing the
            // instance manager keep their views.
            reactView?.filterIsInstance<ViewNodeWrapper>()?.filter { view -> view.kdsListViewId == mKdsListViewId }?.let { view ->
                view.map { v -> v.destroy() }
            }
            // Turns off the dispatcher filter that the init block turned on for this context.
            getReactContext().catalystInstance.setMultiReactRootViewDispatcherFilter(false)
            KdsListLog.logAlways("KdsSyncRenderList onHostDestroy tag:$mKdsReactTag")
            mKdsListViewAdapter.isDestroyed = true
            // Marks the adapter destroyed and stops its per-frame tracker before the final click
            // report and unregistering.
            Choreographer.getInstance().removeFrameCallback(mKdsListViewAdapter.itemTracker)
            if (isResumed()) {
                reportCellClick()
                cellClickTimes = 0
            }
            activityState = LifeStyle.DESTROY
            getReactContext().removeLifecycleEventListener(this)
        }
    }

    /**
     * Fragment and activity states are tracked separately; isResumed needs both to be RESUME.
     */
    enum class LifeStyle {
        PAUSE,
        RESUME,
        DESTROY
    }

    class UnSupportStyleException :
            RuntimeException("UnSupport Layout Style Exception, current version only Support(LinearLayout、StaggeredGrid) ！！")

    fun getRecycleView(): RecyclerView {
        return mRecyclerView
    }

    fun getHeaderViewLayout(): FrameLayout {
        return mHeaderViewLayout
    }

    open fun getRctEventEmitter(): RCTEventEmitter {
        return (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
    }

    fun getReactContext(): ReactContext {
        return context as ReactContext
    }

    /**
     * Walks up the parent chain to the nearest ReactRootView; returns null when the chain ends first, for
     * example before attach.
     */
    fun getReactRootView(): ReactRootView? {
        // Starts at this view and climbs parent by parent; returns the first ReactRootView found,
        // or null when a parent is missing.
        var group: ViewGroup = this
        while (group !is ReactRootView) {
            if (group.parent == null) {
                return null
            }
            group = group.parent as ViewGroup
        }
        return group
    }

    /**
     * Ignores the call while a refresh is already running, so JS gets one onPullRefresh per
     * refresh cycle.
     */
    override fun startPullRefresh() {
        if (mRefreshLayout.isRefreshing) {
            KdsListLog.logWarn("startPullRefresh error It's Refreshing")
            return
        }
        mRefreshLayout.setRefreshing(true)
        sendPullRefreshEvent(context)
        KdsListLog.logAlways("startPullRefresh")
    }

    fun isResumed(): Boolean {
        return fragmentState == LifeStyle.RESUME && activityState == LifeStyle.RESUME
    }

    /**
     * Does nothing if the loading row is already shown; otherwise it posts to the current thread's
     * looper.
     */
    fun showBottomLoadingView() {
        if (mKdsListViewAdapter.bottomLoadingShown) {
            return
        }

        Handler().post {
            // If the list is scrolling and computing layout at once, it calls itself again, which
            // posts another try; this repeats until the RecyclerView is free or the flag is set.
            if (!(getRecycleView().scrollState != RecyclerView.SCROLL_STATE_IDLE && getRecycleView().isComputingLayout)) {
                val adapter = mKdsListViewAdapter
                adapter.bottomLoadingShown = true
                val size = adapter.items.size
                // The loading row is added after the last item, so with 10 items it is inserted at
                // position 10.
                adapter.items.add(adapter.bottomLoadingItem)
                if (KdsDebugConfig.isDebug()) {
                    KdsListLog.logDebug("showBottomLoadingView position:$size")
                }
                try {
                    adapter.notifyItemInserted(size)
                } catch (e: Exception) {
                    KdsListLog.logWarn("showBottomLoadingView Exception:$e")
                }
                adapter.requestReload(true)
            } else {
                showBottomLoadingView()
            }
        }
    }

    override fun notifyReloadData() {
        // Resets the stored visible range to -1, which no adapter position takes, then marks every
        // item changed; an empty list only logs a warning.
        mKdsScrollListener.lastFirst = -1
        mKdsScrollListener.lastLast = -1
        val adapter = mKdsListViewAdapter
        if (adapter.items.size <= 0) {
            KdsListLog.logWarn("notifyReloadData fail data size is 0")
        } else {
            adapter.notifyItemRangeChanged(0, adapter.items.size)
            adapter.requestReload(true)
        }
    }

    override fun stopPullRefresh() {
        KdsListLog.logAlways("stopPullRefresh")
        // View.getHandler is null while detached; in that case the spinner is cleared at once, and
        // otherwise after mLoadingTime seconds (3 gives 3000 ms).
        if (handler != null) {
            handler.postDelayed(stopLoadingRunnable , mLoadingTime * 1000L)
        } else {
            mRefreshLayout.setRefreshing(false)
        }
        val scrollListener = mKdsScrollListener
        // Sends JS the current first and last visible positions as onVisibleChange, on the scroll
        // listener's react tag, after a refresh ends.
        scrollListener.listView?.getRecycleView()?.layoutManager?.let {
            val first = scrollListener.findFirstVisibleItem(it)
            val last = scrollListener.findLastVisibleItem(it)
            val map = Arguments.createMap()
            map.putInt("first", first)
            map.putInt("last", last)
            scrollListener.eventEmitter.receiveEvent(scrollListener.reactTag, "onVisibleChange", map)
        }
    }

    /**
     * Computed on every read, trying in order: the application's reactHost, then the page context
     * for the application context, then the latest known context. The cast to ThemedReactContext
     * requires this view's context to be one.
     */
    val reactInstanceManager: ReactInstanceManager
        get() {
            val application = getReactContext().currentActivity?.application
            var instanceManager: ReactInstanceManager? = null
            if (application is ReactNativeHostProvider) {
                instanceManager = application.reactHost?.instanceManager
            }
            val context = (getReactContext() as ThemedReactContext).reactApplicationContext
            if (instanceManager == null) {
                instanceManager = ReactInstanceProvider.findPageContext(context)?.reactInstanceManager
            }
            if (instanceManager == null) {
                instanceManager = ReactInstanceProvider.findLatestContext(null)?.reactInstanceManager
            }
            if (instanceManager == null) {
                // Reached only when all three lookups return null.
                throw UnsupportedOperationException("Sorry, We can't get valid reactInstanceManager ")
            }
            return instanceManager
        }

    /**
     * Sends the click count with the bundle, component, version, path and first-screen render
     * time.
     */
    fun reportCellClick() {
        EventReporter.report(
                "kds_sync_list_cell_click_report", mapOf(
                "path" to path,
                "bundleId" to currentBundleId,
                "componentName" to componentName,
                "versionConde" to versionCode,
                "cellClickTimes" to cellClickTimes,
                "firstScreenRenderTime" to firstScreenRenderTime
        )
        )

        KdsListLog.logAlways(
                "cellClickReport cellClickReport path:$path, bundleId:$currentBundleId, versionCode:$versionCode, cellClickTimes:$cellClickTimes, componentName:$componentName"
        )
    }

    /**
     * Takes x and y from the first two array entries, scrolls, then nudges the layout so the
     * refresh wrapper and sticky headers follow the new position.
     */
    override fun scrollBy(args: ReadableArray) {
        scrollBy(args.getInt(0), args.getInt(1))
        relayoutRefreshLayout()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return mRecyclerView.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return mRecyclerView.canScrollVertically(direction)
    }

    /**
     * Runs after each completed grid layout; reports the visible range first, then emits a scroll
     * event only if the offset on the layout axis changed.
     */
    fun updateScrollOffset() {
        val scrollListener = mKdsScrollListener
        // 更新可见范围
        val layoutManager = mRecyclerView.layoutManager ?: return
        scrollListener.reportVisibleRange(
                scrollListener.findFirstVisibleItem(layoutManager),
                scrollListener.findLastVisibleItem(layoutManager)
        )
        // 更新滚动偏移并派发滚动事件
        val offsetLayoutManager = mRecyclerView.layoutManager ?: return
        // The horizontal-offset method is used for both orientations; in KdsGridLayoutManager it
        // measures along the layout axis, and a fresh empty State is passed in.
        val offset = offsetLayoutManager.computeHorizontalScrollOffset(RecyclerView.State())
        // GridLayoutManager must be checked before LinearLayoutManager because it is a subclass; a
        // layout manager of any other type is treated as vertical.
        val isVertical = when (offsetLayoutManager) {
            is StaggeredGridLayoutManager -> offsetLayoutManager.orientation == RecyclerView.VERTICAL
            is GridLayoutManager -> offsetLayoutManager.orientation == RecyclerView.VERTICAL
            is LinearLayoutManager -> offsetLayoutManager.orientation == RecyclerView.VERTICAL
            else -> true
        }
        // Vertical lists update offsetY and horizontal lists update offsetX; if the value equals
        // the stored one, the method returns with no event.
        if (isVertical && offset != scrollListener.offsetY) {
            scrollListener.offsetY = offset
        } else {
            if (isVertical || offset == scrollListener.offsetX) {
                return
            }
            scrollListener.offsetX = offset
        }
        scrollListener.emitScroll(scrollListener.offsetX, scrollListener.offsetY)
    }

    fun getItemScreenHeight(position: Int): Int {
        // Sizes come from the adapter's shadow node for the position, not from a laid-out child,
        // so they work for positions that are off screen.
        return mKdsListViewAdapter.getReactShadowNode(position).screenHeight
    }

    fun getItemScreenWidth(position: Int): Int {
        return mKdsListViewAdapter.getReactShadowNode(position).screenWidth
    }

    /**
     * Changes this view's bottom by one pixel, alternating +1 and -1, so the net change over two
     * calls is zero (1000 → 1001 → 1000), and lays out the RecyclerView to the new height.
     */
    fun relayoutRefreshLayout(){
        if (KdsDebugConfig.isDebug()) {
            KdsListLog.logDebug("refreshLayout b ($left ${mRecyclerView.top} $right ${mRecyclerView.bottom}) ")
        }
        bottom = if (mRefreshLayoutFlag) {
            bottom + 1
        } else {
            bottom - 1
        }
        // The RecyclerView is placed at local x 0, keeps its current top, and takes this view's
        // width and new height.
        mRecyclerView.layout(0, mRecyclerView.top, right - left, bottom - top)
        if (KdsDebugConfig.isDebug()) {
            KdsListLog.logDebug("refreshLayout a (${mRecyclerView.left} ${mRecyclerView.top} ${mRecyclerView.right} ${mRecyclerView.bottom}) ")
        }
        //如果存在stickyHeader，因为偏移移动要清除缓存的stickyHeaderView
        cleanInvalidStickView()
        mRefreshLayoutFlag = !mRefreshLayoutFlag
    }

    private fun cleanInvalidStickView() {
        if (KdsDebugConfig.isDebug()) {
            KdsListLog.logDebug("cleanInvalidStickView childCount: ${mHeaderViewLayout.childCount}")
        }
        // Stops at 1, so the first header child is never removed.
        for (i in mHeaderViewLayout.childCount - 1 downTo 1) {
            try {
                val view = mHeaderViewLayout.getChildAt(i) as? ListItemWrapperView
                view?.let { mHeaderViewLayout.removeView(it) }
            }catch (e : Exception){
                //ignore
            }
        }
    }


    /**
     * Values 0 and 3 both pick GRAY; null, other numbers, or a refresh view that is not
     * KwaiRefreshView leave the style unchanged.
     */
    override fun setPullRefreshStyle(args: Int?) {
        val refreshView = mRefreshLayout.refreshView
        if (refreshView is KwaiRefreshView) {
            when (args) {
                0 -> refreshView.setLoadingStyle(LoadingStyle.GRAY)
                1 -> refreshView.setLoadingStyle(LoadingStyle.GRADIENT)
                2 -> refreshView.setLoadingStyle(LoadingStyle.WHITE)
                3 -> refreshView.setLoadingStyle(LoadingStyle.GRAY)
                4 -> refreshView.setLoadingStyle(LoadingStyle.GRAY_DARK)
            }

        }
    }

    /**
     * The view id also serves as the react tag for every event this view and its scroll listener
     * emit, and as the adapter's layoutMode.
     */
    override fun setId(id: Int) {
        super.setId(id)
        mKdsReactTag = id
        mKdsScrollListener.reactTag = id
        mKdsListViewAdapter.layoutMode = id
    }


    /**
     * Emits onPullRefresh with no payload; it is called from startPullRefresh and from the refresh
     * layout's listener.
     */
    open fun sendPullRefreshEvent(context: Context) {
        (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(mKdsReactTag, "onPullRefresh", null)
    }

    override fun setEnableOnReloadEnd(args: Boolean) {
        mKdsListViewAdapter.enableOnReloadEnd = args
    }

    /**
     * Fires onCreateEnd once, when the prop is set to true; false does nothing.
     */
    override fun setEnableOnCreateEnd(args: Boolean) {
        if (args) {
            getRctEventEmitter().receiveEvent(mKdsReactTag, "onCreateEnd", null)
        }
    }

    override fun setNestedScrolling(args: Boolean) {
        mRecyclerView.isNestedScrollingEnabled = args
    }

    override fun setItemCacheSize(args: Int) {
        mRecyclerView.setItemViewCacheSize(args)
    }

    override fun setImageLoadPauseOnScrolling(args: Boolean) {
        mKdsScrollListener.controlImagePipeline = args
    }

    override fun setEnableOnScrollEnd(args: Boolean) {
        mKdsScrollListener.scrollEndEnabled = args
    }

    override fun setEnableOnScrollStart(args: Boolean) {
        mKdsScrollListener.scrollStartEnabled = args
    }

    override fun setEnableOnScroll(args: Boolean) {
        mKdsScrollListener.emitScrollEvents = args
    }

    override fun setScrollEventThrottle(args: Int) {
        mKdsScrollListener.emitFrequency = args
    }

    override fun setEnableVisibleChange(args: Boolean) {
        mKdsScrollListener.reportVisibility = args
    }

    override fun setReachedEndSize(args: Int) {
        mKdsScrollListener.loadMoreThreshold = args
    }

    override fun setKdsListViewId(id: Int) {
        mKdsListViewId = id
    }

    override fun setDebug(debug: Boolean) {
        KdsDebugConfig.setDebug(debug)
    }

    fun setHeightStyle(args: Int) {
        mKdsListViewAdapter.heightStyle = args
    }

    override fun setEnableArbitrateTouchEvent(args: Boolean) {
        mRecyclerView.setEnableArbitrateTouchEvent(args)
        mRefreshLayout.setEnableArbitrateTouchEvent(args)
    }

    override fun setItemHeight(args: Int) {
        // Ignores zero and negative heights, so the adapter keeps its previous value.
        if (args <=0) return
        mKdsListViewAdapter.itemHeight = args
    }

    /**
     * Args are [animated, position, offset], and offset is a fraction of the target item's size
     * along the layout axis.
     */
    override fun scrollToIndex(args: ReadableArray) {
        val count = mKdsListViewAdapter.itemCount
        val animated = args.getBoolean(0)
        val position = args.getInt(1)
        val offset = args.getDouble(2)
        // An out-of-range position, including any position in an empty list, throws
        // IllegalArgumentException.
        if (position in 0 until count) {
            // Smooth scrolling is used only when animated and offset is 0; any other offset jumps
            // directly, even if animated was requested.
            if (offset == 0.0 && animated) {
                getRecycleView().smoothScrollToPosition(position)
            } else {
                getRecycleView().stopScroll()
                val height = getItemScreenHeight(position)
                val width = getItemScreenWidth(position)
                val layoutManager = getRecycleView().layoutManager
                when (layoutManager) {
                    is StaggeredGridLayoutManager -> if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        // The offset is negated: offset 0.5 on an item 200 px tall gives -100, so
                        // the item's start sits 100 px before the list edge and it shows half
                        // scrolled past.
                        layoutManager.scrollToPositionWithOffset(position, -(offset * height).toInt())
                    } else {
                        layoutManager.scrollToPositionWithOffset(position, -(offset * width).toInt())
                    }
                    is GridLayoutManager -> if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        layoutManager.scrollToPositionWithOffset(position, -(offset * height).toInt())
                    } else {
                        layoutManager.scrollToPositionWithOffset(position, -(offset * width).toInt())
                    }
                    is LinearLayoutManager -> if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        layoutManager.scrollToPositionWithOffset(position, -(offset * height).toInt())
                    } else {
                        layoutManager.scrollToPositionWithOffset(position, -(offset * width).toInt())
                    }
                }
                relayoutRefreshLayout()
            }
        } else {
            throw IllegalArgumentException("scrollToIndex $position is fail max count is $count")
        }
    }

    /**
     * Does nothing when the list is empty; only the non-smooth jump is followed by a relayout.
     */
    override fun scrollToTop(args: ReadableArray) {
        if (mKdsListViewAdapter.itemCount > 0) {
            val target = 0
            val smooth = args.getBoolean(0)
            if (smooth) {
                getRecycleView().smoothScrollToPosition(target)
            } else {
                getRecycleView().scrollToPosition(target)
                relayoutRefreshLayout()
            }
        }
    }

    override fun setPullRefreshLoadingTime(time: Int) {
        // Values above 5 seconds are capped at 5; smaller values are kept as given.
        mLoadingTime = if (time > 5) {
            5
        } else {
            time
        }
    }

    /**
     * Turns the end-of-list loading row on or off in both the scroll listener and the adapter.
     */
    override fun setEnableBottomLoadingView(enable: Boolean) {
        mKdsScrollListener.notifyListViewEnd = enable
        mKdsListViewAdapter.isNotifyLoadingEnd = enable
    }

    override fun setEnablePullRefresh(enable: Boolean) {
        KdsListLog.logAlways("setEnablePullRefresh enable:$enable")
        mRefreshLayout.isEnabled = enable
    }

    /**
     * Targets the last position (count - 1); an empty list is ignored.
     */
    override fun scrollToEnd(args: ReadableArray) {
        var count = mKdsListViewAdapter.itemCount
        val animated = args.getBoolean(0)
        if (count > 0) {
            val target = --count
            if (animated) {
                getRecycleView().smoothScrollToPosition(target)
            } else {
                getRecycleView().scrollToPosition(target)
                relayoutRefreshLayout()
            }
        }
    }

    override fun setLayoutManager(readableMap: ReadableMap) {
        // Each missing key defaults to 1: layoutStyle 1 is linear, and orientation 1 equals
        // RecyclerView.VERTICAL.
        val layoutStyle = if (readableMap.hasKey("layoutStyle")) {
            readableMap.getInt("layoutStyle")
        } else {
            1
        }
        val orientation = if (readableMap.hasKey("orientation")) {
            readableMap.getInt("orientation")
        } else {
            1
        }

        val heightStyle = if (readableMap.hasKey("heightStyle")) {
            readableMap.getInt("heightStyle")
        } else {
            1
        }
        val spanCount = if (readableMap.hasKey("spanCount")) {
            readableMap.getInt("spanCount")
        } else {
            1
        }
        val insets = if (readableMap.hasKey("insets")) {
            readableMap.getMap("insets")
        } else {
            null
        }
        // Insets are dp converted to pixels and added to the current padding, so each call with
        // insets stacks on top of earlier ones; 10 dp top at density 3 adds 30 px.
        insets?.let {
            val paddingTop = if (it.hasKey("top")) {
                it.getInt("top")
            } else {
                0
            }
            val paddingBottom = if (it.hasKey("bottom")) {
                it.getInt("bottom")
            } else {
                0
            }
            val paddingLeft = if (it.hasKey("left")) {
                it.getInt("left")
            } else {
                0
            }
            val paddingRight = if (it.hasKey("right")) {
                it.getInt("right")
            } else {
                0
            }
            mRecyclerView.setPadding(
                    mRecyclerView.paddingLeft + DimensionUtils.toPixelFromDip(paddingLeft.toFloat()).toInt(),
                    mRecyclerView.paddingTop + DimensionUtils.toPixelFromDip(paddingTop.toFloat()).toInt(),
                    mRecyclerView.paddingRight + DimensionUtils.toPixelFromDip(paddingRight.toFloat()).toInt(),
                    mRecyclerView.paddingBottom + DimensionUtils.toPixelFromDip(paddingBottom.toFloat()).toInt()
            )
        }
        // spanCount is assigned before the manager is built and again after it; an unsupported
        // style throws before the second assignment.
        mKdsListViewAdapter.spanCount = spanCount
        when (layoutStyle) {
            2 -> {
                // Style 2 is staggered with gap handling off; it clears the layout animations and
                // flags both the adapter and the scroll listener, so span assignment is redone.
                val layoutManager = KdsStaggeredGridLayoutManager(spanCount, orientation)
                layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                layoutManager.isItemPrefetchEnabled = true
                mRecyclerView.layoutManager = layoutManager
                mRecyclerView.layoutAnimation = null
                mRecyclerView.animation = null
                mKdsListViewAdapter.loadingPending = true
                mKdsScrollListener.invalidateStaggerSpans = true
            }
            3 -> {
                val gridLayoutManager = KdsGridLayoutManager(context, spanCount, orientation, false)
                gridLayoutManager.initialPrefetchItemCount = 4
                gridLayoutManager.isItemPrefetchEnabled = true
                gridLayoutManager.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // Uses each item's own span count, turning 0 into 1; negative
                            // positions get the adapter's default column count.
                            override fun getSpanSize(position: Int): Int {
                                val size = mKdsListViewAdapter.items.size
                                return if (position >= 0 && size >= position) {
                                    val spanSize = mKdsListViewAdapter.items[position].spanCount
                                    if (spanSize == 0) 1 else spanSize
                                } else {
                                    mKdsListViewAdapter.columnCountDefault
                                }
                            }
                        }
                mRecyclerView.layoutManager = gridLayoutManager
            }
            1 -> {
                // Style 1 is linear; the manager keeps only a weak reference to this view.
                val linearLayoutManager = KdsLinearLayoutManager(WeakReference(this), context, orientation, false)
                linearLayoutManager.initialPrefetchItemCount = 4
                linearLayoutManager.isItemPrefetchEnabled = true
                mRecyclerView.layoutManager = linearLayoutManager
            }
            else -> {
                throw UnSupportStyleException()
            }
        }
        mKdsListViewAdapter.spanCount = spanCount
        setHeightStyle(heightStyle)
    }

    /**
     * State 1 hides the loading row and allows more loading; 2 only marks the end and leaves the
     * row shown; 3 hides the row and marks the end. Other states change nothing.
     */
    override fun notifyBottomLoadingState(state: Int, mode: String?) {
        val scrollListener = mKdsScrollListener
        KdsListLog.logAlways("notifyBottomLoadingState ::: $state  $mode")
        when (state) {
            1 -> {
                // Goes through scrollListener.listView, which the init block set to this view.
                scrollListener.listView?.mKdsListViewAdapter?.hideBottomLoadingView()
                scrollListener.loadingMore = false
                scrollListener.hasMore = true
            }
            2 -> scrollListener.hasMore = false
            3 -> {
                scrollListener.listView?.mKdsListViewAdapter?.hideBottomLoadingView()
                scrollListener.loadingMore = false
                scrollListener.hasMore = false
            }
        }
    }

    override fun updateData(data: ReadableArray, nodeWrapper: NodeWrapper, nodeWrapperRegistry: NodeWrapperMap) {
        val adapter = mKdsListViewAdapter
        // The node wrappers are stored before the bind or the deferral, so a deferred bind sees
        // the latest wrappers.
        adapter.lastUpdateTime = System.currentTimeMillis()
        adapter.rootNodeWrapper = nodeWrapper
        adapter.nodeWrappers = nodeWrapperRegistry
        // 列表滚动且正在布局时，延后绑定数据
        if (adapter.items.size != 0
                && adapter.listViewRef?.get()?.getRecycleView()?.scrollState != RecyclerView.SCROLL_STATE_IDLE
                && adapter.listViewRef?.get()?.getRecycleView()?.isComputingLayout != false) {
            // Binding waits for the next looper turn when the list has items and is not idle and
            // not known to be free of layout; a cleared listViewRef makes both null checks pass,
            // so the bind is deferred then too.
            Handler().post(AdapterBindRunnable(adapter, data))
            return
        }
        adapter.notifyUpdateData(data)
    }

    inner class KdsGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
            GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        @SuppressLint("WrongConstant")
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            updateScrollOffset()
        }

        /**
         * An IndexOutOfBoundsException is only logged, and no reload is requested, because
         * requestReload runs only after a successful scroll.
         */
        override fun scrollToPosition(position: Int) {
            try {
                super.scrollToPosition(position)
                mKdsListViewAdapter.requestReload(true)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsGridLayoutManager scrollToPosition")
            }
        }

        /**
         * Layout, scroll and jump calls catch IndexOutOfBoundsException; the scroll methods return
         * 0 when it is caught, so no distance is reported as consumed.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsGridLayoutManager onLayoutChildren IndexOutOfBoundsException")
            }
        }

        /**
         * Offset along the layout axis. Each full row before the first child's row adds its
         * tallest (or widest) item, then the first child's distance past its parent's edge is
         * added. With spanCount 2 and the first child at position 5, rows 0 and 1 are summed. Item
         * sizes 100,120 and 80,90 give 120 + 90 = 210. A child top of -30 then gives 240.
         */
        override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
            getRecycleView().adapter
            return if (childCount == 0) {
                0
            } else {
                val orientation = orientation
                val firstChildPosition = findFirstVisibleItemPosition()
                // Integer division gives the row of the first visible item; position 5 with
                // spanCount 2 is row 2.
                val firstVisiblePositionWrapper = firstChildPosition / spanCount
                val firstChildView = findViewByPosition(firstChildPosition) ?: return 0
                var firstPositionHeightCount = 0
                for (visibleGridGap in 0 until firstVisiblePositionWrapper) {
                    /**同一列的最大高度或最大宽度*/
                    var v = 0
                    for (i in visibleGridGap * spanCount until (visibleGridGap * spanCount + spanCount)) {
                        v = v.coerceAtLeast(
                                if (orientation == RecyclerView.VERTICAL) getItemScreenHeight(i) else getItemScreenWidth(i)
                        )
                    }
                    firstPositionHeightCount += v
                }
                val b: Int
                if (orientation == RecyclerView.VERTICAL) {
                    b = firstChildView.top
                } else {
                    b = firstChildView.left
                }
                // The first child's top is zero or negative once it scrolls past the edge, so
                // subtracting it adds the hidden part.
                firstPositionHeightCount - b
            }
        }

        override fun scrollToPositionWithOffset(position: Int, offset: Int) {
            try {
                super.scrollToPositionWithOffset(position, offset)
                mKdsListViewAdapter.requestReload(true)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsGridLayoutManager scrollToPositionWithOffset")
            }
        }

        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            return try {
                super.scrollVerticallyBy(dy, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsGridLayoutManager scrollVerticallyBy IndexOutOfBoundsException")
                0
            }
        }

        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            return try {
                super.scrollHorizontallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsGridLayoutManager scrollHorizontallyBy IndexOutOfBoundsException")
                0
            }
        }
    }

    inner class KdsStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
            StaggeredGridLayoutManager(spanCount, orientation) {
        /**
         * Each span reassignment is followed by a one-pixel relayout, so the refresh wrapper and
         * sticky headers are laid out again.
         */
        override fun invalidateSpanAssignments() {
            super.invalidateSpanAssignments()
            relayoutRefreshLayout()
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsStaggeredGridLayoutManager onLayoutChildren IndexOutOfBoundsException")
            }
        }

        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            return try {
                super.scrollVerticallyBy(dy, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsStaggeredGridLayoutManager scrollVerticallyBy IndexOutOfBoundsException")
                0
            }
        }

        override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            return try {
                super.scrollHorizontallyBy(dx, recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                KdsListLog.logAlways("KdsSyncList KdsStaggeredGridLayoutManager scrollHorizontallyBy IndexOutOfBoundsException")
                0
            }
        }
    }

    init {
        // The view tree is this → mRefreshLayout → mTargetViewWrapper → [mRecyclerView,
        // mHeaderViewLayout].
        mRefreshLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        mRecyclerView.itemAnimator = null
        mRecyclerView.layoutAnimation = null
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        mKdsScrollListener.listView = this
        mRecyclerView.addOnScrollListener(mKdsScrollListener)
        // The adapter is attached only after the scroll listener knows this view, so scroll
        // callbacks can reach it.
        mRecyclerView.adapter = mKdsListViewAdapter
        mRecyclerView.setClipChildren(false)
        mRecyclerView.setItemViewCacheSize(20)
        // One cache extension is shared by the RecyclerView and the recycled view pool; both hold
        // this view only weakly.
        val cacheExtension = ViewCacheExtension(WeakReference(this))
        mRecyclerView.setViewCacheExtension(cacheExtension)
        mRecyclerView.setRecycledViewPool(
                RenderViewRecycler(
                        WeakReference(this),
                        cacheExtension
                )
        )
        mKdsListViewAdapter.listViewRef = WeakReference(this)
        mHeaderViewLayout.visibility = View.GONE
        mHeaderViewLayout.animation = null
        mHeaderViewLayout.layoutAnimation = null
        mHeaderViewLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mTargetViewWrapper.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mTargetViewWrapper.addView(mRecyclerView)
        mTargetViewWrapper.addView(mHeaderViewLayout)
        mRefreshLayout.addView(mTargetViewWrapper)
        addView(mRefreshLayout)
        // Pull-to-refresh starts disabled until setEnablePullRefresh(true) is called.
        mRefreshLayout.isEnabled = false
        mRefreshLayout.setOnRefreshListener {
            KdsListLog.logAlways("KdsRecycleListView sendPullRefreshEvent ")
            this.sendPullRefreshEvent(context)
        }

        // Enabled here and turned off again in onHostDestroy.
        getReactContext().catalystInstance.setMultiReactRootViewDispatcherFilter(true)
        getReactContext().addLifecycleEventListener(lifecycleEventListener)

        // Fragment lifecycle hooks can be registered only once a ReactRootView parent exists,
        // which is why this waits for attach.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val reactRootView = getReactRootView()
                if (reactRootView != null) {
                    val listener = fragmentLifecycleListener
                    reactRootView.fragmentLifecycleListeners.add(listener)
                    // A root view that is already RESUMED replays onFragmentResume; before-create
                    // and before-resume states wait for real callbacks, and any other state
                    // throws.
                    when (reactRootView.fragmentLifecycleState.name) {
                        "BEFORE_CREATE", "BEFORE_RESUME" -> {
                        }
                        "RESUMED" -> UiThreadUtil.runOnUiThread { listener.onFragmentResume() }
                        else -> throw RuntimeException("Unhandled fragment lifecycle state.")
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                getReactRootView()?.removeFragmentLifecycleListener(fragmentLifecycleListener)
                // The host listener stays registered until onHostDestroy removes it; reattaching
                // adds back only the fragment listener.
            }
        })
        // 将本列表的最大 fling 速度降为默认值的 40%
        val reuseField = mRecyclerView.javaClass?.superclass?.getDeclaredField("mMaxFlingVelocity")?.let {
            it.isAccessible = true
            it
        }
        // The field is looked up on the RecyclerView's direct superclass, and getDeclaredField
        // throws NoSuchFieldException if it is not declared there.
        reuseField?.set(mRecyclerView, (mRecyclerView.maxFlingVelocity * 0.4).toInt() )

    }

    /**
     * Declared after the init block, so it is not yet initialized while init runs; only
     * stopPullRefresh posts it.
     */
    open val stopLoadingRunnable : Runnable = Runnable{
        mRefreshLayout.setRefreshing(false)
    }
}
