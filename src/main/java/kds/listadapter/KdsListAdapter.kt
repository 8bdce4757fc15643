/*
 * Adapts a tree of layout nodes to a RecyclerView: each child of rootNodeWrapper is one cell,
 * described by a CellDescriptor in items, and an optional bottom loading cell runs as its own
 * React application. notifyUpdateData is the entry point for data changes. It resizes items and
 * sends RecyclerView notifications, then rereads the sticky, spanCount and module styles from the
 * child nodes and schedules a frame callback through requestReload. RecyclerView then calls
 * getItemViewType, which records currentPosition for onCreateViewHolder, and onBindViewHolder,
 * which creates, moves or updates the native view tree through helper. Each method first offers
 * the call to PatchProxy and returns early, or returns the proxy's result, when that call reports
 * it handled it.
 */
package kds.listadapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIManagerModule
import com.kwai.kds.synclist.KdsSyncRenderListView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import uimanager.layout.NodeWrapper
import uimanager.layout.NodeWrapperMap
import uimanager.layout.ShadowNode
import yd.KdsTrace as Tracer

/**
 * The context must be a ReactContext, because init casts it to look up UIManagerModule;
 * currentBundleId is copied onto each bottom loading root view.
 */
class KdsListAdapter(
  val context: Context,
  private val reactInstanceManager: ReactInstanceManager,
  private var currentBundleId: String
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

  /**
   * Parent node whose children map one to one, by index, onto the non-loading positions in items;
   * getNodeWrapperAt throws while it is null.
   */
  var rootNodeWrapper: NodeWrapper? = null
  /**
   * Looked up by a bound view's id in onBindViewHolder to find the node wrapper that the view
   * currently shows.
   */
  var nodeWrappers: NodeWrapperMap? = null
  /**
   * Checked before nodeWrappers when resolving a view id, so an entry here wins over one with the
   * same id there.
   */
  var fixedNodeWrappers: NodeWrapperMap? = null
  /**
   * While true, onBindViewHolder returns before doing any work, so holders keep whatever they last
   * showed.
   */
  var paused = false
  /**
   * Set once by checkFirstScreenRender, after which height accumulation and the first screen
   * report stop.
   */
  private var firstScreenRendered = false

  // for firstScreenRenderReport
  var contentHeight: Int = 0

  /**
   * Set true when this adapter has been torn down; requestReload then no longer posts frame
   * callbacks.
   */
  var loadingPending: Boolean = false
  var bottomLoadingShown: Boolean = false
  var listViewRef: WeakReference<KdsSyncRenderListView>? = null
  var needReload: Boolean = false
  var enableOnReloadEnd = false
  /**
   * Set true when this adapter has been torn down; requestReload then no longer posts frame
   * callbacks.
   */
  var isDestroyed = false
  var isNotifyLoadingEnd = false
  var heightStyle = 1
  var lastUpdateTime = 0L

  /**
   * Guards against posting itemTracker twice; requestReload sets it and the frame callback is
   * expected to clear it.
   */
  var updateScheduled = false
  /**
   * Becomes true at the end of the first notifyUpdateData call and is never reset here.
   */
  var dataNotified = false

  /**
   * Last view type id handed out; ids therefore start at 1 and grow in the order module names are
   * first seen.
   */
  var typeCounter = 0

  /**
   * Column count of the list; a cell whose spanCount equals it is laid out full span in a
   * staggered grid.
   */
  var spanCount = 0

  /**
   * Frame callback posted by requestReload; it gets this adapter so it can read needReload and the
   * other flags.
   */
  val itemTracker = KdsFrameCallback(this)
  var items: MutableList<CellDescriptor> = ArrayList()
  /**
   * Maps a module name to its id from typeCounter, so every cell with the same module and
   * spanCount shares one view type.
   */
  val moduleTypeIds: MutableMap<String, Int> = LinkedHashMap()
  /**
   * Position whose view may be shown in the sticky header layout; -1 means none, and
   * detachStickyHeader acts only on this position.
   */
  var stickyPosition = -1
  private var headerPosition = -1
  /**
   * Rebuilt by notifyUpdateData from the cells whose styles set sticky to true, in ascending
   * position order.
   */
  val stickyPositions: ArrayList<Int> = ArrayList<Int>()
  /**
   * Fixed height given to bottom loading wrappers; values of 0 or less leave the wrapper height
   * unchanged.
   */
  var itemHeight = 40
  /**
   * Written by getItemViewType and read by onCreateViewHolder, which gets only a view type and not
   * a position.
   */
  var currentPosition = -1
  var layoutMode = -1
  var helper = ViewTreeUpdater()
  /**
   * Start of the first screen timer, taken when the adapter is constructed.
   */
  private var startTimeMillis: Long = System.currentTimeMillis()
  /**
   * Last position counted toward contentHeight; -1 means nothing counted yet.
   */
  var lastRenderedPosition = -1
  var columnCountDefault = 2
  /**
   * 0 when the list's layout manager cannot scroll vertically, 1 otherwise; passed to each wrapper
   * view.
   */
  val orientation: Int
  var uiManagerModule: UIManagerModule?

  init {
    // Reads the list view through listViewRef to learn the scroll direction of its layout manager
    // before orientation is fixed.
    val listView = listViewRef?.get()
    val recyclerView: RecyclerView? = listView?.getRecycleView()
    val manager = recyclerView?.layoutManager
    orientation = if (manager != null && !manager.canScrollVertically()) 0 else 1
    val reactContext = context as ReactContext
    uiManagerModule = reactContext.getNativeModule(UIManagerModule::class.java)
    val managerHelper = helper
    val module = uiManagerModule
    // Unless PatchProxy takes the call, helper is given the UI manager module and React context it
    // uses to create and update native views.
    if (!PatchProxy.applyVoidTwoRefs(
        module, reactContext, managerHelper, ViewTreeUpdater::class.java, "1"
      )
    ) {
      KdsListLog.logAlways(
        "setUiManagerModule uiManagerModule is null:${module == null} reactContext is null:${reactContext == null}"
      )
      managerHelper.uiManager = module
      managerHelper.reactContext = reactContext
    }
  }

  /**
   * Created on first use with the spanCount current at that moment; hideBottomLoadingView finds
   * the loading cell in items through this instance.
   */
  val bottomLoadingItem: CellDescriptor by lazy {
    CellDescriptor("KdsBottomLoadingView", spanCount, false, true)
  }

  /**
   * Builds a fresh match-parent React root view for the bottom loading cell, tagged with the list
   * view id (0 when the list view is gone) and this adapter.
   */
  fun createBottomLoadingView(): ListItemRootView {
    val result = PatchProxy.apply(this, KdsListAdapter::class.java, "12")
    if (result !== PatchProxyResult::class.java) {
      return result as ListItemRootView
    }
    val mKdsListViewId = listViewRef?.get()?.mKdsListViewId ?: 0
    val rootView = ListItemRootView(context)
    rootView.kdsListViewId = mKdsListViewId
    rootView.layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    rootView.kdsAdapter = this
    rootView.currentBundleId = currentBundleId
    return rootView
  }

  /**
   * The count includes the bottom loading cell when it is present in items.
   */
  override fun getItemCount(): Int {
    val result = PatchProxy.apply(this, KdsListAdapter::class.java, "17")
    if (result !== PatchProxyResult::class.java) {
      return (result as Number).toInt()
    }
    return items.size
  }

  /**
   * Only staggered grid cells are adjusted; any other layout params leave the attached view
   * untouched.
   */
  override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
    val holder = holder as CellViewHolder
    if (PatchProxy.applyVoidOneRefs(holder, this, KdsListAdapter::class.java, "10")) {
      return
    }
    val itemView = holder.itemView
    val layoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
    if (layoutParams == null || (layoutParams !is StaggeredGridLayoutManager.LayoutParams)) {
      return
    }
    if (KdsDebugConfig.isDebug()) {
      KdsListLog.logDebug(
        "onViewAttachedToWindow position:${holder.position} holderspanCount:${holder.spanCount} mSpanCount:$spanCount"
      )
    }
    // A cell spans all columns exactly when its spanCount equals the list's; for example 2 of 2 is
    // full span, 1 of 2 is not.
    layoutParams.setFullSpan(holder.spanCount == spanCount)
  }

  /**
   * Returns the child node at a position in the root wrapper, throwing IllegalArgumentException
   * when the root is null or has no children; the message carries child count, currentPosition,
   * position and item count.
   */
  fun getNodeWrapperAt(position: Int): NodeWrapper {
    val result = PatchProxy.applyInt(KdsListAdapter::class.java, "6", this, position)
    if (result !== PatchProxyResult::class.java) {
      return result as NodeWrapper
    }
    if (rootNodeWrapper == null) {
      throw IllegalArgumentException("getNodeWrapperWithPosition Exception kdsListShadowNode is null")
    }
    if (rootNodeWrapper!!.getChildCount() == 0 || rootNodeWrapper!!.getChildCount() < position) {
      val kdsListShadowNodeSize = if (rootNodeWrapper != null) rootNodeWrapper!!.getChildCount() else 0

      throw IllegalArgumentException(
        "getNodeWrapperWithPosition Exception position invalid" + "$kdsListShadowNodeSize ${currentPosition} $position ${items.size}"
      )
    }
    return rootNodeWrapper!!.getChildAt(position)
  }

  /**
   * When the sticky position is bound again, the tags of the view tree shown in the header layout
   * are unregistered from the view hierarchy manager, so those tags no longer point at the
   * header's views. Nothing happens for other positions or when no header child exists.
   */
  fun detachStickyHeader(position: Int): Unit {
    if (PatchProxy.applyVoidInt(KdsListAdapter::class.java, "23", this, position)) {
      return
    }
    if (stickyPosition != position) {
      return
    }
    val listView: KdsSyncRenderListView? = listViewRef?.get()
    val headerViewLayout = listView?.getHeaderViewLayout()
    val child: View = headerViewLayout?.getChildAt(0) ?: return
    val wrapperView: ListItemWrapperView = child as ListItemWrapperView
    removeViewTree(wrapperView.getChildAt(0))
  }

  /**
   * Also records currentPosition as a side effect, which onCreateViewHolder depends on, so this
   * must run for a position before a holder is created for it.
   */
  override fun getItemViewType(position: Int): Int {
    val result = PatchProxy.applyInt(KdsListAdapter::class.java, "13", this, position)
    if (result !== PatchProxyResult::class.java) {
      return (result as Number).toInt()
    }
    currentPosition = position
    val module: CellDescriptor = items[position]
    if (!moduleTypeIds.containsKey(module.type)) {
      // Pre-increment means the first module name gets id 1, the next a new name gets 2, and so
      // on.
      moduleTypeIds[module.type] = ++typeCounter
    }
    // Type combines span and module id, e.g. spanCount 2 and module id 3 give 203, so cells of one
    // module with different spans get different holders.
    val finalPos: Int = (100 * module.spanCount) + moduleTypeIds[module.type]!!
    if (KdsDebugConfig.isDebug()) {
      KdsListLog.logDebug("getItemViewType type:${finalPos} module:$module.module")
    }
    return finalPos
  }

  /**
   * Builds an empty wrapper for a regular cell; its native view is attached later in
   * onBindViewHolder. For a bottom loading cell it also creates and adds the React root view at
   * once.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup, type: Int
  ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    val result = PatchProxy.applyObjectInt(KdsListAdapter::class.java, "11", this, parent, type)
    if (result !== PatchProxyResult::class.java) {
      return result as CellViewHolder
    }
    Tracer.beginSection(0L, "onCreateViewHolder")
    // Position comes from the preceding getItemViewType call, not from the view type.
    val position: Int = currentPosition
    val module: CellDescriptor = items[position]
    var nodeWrapper: NodeWrapper? = null
    if (!module.bottomLoading) {
      nodeWrapper = getNodeWrapperAt(position)
    }
    if (nodeWrapper != null) {
      detachStickyHeader(position)
    }
    val wrapperView = ListItemWrapperView(context)
    wrapperView.setPosition(position)
    wrapperView.setOrientation(orientation)
    wrapperView.mKdsListViewAdapter = this
    var rootView: ListItemRootView? = null
    // A null node wrapper here means the cell is the bottom loading one, since only that case
    // skips the lookup.
    if (nodeWrapper == null) {
      rootView = createBottomLoadingView()
    }
    if (null != rootView) {
      if (KdsDebugConfig.isDebug()) {
        KdsListLog.logDebug("onCreateViewHolder 2 :: $position $module $type")
      }
      if (itemHeight > 0) wrapperView.setItemHeight(itemHeight)

      wrapperView.setKdsListViewAdapter(this)
      wrapperView.setBottomLoadingFlag(true)
      wrapperView.setReactRootView(rootView)
      wrapperView.addView(rootView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
    // The holder starts out marked not bottom loading-started, with the cell's sticky flag, span
    // and shadow node (null for the loading cell).
    val holder = CellViewHolder(
      rootView, wrapperView, module.sticky, module.spanCount,
      nodeWrapper?.shadowNode, false, position, module.bottomLoading
    )
    Tracer.endSection(0L, "onCreateViewHolder")
    return holder

  }

  // for debug
  fun printKdsListUiTree() {
    if (PatchProxy.applyVoid(this, KdsListAdapter::class.java, "16")) {
      return
    }
    // Logs the React tags of the root shadow node's children, in child order, as one line.
    val shadowHelper = helper
    val shadowRoot = rootNodeWrapper
    if (!PatchProxy.applyVoidOneRefs(shadowRoot, shadowHelper, ViewTreeUpdater::class.java, "18")) {
      val builder = StringBuilder()
      for (i in 0 until shadowRoot!!.shadowNode.getChildCount()) {
        val child = shadowRoot.shadowNode.getChildAt(i)
        builder.append(" ")
        builder.append(child.getReactTag())
      }
      KdsListLog.logDebug("ViewTreeUpdater printKdsListShadow  tree:$builder")
    }
    // Walks a fixed native layout to the RecyclerView: the list's view, its child 0, that view's
    // child 2, then that view's child 0, logging and stopping when any step is missing.
    val uiHelper = helper
    val uiRoot = rootNodeWrapper
    if (!PatchProxy.applyVoidOneRefs(uiRoot, uiHelper, ViewTreeUpdater::class.java, "17") && uiRoot != null) {
      val kdsView = uiHelper.nativeViewHierarchyManager?.findView(uiRoot.shadowNode.getReactTag()) as ViewGroup?
      if (kdsView == null) {
        KdsListLog.logDebug("printKdsListUITree don't find kdsView")
        return
      }
      val refreshLayout = kdsView.getChildAt(0) as ViewGroup?
      if (refreshLayout == null) {
        KdsListLog.logDebug("printKdsListUITree don't find refreshLayout")
        return
      }
      val targetViewWrapper = refreshLayout.getChildAt(2) as ViewGroup?
      if (targetViewWrapper == null) {
        KdsListLog.logDebug("printKdsListUITree don't find targetViewWrapper")
        return
      }
      val recyclerView = targetViewWrapper.getChildAt(0) as RecyclerView?
      if (recyclerView == null) {
        KdsListLog.logDebug("printKdsListUITree don't find recycle")
        return
      }
      val builder = StringBuilder()
      // Logs the view id of the first child for each position that currently has a holder;
      // positions without a holder are skipped.
      for (i in 0 until recyclerView.adapter!!.itemCount) {
        val cellHolder = recyclerView.findViewHolderForAdapterPosition(i) ?: continue
        val itemView = cellHolder.itemView as ViewGroup? ?: continue
        val content = itemView.getChildAt(0) ?: return
        builder.append(" position:")
        builder.append(i)
        builder.append(" tag:")
        builder.append(content.id)
      }
      KdsListLog.logDebug("printKdsListUITree tree:$builder")
    }
  }

  /**
   * For a regular cell, picks one of three paths by what is on hand: the wrapper already holds a
   * view, the cell's native view exists under another parent, or no view exists yet. The bottom
   * loading cell instead gets a React root view that is started at most once.
   */
  override fun onBindViewHolder(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int
  ) {
    val holder = holder as CellViewHolder
    if (PatchProxy.applyVoidObjectInt(KdsListAdapter::class.java, "15", this, holder, position)) {
      return
    }
    if (paused) {
      return
    }
    Tracer.beginSection(0L, "onBindViewHolder")
    val wrapperView: ListItemWrapperView = holder.itemView as ListItemWrapperView
    val child = wrapperView.getChildAt(0)

    val module: CellDescriptor = items[position]
    val cellDescriptor = module

    if (!module.bottomLoading) {
      // The cell's node is looked up again at bind time, because a recycled holder may have been
      // created for another position.
      val nodeWrapper: NodeWrapper = getNodeWrapperAt(position)
      val tag: Int = nodeWrapper.shadowNode.getReactTag()
      val realView: View? = resolveView(tag)
      // Copies the current descriptor and shadow node into the holder before the view tree is
      // touched.
      setViewHolder(position, holder, nodeWrapper.shadowNode)

      wrapperView.setBottomLoadingFlag(false)
      wrapperView.setReactRootView(null)

      if (KdsDebugConfig.isDebug()) {
        KdsListLog.logDebug("onBindViewHolder tag:${tag} position:$position ChildCount:${rootNodeWrapper?.getChildCount()}")
      }
      when {
        // Recycled wrapper: the node that its current child view shows is found by the child's id
        // and the view tree is updated from it to the node for this position.
        child != null -> {
          detachStickyHeader(position)
          // fixed wrappers take precedence over the regular ones
          val findNodeWrapper = if (fixedNodeWrappers != null && fixedNodeWrappers!!.get(child.id) != null) {
            fixedNodeWrappers!!.get(child.id)
          } else {
            nodeWrappers!!.get(child.id)
          }
          if (KdsDebugConfig.isDebug()) printKdsListUiTree()
          helper.updateViewRecursive(
            layoutMode, wrapperView, findNodeWrapper, nodeWrapper
          )
          if (KdsDebugConfig.isDebug()) printKdsListUiTree()
          checkFirstScreenRender(position, nodeWrapper)
          Tracer.endSection(0L, "onBindViewHolder")
        }

        // The view for this tag exists but is attached elsewhere, such as in the sticky header, so
        // it is moved into this wrapper at index 0 before being updated.
        realView != null && realView.parent != null -> {
          if (realView.parent != null) {
            (realView.parent as ViewGroup).removeView(realView)
          }
          wrapperView.addView(realView, 0)
          detachStickyHeader(position)
          if (KdsDebugConfig.isDebug()) {
            KdsListLog.logDebug("onBindViewHolder position:[ ${realView.left} ${realView.top} ${realView.right} ${realView.bottom}] size(${realView.width} ${realView.height})")
          }

          val findNodeWrapper = if (fixedNodeWrappers != null && fixedNodeWrappers!!.get(realView.id) != null) {
            fixedNodeWrappers!!.get(realView.id)
          } else {
            nodeWrappers!!.get(realView.id)
          }
          if (KdsDebugConfig.isDebug()) printKdsListUiTree()

          helper.updateViewRecursive(
            layoutMode, wrapperView, findNodeWrapper, nodeWrapper
          )
          if (KdsDebugConfig.isDebug()) printKdsListUiTree()

          checkFirstScreenRender(position, nodeWrapper)

          Tracer.endSection(0L, "onBindViewHolder")
        }

        else -> {
          // No native view exists for this tag yet: helper builds the whole tree from the node,
          // and the resulting view is added if the tag now resolves.
          detachStickyHeader(position)

          helper.createViewRecursive(layoutMode, nodeWrapper)
          val view: View? = resolveView(tag)
          if (view != null) {
            wrapperView.addView(view, 0)
            checkFirstScreenRender(position, nodeWrapper)
            Tracer.endSection(0L, "onBindViewHolder")
          }
        }
      }
    } else {
      val rootView: ListItemRootView
      var existingRootView = false

      when {
        child != null -> {
          // Reuse existing rootView
          if (wrapperView.mBottomLoadingFlag == true) {
            rootView = child as ListItemRootView
            existingRootView = true
          } else {
            // rootView is not created by createBottomLoadingView, remove the previous children here
            wrapperView.removeAllViews()
            helper.removeViewFromParent(child)
            rootView = createBottomLoadingView()
            existingRootView = false
          }
        }

        else -> {
          rootView = createBottomLoadingView()
          existingRootView = false
        }
      }

      if (itemHeight > 0) wrapperView.setItemHeight(itemHeight)
      wrapperView.setBottomLoadingFlag(true)
      wrapperView.setReactRootView(rootView)
      // A reused root view is already a child of the wrapper, so it is added only when new.
      if (!existingRootView) {
        wrapperView.addView(rootView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
      }
      val name = cellDescriptor.type
      holder.rootView = rootView
      holder.rootView?.position = position
      holder.sticky = cellDescriptor.sticky
      holder.spanCount = cellDescriptor.spanCount
      holder.setIsRecyclable(true)
      holder.bottomLoading = module.bottomLoading

      // Only a cell whose module is named KdsBottomLoadingView starts its React application, and
      // mHasBeenStarted keeps a reused root view from starting twice.
      if (rootView.mHasBeenStarted != true) {
        if (name == "KdsBottomLoadingView") {
          rootView.mHasBeenStarted = true
          val params = Bundle()
          params.putInt("kdsListViewId", listViewRef?.get()?.mKdsListViewId ?: 0)
          holder.rootView?.startReactApplication(this.reactInstanceManager, name, params)
          holder.bottomStarted = true
        }
      }
      Tracer.endSection(0L, "onBindViewHolder")
    }
  }

  /**
   * Returns the shadow node of the cell at a position, with the same exceptions as
   * getNodeWrapperAt.
   */
  fun getReactShadowNode(position: Int): ShadowNode<*> {
    val result = PatchProxy.applyInt(KdsListAdapter::class.java, "7", this, position)
    if (result !== PatchProxyResult::class.java) {
      return result as ShadowNode<*>
    }
    return getNodeWrapperAt(position).shadowNode
  }

  fun resolveView(tag: Int): View? {
    val result = PatchProxy.applyInt(KdsListAdapter::class.java, "8", this, tag)
    if (result !== PatchProxyResult::class.java) {
      return result as View?
    }
    // Null for a tag without a view yet (the UI manager's resolveView throws for one).
    return uiManagerModule?.getNativeViewHierarchyManager()?.findView(tag)
  }

    /**
     * Refreshes the holder from items and the given shadow node, and tells the wrapper its current
     * position and orientation.
     */
    fun setViewHolder(
        position: Int,
        holder: CellViewHolder,
        shadowNode: ShadowNode<*>
    ) {
        if (PatchProxy.applyVoidIntObjectObject(
                KdsListAdapter::class.java,
                "5",
                this,
                position,
                holder,
                shadowNode
            )
        ) {
            return
        }
        holder.sticky = items[position].sticky
        holder.spanCount = items[position].spanCount
        holder.position = position
        holder.shadowNode = shadowNode
        val wrapperView = holder.itemView as ListItemWrapperView
        wrapperView.setOrientation(orientation)
        wrapperView.setPosition(position)
    }

  /**
   * Adds cell heights while positions are bound in order from 0 and reports the elapsed time once
   * they fill the RecyclerView. For example, with a 1000 pixel list and 400 pixel cells, binding
   * 0, 1 and 2 gives 400, 800 and 1200, so the report fires on position 2.
   */
  fun checkFirstScreenRender(
    position: Int, nodeWrapper: NodeWrapper
  ): Unit {
    if (PatchProxy.applyVoidIntObject(KdsListAdapter::class.java, "14", this, position, nodeWrapper)) {
      return
    }
    if (firstScreenRendered) {
      return
    }
    val listView: KdsSyncRenderListView? = listViewRef?.get()
    if (listView == null) {
      return
    }
    val rv = listView.getRecycleView()
    if (rv == null) {
      return
    }
    // A position that neither follows the last counted one nor is 0 leaves the running height
    // unchanged; binding 0 again starts the count over.
    when (position) {
      lastRenderedPosition + 1 -> {
        contentHeight += nodeWrapper.shadowNode.getScreenHeight()
        lastRenderedPosition = position
      }

      0 -> {
        contentHeight = nodeWrapper.shadowNode.getScreenHeight()
        lastRenderedPosition = position
      }

    }
    // The height check runs on every call, so a list shorter than its content reports on the bind
    // that fills it.
    if (contentHeight >= rv.height) {
      firstScreenRendered = true
      val duration: Long = System.currentTimeMillis() - startTimeMillis
      KdsListLog.logAlways("FirstScreenRenderTime:$duration")
      val reportView = listViewRef?.get()
      if (reportView != null && !PatchProxy.applyVoidLong(KdsSyncRenderListView::class.java, "66", reportView, duration)) {
        reportView.firstScreenRenderTime = duration
      }
    }
  }

  /**
   * Removes a view and all its descendants from the view hierarchy manager's tag maps and sets
   * their ids to 0, so later lookups by those tags find nothing.
   */
  fun removeViewTree(view: View?): Unit {
    if (PatchProxy.applyVoidOneRefs(view, this, KdsListAdapter::class.java, "24")) {
      return
    }
    if (view == null) {
      return
    }
    val viewHierarchyManager: NativeViewHierarchyManager? = uiManagerModule?.getNativeViewHierarchyManager()
    if (viewHierarchyManager != null) {
      val id = view.id
      // The tag maps are changed only while holding the manager's lock, and both entries are
      // removed together only when both exist; otherwise the id is logged.
      synchronized(viewHierarchyManager) {
        if (!PatchProxy.applyVoidInt(NativeViewHierarchyManager::class.java, "45", viewHierarchyManager, id)) {
          val registeredView: View? = viewHierarchyManager.tagsToViews.get(id)
          val viewManager = viewHierarchyManager.tagsToViewManagers.get(id)
          if (registeredView != null && viewManager != null) {
            viewHierarchyManager.tagsToViews.remove(id)
            viewHierarchyManager.tagsToViewManagers.remove(id)
          } else {
            com.facebook.common.logging.FLog.i(NativeViewHierarchyManager.TAG, "removeViewId :: error id:$id")
          }
        }
      }
    }
    // Clearing the id happens whether or not a manager was found, before the children are visited.
    view.setId(0)
    if (view is ViewGroup) {
      val childCount = view.getChildCount()
      for (i in 0 until childCount) {
        val child = view.getChildAt(i)
        removeViewTree(child)
      }
    }
  }

  /**
   * Clears the shown flag even when the loading cell is not in items, then removes it and
   * schedules a reload.
   */
  fun hideBottomLoadingView(): Unit {
    if (PatchProxy.applyVoid(this, KdsListAdapter::class.java, "43")) {
      return
    }
    bottomLoadingShown = false
    val position = items.indexOf(bottomLoadingItem)
    if (KdsDebugConfig.isDebug()) {
      KdsListLog.logDebug("hideBottomLoadingView position:$position")
    }
    if (position == -1) {
      return
    }
    items.removeAt(position)
    notifyItemRemoved(position)
    requestReload(true)
  }

  /**
   * Expects data[0] to hold the indices of changed cells and data[1] the new cell count. Trims or
   * grows items to match, notifies RecyclerView, then rebuilds each descriptor from the node
   * styles.
   */
  fun notifyUpdateData(data: ReadableArray) {
    if (PatchProxy.applyVoidOneRefs(data, this, KdsListAdapter::class.java, "35")) {
      return
    }
    val updateCellsReadableArray = data.getArray(0)
    val newCellSize = data.getInt(1)
    var oldCellSize = this.items.size
    if (KdsDebugConfig.isDebug()) {
      KdsListLog.logDebug("notifyUpdateData mItemList oldSize:${oldCellSize} newCellSize:${newCellSize} ReadableArray:${updateCellsReadableArray}")
    }

    // On the first fill, per-item insert and change notices are skipped and a single range insert
    // is sent at the end.
    val justInitCount = oldCellSize == 0

    // Once the new count is at least the old count, the loading cell is hidden, the size is
    // recounted and the list's loading-more state is cleared.
    if (bottomLoadingShown && oldCellSize < (newCellSize + 1)) {
      hideBottomLoadingView()
      oldCellSize = this.items.size
      val listView = listViewRef?.get()
      if (listView != null && !PatchProxy.applyVoidBoolean(KdsSyncRenderListView::class.java, "26", listView, false)) {
        val scrollListener = listView.mKdsScrollListener!!
        if (!PatchProxy.applyVoidBoolean(KdsScrollListener::class.java, "18", scrollListener, false)) {
          scrollListener.loadingMore = false
        }
      }
    }

    // Extra cells are removed from the end, last first; for example old 5 and new 3 remove
    // positions 4 then 3.
    if (newCellSize < oldCellSize && !bottomLoadingShown) {
      if (KdsDebugConfig.isDebug()) {
        KdsListLog.logDebug("notifyUpdateData mItemList 1 oldSize:${oldCellSize} newCellSize:${newCellSize} ReadableArray:${updateCellsReadableArray}")
      }
      for (index in 0 until (oldCellSize - newCellSize)) {
        val pos: Int = oldCellSize - 1 - index
        items.removeAt(pos)
        notifyItemRemoved(pos)
      }
    } else if (newCellSize < (oldCellSize - 1)) {
      if (KdsDebugConfig.isDebug()) {
        KdsListLog.logDebug("notifyUpdateData mItemList 2 oldSize:${oldCellSize} newCellSize:${newCellSize} ReadableArray:${updateCellsReadableArray}")
      }
      for (index in 0 until (oldCellSize - newCellSize - 1)) {
        val pos: Int = oldCellSize - 2 - index
        this.items.removeAt(pos)
        notifyItemRemoved(pos)
      }
    }

    if (updateCellsReadableArray != null) {
      for (i in 0 until updateCellsReadableArray.size()) {
        // An index past the end grows items with placeholder descriptors up to it; size 3 and
        // index 5 add positions 3, 4 and 5. An index already inside only gets a change notice.
        val addRange = items.size < (updateCellsReadableArray.getInt(i) + 1)
        if (addRange) {
          val pos: Int = updateCellsReadableArray.getInt(i)
          val startPos = items.size
          for (j in 0 until ((pos + 1) - startPos)) {
            items.add(CellDescriptor("module", 0, false, false))
            if (!justInitCount) {
              notifyItemInserted(startPos + j)
            }
          }
        } else {
          if (!justInitCount) {
            val index: Int = updateCellsReadableArray.getInt(i)
            notifyItemChanged(index)
          }
        }
      }
    }

    if (!PatchProxy.applyVoid(this, KdsListAdapter::class.java, "36")) {
      stickyPositions.clear()
      // Descriptors are rebuilt by index from the root's children, so items must hold at least as
      // many entries as the root has children.
      for (i in 0 until (rootNodeWrapper?.getChildCount()!!)) {
        val shadowNode = rootNodeWrapper!!.getChildAt(i).shadowNode
        if (shadowNode != null) {
          // Each descriptor is reset to non-sticky, span 0 and module "module" first, so a style
          // key removed since the last update falls back to these.
          items[i].sticky = false
          items[i].spanCount = 0
          items[i].type = "module"
          // Only cells whose view class is KDSListCellView read sticky, spanCount and module from
          // their style map.
          if (shadowNode.getViewClass() == "KDSListCellView") {
            val map: ReadableMap? = shadowNode.getStylesMap()?.getMap()
            if (map != null) {
              if (map.hasKey("sticky")) {
                items[i].sticky = shadowNode.getStylesMap()?.getMap()?.getBoolean("sticky")
                  ?: false
                if (items[i].sticky) {
                  stickyPositions.add(i)
                }
              }
              if (map.hasKey("spanCount")) {
                val spanCount =
                  shadowNode.getStylesMap()?.getMap()?.getInt("spanCount")
                items[i].spanCount = spanCount!!
              }
              if (map.hasKey("module")) {
                val module = shadowNode.getStylesMap()?.getMap()?.getString("module")
                  .toString()
                items[i].type = module
              }
            }
          }
        }
      }

      val listView = listViewRef?.get()
      if (listView != null) {
        // The scroll listener's sticky header handling is switched on exactly when at least one
        // sticky cell was found.
        val hasStickyItems = stickyPositions.isNotEmpty()
        if (!PatchProxy.applyVoidBoolean(KdsSyncRenderListView::class.java, "50", listView, hasStickyItems)) {
          val scrollListener = listView.mKdsScrollListener
          if (scrollListener != null &&
            !PatchProxy.applyVoidBoolean(KdsScrollListener::class.java, "37", scrollListener, hasStickyItems)
          ) {
            scrollListener.stickyHeaderEnabled = hasStickyItems
          }
        }
      }
    }

    if (justInitCount) {
      // notify the initial range of cells
      notifyItemRangeInserted(0, newCellSize)
    }
    requestReload(true)
    dataNotified = true
  }

  /**
   * Stores the flag every time, but posts itemTracker only for a true request while none is
   * pending and the adapter is not destroyed.
   */
  fun requestReload(modify: Boolean): Unit {
    if (PatchProxy.applyVoidBoolean(KdsListAdapter::class.java, "9", this, modify)) {
      return
    }
    if (KdsDebugConfig.isDebug()) {
      KdsListLog.logDebug("modifyNeedReload")
    }
    needReload = modify
    // One frame callback at a time reports the reload once the frame with the new data is drawn.
    if (modify && !updateScheduled && !isDestroyed) {
      updateScheduled = true
      android.view.Choreographer.getInstance().postFrameCallback(itemTracker)
    }
  }

  /**
   * Clears the header layout, hides it and resets both header positions to -1, so
   * detachStickyHeader matches no position until a new one is set.
   */
  fun clearHeaderView(headerView: FrameLayout): Unit {
    if (PatchProxy.applyVoidOneRefs(headerView, this, KdsListAdapter::class.java, "28")) {
      return
    }
    stickyPosition = -1
    headerPosition = -1
    headerView.setVisibility(View.GONE)
    headerView.removeAllViews()
  }
}
