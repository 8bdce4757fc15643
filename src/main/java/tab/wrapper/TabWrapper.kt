/*
 * Adapts a container tab to the CalraRioContainer contract, so one object answers tree queries,
 * edits the list of child tabs and drives selection. Reads of scroll offset, title, visible rect
 * and current position come from an optional TabContainerViewManager delegate and fall back to -1,
 * -1f or null while none is attached. Structural reads go to tabInfo or its tabNode. The edit
 * methods change tabNode.tabs, run the node's add or detach hooks, and finish with a single
 * listenerDispatcher.dispatch(), so listeners see the finished list. Four EventBus2 fields hold
 * style values that init seeds from the node's state holder through the setters.
 */
package tab.wrapper

import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.view.ScrollStrategy
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import eventbus.EventBus2
import viewstate.CacheManager
import viewstate.HeaderInfo
import viewstate.ViewStateHolder
import selection.ExtParams
import selection.SelectionEvent
import tabview.TabContainerViewManager
import app.event4.ContainerEventGroup
import app.event4.TabListener
import tabitem.TabItem
import tabitem.TabItemState
import app.tab.TabNode
import container.ContainerTabNode
import calrario.pager.FragmentPagerAdapterBase
import state.IndicatorHost
import state.StateManager
import calrario.tree.CalraRioContainer
import calrario.tree.CalraRioFragmentHost
import calrario.tree.CalraRioNode
import calrario.tree.CalraRioTree
import calrario.tree.NodeId
import calrario.tree.TreeListener
import calrario.tree.ListenerDispatcher

/**
 * Wraps a ContainerTab as a CalraRioContainer: CalraRioTree calls not overridden here go to tabInfo,
 * reads mostly go through tabInfo.tabNode, and tab edits act on tabNode. Every method first asks
 * PatchProxy; any result other than the PatchProxyResult class is returned as is and the body
 * below is skipped.
 */
class TabWrapper(
    private val tabInfo: ContainerTab,
    val tabNode: ContainerTabNode
) : CalraRioContainer, CalraRioTree by tabInfo {

    /**
     * Returns tabInfo itself, the same object that receives every CalraRioTree call this class
     * does not override.
     */
    override fun getChildTree(): CalraRioTree = tabInfo
    /**
     * View-side manager, null until assigned from outside. While it is null, the view-backed
     * getters return -1, -1f or null, and releaseFragment and setTabOffscreenLimit do nothing.
     */
    var delegate: TabContainerViewManager? = null
    /**
     * Holds the last value passed to setSwipeEnabled, starting at false. isSelected does not read
     * it; that method asks the tab node instead.
     */
    val selectedState: EventBus2<Boolean> = EventBus2(false, shouldNotify = true)
    /**
     * Holds the strategy passed to setScrollStrategy, first seeded by init from the node's state.
     */
    val scrollStrategy: EventBus2<ScrollStrategy?> = EventBus2(null, shouldNotify = true)
    /**
     * Holds the value passed to setBottomOffset, not a pager index. getCurrentPosition reads the
     * delegate's scroll state instead.
     */
    val position: EventBus2<Int> = EventBus2(0, shouldNotify = true)
    /**
     * Holds the drawable passed to setBackground.
     */
    val icon: EventBus2<Drawable?> = EventBus2(null, shouldNotify = true)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the four EventBus2 fields that the setters write to. Because it goes through the
     * overridable setters, each seeding step is also subject to that setter's patch check.
     */
    init {
        // Start from the style declared on the tab node.
        setScrollStrategy(tabNode.stateHolder.getState().scrollStrategy)
        // The bottom offset ends up in position and the background in icon, following the setters'
        // bodies.
        setBottomOffset(tabNode.stateHolder.getState().bottomOffset)
        setBackground(tabNode.stateHolder.getState().background)
    }

    /**
     * Asks two patch points in turn, this class's and then the delegate's, before reading
     * scrollState.offset. The let block always yields a Float, so -1f comes only from a null
     * delegate.
     */
    override fun getScrollOffset(): Float {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "29")
            if (result !== PatchProxyResult::class.java) return (result as Number).toFloat()
            return delegate?.let { manager ->
                val managerResult = PatchProxy.apply(manager, TabContainerViewManager::class.java, "6")
                if (managerResult !== PatchProxyResult::class.java) (managerResult as Number).toFloat() else manager.scrollState.offset
            } ?: -1f
        }

    /**
     * Null when there is no delegate, and also when the container's title itself is null.
     */
    override fun getTitle(): String? {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "30")
            if (result !== PatchProxyResult::class.java) return result as String?
            return delegate?.let { manager ->
                val managerResult = PatchProxy.apply(manager, TabContainerViewManager::class.java, "7")
                if (managerResult !== PatchProxyResult::class.java) managerResult as String? else manager.container.title
            }
        }

    /**
     * Same two-step patch pattern as getScrollOffset, reading the container's contentRect; null
     * when no delegate is attached.
     */
    override fun getVisibleRect(): Rect? {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "31")
        if (result !== PatchProxyResult::class.java) return result as Rect?
        return delegate?.let { manager ->
            val managerResult = PatchProxy.apply(manager, TabContainerViewManager::class.java, "9")
            if (managerResult !== PatchProxyResult::class.java) managerResult as Rect? else manager.container.contentRect
        }
    }

    /**
     * Takes the fragment of the tab that findActiveAtomicTab picks. getPrimaryFragment instead
     * reads activeTabNode directly, so the two can return different fragments when those node
     * members differ.
     */
    override fun getCurrentFragment(): Fragment? {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "22")
        if (result !== PatchProxyResult::class.java) return result as Fragment?
        return tabNode.findActiveAtomicTab().activeFragment
    }

    /**
     * After a second patch check on tabInfo, the answer is tabInfo.tabNode.isVisibleInTree.
     */
    override fun isRoot(): Boolean {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "55")
            if (result !== PatchProxyResult::class.java) return result as Boolean
            val tab = tabInfo
            val tabResult = PatchProxy.apply(tab, ContainerTab::class.java, "18")
            return if (tabResult !== PatchProxyResult::class.java) tabResult as Boolean else tab.tabNode.isVisibleInTree
        }

    /**
     * The same event group backs addPageListener, removePageListener, registerTabListener and
     * unregisterTabListener below.
     */
    override fun getPagerController(): ContainerEventGroup {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "7")
        if (result !== PatchProxyResult::class.java) return result as ContainerEventGroup
        return tabNode.getEventGroup()
    }

    override fun getTabEventBus(): EventBus2<SelectionEvent> {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "17")
        if (result !== PatchProxyResult::class.java) return result as EventBus2<SelectionEvent>
        return tabNode.selectionEvents
    }

    override fun getStateManager(): StateManager {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "5")
        if (result !== PatchProxyResult::class.java) return result as StateManager
        return tabNode.getStateManager()
    }

    override fun getIndicator(): IndicatorHost {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "6")
        if (result !== PatchProxyResult::class.java) return result as IndicatorHost
        return tabNode.getIndicatorHost()
    }

    override fun getPrimaryFragment(): Fragment? {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "21")
        if (result !== PatchProxyResult::class.java) return result as Fragment?
        return tabNode.activeTabNode.activeFragment
    }

    override fun getCacheManager(): CacheManager {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "4")
        if (result !== PatchProxyResult::class.java) return result as CacheManager
        return tabNode.getCacheManager()
    }

    override fun getGestureState(): ViewStateHolder {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as ViewStateHolder
        return tabNode.getViewStateHolder()
    }

    override fun getHeaderInfo(): HeaderInfo {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "3")
        if (result !== PatchProxyResult::class.java) return result as HeaderInfo
        return tabNode.getHeaderInfo()
    }

    /**
     * Returns -1 when no delegate is attached. Otherwise it returns the delegate's
     * scrollState.position; the position field in this class plays no part.
     */
    override fun getCurrentPosition(): Int {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "28")
            if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
            return delegate?.let { manager ->
                val managerResult = PatchProxy.apply(manager, TabContainerViewManager::class.java, "5")
                if (managerResult !== PatchProxyResult::class.java) (managerResult as Number).toInt() else manager.scrollState.position
            } ?: -1
        }

    /**
     * Counts the children of tabInfo.tabNode. setTabsWithFactory uses this count as the end of the
     * range it replaces.
     */
    override fun getChildCount(): Int {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "45")
            if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
            val tab = tabInfo
            val tabResult = PatchProxy.apply(tab, ContainerTab::class.java, "14")
            return if (tabResult !== PatchProxyResult::class.java) (tabResult as Number).toInt() else tab.tabNode.getChildCount()
        }

    /**
     * Reports the tab node's own isSelected flag, independent of the selectedState field.
     */
    override fun isSelected(): Boolean {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "54")
            if (result !== PatchProxyResult::class.java) return result as Boolean
            val tab = tabInfo
            val tabResult = PatchProxy.apply(tab, ContainerTab::class.java, "17")
            return if (tabResult !== PatchProxyResult::class.java) tabResult as Boolean else tab.tabNode.isSelected
        }

    override fun getDepth(): Int {
            val result = PatchProxy.apply(this, TabWrapper::class.java, "33")
            if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
            val tab = tabInfo
            val tabResult = PatchProxy.apply(tab, ContainerTab::class.java, "3")
            return if (tabResult !== PatchProxyResult::class.java) (tabResult as Number).toInt() else tab.tabNode.getDepth()
        }

    /**
     * Publishes the drawable through icon, which is also the field init seeds from the node's
     * background.
     */
    override fun setBackground(drawable: Drawable?) {
        if (PatchProxy.applyVoidOneRefs(drawable, this, TabWrapper::class.java, "26")) return
        icon.setValue(drawable)
    }

    /**
     * Writes the offset into position.
     */
    override fun setBottomOffset(offset: Int) {
        if (PatchProxy.applyVoidInt(TabWrapper::class.java, "25", this, offset)) return
        position.setValue(offset)
    }

    /**
     * Writes the flag into selectedState.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        if (PatchProxy.applyVoidBoolean(TabWrapper::class.java, "23", this, enabled)) return
        selectedState.setValue(enabled)
    }

    override fun setScrollStrategy(strategy: ScrollStrategy?) {
        if (PatchProxy.applyVoidOneRefs(strategy, this, TabWrapper::class.java, "24")) return
        scrollStrategy.setValue(strategy)
    }

    /**
     * Hands the whole list to tabNode.appendTabItems. The other edit methods in this class update
     * tabs and dispatch themselves; this one leaves both to the node.
     */
    override fun appendTabItems(params: List<TabItem>) {
        if (PatchProxy.applyVoidOneRefs(params, this, TabWrapper::class.java, "15")) return
        tabNode.appendTabItems(params)
    }

    /**
     * Asks three patch points in a chain: this wrapper, the node and its dispatcher. The observer
     * is added to dispatcher.listeners only when none of them takes over.
     */
    override fun addListener(observer: TreeListener) {
        if (PatchProxy.applyVoidOneRefs(observer, this, TabWrapper::class.java, "8")) return
        val node = tabNode
        if (!PatchProxy.applyVoidOneRefs(observer, node, ContainerTabNode::class.java, "27")) {
            val dispatcher = node.listenerDispatcher
            if (!PatchProxy.applyVoidOneRefs(observer, dispatcher, ListenerDispatcher::class.java, "3")) {
                dispatcher.listeners.add(observer)
            }
        }
    }

    /**
     * Mirror of addListener: the same three-level chain, ending in removal from
     * dispatcher.listeners.
     */
    override fun removeListener(observer: TreeListener) {
        if (PatchProxy.applyVoidOneRefs(observer, this, TabWrapper::class.java, "9")) return
        val node = tabNode
        if (!PatchProxy.applyVoidOneRefs(observer, node, ContainerTabNode::class.java, "28")) {
            val dispatcher = node.listenerDispatcher
            if (!PatchProxy.applyVoidOneRefs(observer, dispatcher, ListenerDispatcher::class.java, "4")) {
                dispatcher.listeners.remove(observer)
            }
        }
    }

    /**
     * Returns the matching child's stateHolder rather than the child node. Yields null when
     * tabInfo.tabNode has no child with that id.
     */
    override fun findChildById(id: NodeId): CalraRioNode? {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "38")
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode?
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(id, tab, ContainerTab::class.java, "7")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as CalraRioNode?
        return tab.tabNode.findChild(id)?.stateHolder
    }

    /**
     * The index is not range-checked here; what happens for an out-of-range value is up to
     * getChildNodeAt. The result is the child's stateHolder.
     */
    override fun getChildAt(index: Int): CalraRioNode {
        val result = PatchProxy.applyInt(TabWrapper::class.java, "34", this, index)
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode
        val tab = tabInfo
        val tabResult = PatchProxy.applyInt(ContainerTab::class.java, "4", tab, index)
        return if (tabResult !== PatchProxyResult::class.java) tabResult as CalraRioNode else tab.tabNode.getChildNodeAt(index).stateHolder
    }

    override fun hasTag(type: String): Boolean {
        val result = PatchProxy.applyOneRefs(type, this, TabWrapper::class.java, "40")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(type, tab, ContainerTab::class.java, "12")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as Boolean
        return tab.tabNode.hasTag(type)
    }

    override fun hasChild(id: NodeId): Boolean {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "39")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(id, tab, ContainerTab::class.java, "11")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as Boolean
        return tab.tabNode.hasChild(id)
    }

    /**
     * The new tab goes to the end of tabs. onChildAdded runs after the list already holds the
     * child, and listeners are notified last, once the node has handled it.
     */
    override fun addTab(builder: TabItem) {
        if (PatchProxy.applyVoidOneRefs(builder, this, TabWrapper::class.java, "10")) return
        val node = tabNode
        if (!PatchProxy.applyVoidOneRefs(builder, node, ContainerTabNode::class.java, "31")) {
            val child = builder
            node.tabs.add(child)
            node.onChildAdded(child)
            node.listenerDispatcher.dispatch()
        }
    }

    override fun getChildIndex(id: NodeId): Int {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "46")
        if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(id, tab, ContainerTab::class.java, "15")
        if (tabResult !== PatchProxyResult::class.java) return (tabResult as Number).toInt()
        return tab.tabNode.getChildIndex(id)
    }

    override fun containsId(tab: NodeId): Boolean {
        val result = PatchProxy.applyOneRefs(tab, this, TabWrapper::class.java, "41")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        val info = tabInfo
        val tabResult = PatchProxy.applyOneRefs(tab, info, ContainerTab::class.java, "8")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as Boolean
        return info.tabNode.containsId(tab)
    }

    /**
     * Appends every builder after the existing tabs without clearing them, then dispatches once.
     * For example, tabs [A] and builders [B, C] become [A, B, C], with onChildAdded called twice
     * and dispatch called once. An empty list adds nothing but still dispatches.
     */
    override fun setTabItems(builders: List<TabItem>) {
        if (PatchProxy.applyVoidOneRefs(builders, this, TabWrapper::class.java, "12")) return
        val node = tabNode
        if (!PatchProxy.applyVoidOneRefs(builders, node, ContainerTabNode::class.java, "34")) {
            for (builder in builders) {
                val child = builder
                node.tabs.add(child)
                node.onChildAdded(child)
            }
            node.listenerDispatcher.dispatch()
        }
    }

    /**
     * Returns true only when a tab with that id was found and removed. When none matches, nothing
     * changes and no dispatch happens.
     */
    fun removeTab(identifier: NodeId): Boolean {
        val result = PatchProxy.applyOneRefs(identifier, this, TabWrapper::class.java, "16")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        val node = tabNode
        val nodeResult = PatchProxy.applyOneRefs(identifier, node, ContainerTabNode::class.java, "41")
        if (nodeResult !== PatchProxyResult::class.java) return nodeResult as Boolean
        val child = node.tabs.firstOrNull { it.tabId == identifier }
        if (child != null) {
            // The selection moves before the child leaves the list, so the chosen position still
            // indexes the old order. With tabs [A, B, C]: removing an active A selects position 1
            // (B), which becomes index 0 after removal. Removing an active C selects position 1,
            // which stays B.
            if (child.tabId == node.activeTabNode.tabState) {
                // Move the selection to a neighbour before the selected child goes away.
                val index = node.tabs.indexOf(child)
                // false turns off smooth scrolling; the ExtParams text records the removed id as
                // the reason for the switch.
                node.selectPosition(if (index == 0) 1 else index - 1, false, ExtParams.newBuilder("removeChild = $identifier").build())
            }
            node.tabs.remove(child)
            // Removal order is: drop from tabs, mark the child's node detached, run
            // onChildRemoved, then notify listeners.
            child.node.markDetached()
            node.onChildRemoved()
            node.listenerDispatcher.dispatch()
        }
        return child != null
    }

    override fun findNodeById(id: NodeId): CalraRioNode? {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "36")
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode?
        return tabInfo.findNodeById(id)
    }

    /**
     * Scans the direct children in order and returns the first that either has this id or is a
     * container holding it. For example, with children [A, C] where container C holds x,
     * indexOfChild(x) is 1. It returns -1 when nothing matches. getChildIndex, by contrast,
     * delegates the lookup entirely to the node.
     */
    override fun indexOfChild(id: NodeId): Int {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "47")
        if (result !== PatchProxyResult::class.java) return (result as Number).toInt()
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(id, tab, ContainerTab::class.java, "16")
        if (tabResult !== PatchProxyResult::class.java) return (tabResult as Number).toInt()
        val node = tab.tabNode
        val nodeResult = PatchProxy.applyOneRefs(id, node, ContainerTabNode::class.java, "25")
        if (nodeResult !== PatchProxyResult::class.java) return (nodeResult as Number).toInt()
        val children = node.getChildList()
        for (index in 0 until children.size) {
            // A child matches by its own id or, for a container, by holding the id.
            if (children[index].tabState == id || children[index].isContainerTab() && children[index].asContainerTab().hasChild(id)) {
                return index
            }
        }
        return -1
    }

    /**
     * Matches the string against tabState.id, checking the node itself before its direct children;
     * deeper descendants are not searched. When the node's own id matches, found stays the node
     * and its own stateHolder is returned. A patch result from the node replaces the search.
     */
    override fun findNodeByTag(tabId: String): CalraRioNode? {
        val result = PatchProxy.applyOneRefs(tabId, this, TabWrapper::class.java, "37")
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode?
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(tabId, tab, ContainerTab::class.java, "6")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as CalraRioNode?
        val node = tab.tabNode
        var found: TabNode? = node
        val nodeResult = PatchProxy.applyOneRefs(tabId, node, ContainerTabNode::class.java, "18")
        if (nodeResult !== PatchProxyResult::class.java) {
            found = nodeResult as TabNode?
        } else if (node.tabState.id != tabId) {
            // Only direct children are searched; the first child whose id matches wins, and null
            // if none does.
            found = node.getChildList().firstOrNull { it.tabState.id == tabId }
        }
        return found?.stateHolder
    }

    /**
     * True when any direct child's tabState.type equals type. The node's own type is not checked,
     * and an empty child list gives false.
     */
    override fun containsTag(type: String): Boolean {
        val result = PatchProxy.applyOneRefs(type, this, TabWrapper::class.java, "42")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        val tab = tabInfo
        val tabResult = PatchProxy.applyOneRefs(type, tab, ContainerTab::class.java, "9")
        if (tabResult !== PatchProxyResult::class.java) return tabResult as Boolean
        val node = tab.tabNode
        val nodeResult = PatchProxy.applyOneRefs(type, node, ContainerTabNode::class.java, "23")
        if (nodeResult !== PatchProxyResult::class.java) return nodeResult as Boolean
        return node.getChildList().any { it.tabState.type == type }
    }

    /**
     * Drops the cached fragment for one pager position and returns early when there is no
     * delegate, no adapter, or a patch takes over. A position outside 0 until items.size is
     * ignored without error.
     */
    fun releaseFragment(position: Int) {
        if (PatchProxy.applyVoidInt(TabWrapper::class.java, "27", this, position)) return
        val manager = delegate ?: return
        if (PatchProxy.applyVoidInt(TabContainerViewManager::class.java, "8", manager, position)) return
        val adapter = manager.container.pagerAdapter ?: return
        val container = manager.container.containerView
        if (PatchProxy.applyVoidObjectInt(FragmentPagerAdapterBase::class.java, "18", adapter, container, position)) return
        if (position >= 0 && position < adapter.items.size) {
            val transaction = adapter.transactionProvider.get()
            // The cache is looked up by the adapter item at that position. A position with no
            // cached record leaves everything unchanged.
            val record = adapter.fragmentCache.getByData(adapter.items[position] as Any)
            if (record != null) {
                transaction.remove(record.fragment)
                // The view is null when the fragment never created one, so there is nothing to
                // detach from the container.
                if (record.fragment.view != null) {
                    container.removeView(record.fragment.view)
                }
                adapter.onFragmentReleased(container, record.data, record.fragment)
                adapter.fragmentCache.markPending(record.fragment)
                // commitNowAllowingStateLoss runs the removal synchronously and is allowed even
                // after the host has saved its state. It runs before the cache is cleared and
                // currentRecord is reset, so those steps follow a finished transaction.
                transaction.commitNowAllowingStateLoss()
                adapter.fragmentCache.clear()
                adapter.currentRecord = null
                adapter.log("releaseFragment, position = $position , fragmentInfo = ${record.data} fragment = ${record.fragment}")
            }
        }
    }

    /**
     * Inserts at index rather than replacing, so later tabs shift right. For example, tabs [A, B]
     * with setTabAt(1, X) become [A, X, B].
     */
    override fun setTabAt(index: Int, builder: TabItem) {
        if (PatchProxy.applyVoidIntObject(TabWrapper::class.java, "11", this, index, builder)) return
        val node = tabNode
        if (!PatchProxy.applyVoidIntObject(ContainerTabNode::class.java, "32", node, index, builder)) {
            val child = builder
            node.tabs.add(index, child)
            node.onChildAdded(child)
            node.listenerDispatcher.dispatch()
        }
    }

    /**
     * Replaces the whole child range, from 0 to the current child count, with tabIds in the given
     * order.
     */
    override fun setTabsWithFactory(tabIds: List<NodeId>, builderCreator: (NodeId) -> TabItem) {
        if (PatchProxy.applyVoidTwoRefs(tabIds, builderCreator, this, TabWrapper::class.java, "13")) return
        updateChildren(0, childCount, tabIds, builderCreator)
    }

    /**
     * Rebuilds tabs[start, end) to follow tabIds. Existing tabs in the range are reused and moved,
     * missing ids are built with builderCreator, and leftovers are detached. Example: tabs [A, B,
     * C], range 0..3, ids [C, D]. C moves to 0, giving [C, A, B]; D is created at 1, giving [C, D,
     * A, B]; A and B are then removed, leaving [C, D].
     */
    override fun updateChildren(start: Int, end: Int, tabIds: List<NodeId>, builderCreator: (NodeId) -> TabItem) {
        if (PatchProxy.isSupport(TabWrapper::class.java) &&
            PatchProxy.applyVoidFourRefs(start, end, tabIds, builderCreator, this, TabWrapper::class.java, "14")) return
        val node = tabNode
        // Two patch points on ContainerTabNode are asked. The first receives node inside its
        // argument array with no receiver; the second has node as receiver. Either one can take
        // over the update.
        if (PatchProxy.isSupport(ContainerTabNode::class.java) &&
            PatchProxy.applyVoid(arrayOf<Any?>(node, start, end, tabIds, builderCreator, null, 16, null), null, ContainerTabNode::class.java, "38")) return
        if (PatchProxy.isSupport(ContainerTabNode::class.java) &&
            PatchProxy.applyVoid(arrayOf<Any?>(start, end, tabIds, builderCreator, null), node, ContainerTabNode::class.java, "37")) return
        // The snapshot is a copy, so removing items from remaining never changes tabs.
        val remaining = ArrayList(node.tabs.subList(start, end))
        var index = start
        for (tabId in tabIds) {
            // Only tabs inside the original range can be reused. An id found only outside the
            // range, or listed twice in tabIds, gets a fresh item from builderCreator.
            val existing = remaining.firstOrNull { it.tabId == tabId }
            if (existing != null) {
                // Reuse the existing child and move it into place.
                node.tabs.remove(existing)
                node.tabs.add(index, existing)
                remaining.remove(existing)
            } else {
                val child = builderCreator(tabId)
                node.tabs.add(index, child)
                node.onChildAdded(child)
            }
            index++
        }
        if (remaining.isNotEmpty()) {
            // The active tab is moved before the leftovers are removed, while positions still
            // follow the list built above. Position start holds the first listed item. With no
            // ids, start - 1 is the tab just before the emptied range; for example, start 2
            // selects position 1.
            if (remaining.any { it.tabId == node.activeTabNode.tabState }) {
                node.selectPosition(if (tabIds.isEmpty()) start - 1 else start, false, ExtParams.newBuilder("replaceChildren =$tabIds").build())
            }
        }
        // Leftovers are detached with markDetached, but onChildRemoved is not called on this path,
        // unlike removeTab.
        for (child in remaining) {
            node.tabs.remove(child)
            child.node.markDetached()
        }
        node.listenerDispatcher.dispatch()
    }

    override fun selectChild(childTabId: NodeId, smoothScroll: Boolean, params: ExtParams?): Boolean {
        val result = PatchProxy.applyObjectBooleanObject(TabWrapper::class.java, "19", this, childTabId, smoothScroll, params)
        if (result !== PatchProxyResult::class.java) return result as Boolean
        return tabNode.selectTab(childTabId, smoothScroll, params)
    }

    override fun selectIndex(position: Int, smoothScroll: Boolean, params: ExtParams?): Boolean {
        if (PatchProxy.isSupport(TabWrapper::class.java)) {
            val result = PatchProxy.applyThreeRefs(position, smoothScroll, params, this, TabWrapper::class.java, "18")
            if (result !== PatchProxyResult::class.java) return result as Boolean
        }
        return tabNode.selectPosition(position, smoothScroll, params)
    }

    /**
     * Looks only among the direct children for containerId. It returns false when that child is
     * missing or is not a container; otherwise the nested container selects childId itself.
     */
    override fun selectNested(containerId: NodeId, childId: NodeId, smoothScroll: Boolean, params: ExtParams?): Boolean {
        if (PatchProxy.isSupport(TabWrapper::class.java)) {
            val result = PatchProxy.applyFourRefs(containerId, childId, smoothScroll, params, this, TabWrapper::class.java, "20")
            if (result !== PatchProxyResult::class.java) return result as Boolean
        }
        val node = tabNode
        if (PatchProxy.isSupport(ContainerTabNode::class.java)) {
            val nodeResult = PatchProxy.applyFourRefs(containerId, childId, smoothScroll, params, node, ContainerTabNode::class.java, "46")
            if (nodeResult !== PatchProxyResult::class.java) return nodeResult as Boolean
        }
        val container = node.findChild(containerId)
        return if (container != null && container.isContainerTab()) container.asContainerTab().selectTab(childId, smoothScroll, params) else false
    }

    override fun getChildOrThrow(id: NodeId): CalraRioNode {
        val result = PatchProxy.applyOneRefs(id, this, TabWrapper::class.java, "35")
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode
        return tabInfo.getChildOrThrow(id)
    }

    /**
     * The cast to T is unchecked because of type erasure, so a wrong T fails where the caller uses
     * the value, not here.
     */
    override fun <T> require(key: String): T {
        val result = PatchProxy.applyOneRefs(key, this, TabWrapper::class.java, "50")
        if (result !== PatchProxyResult::class.java) return result as T
        return tabInfo.require(key) as T
    }

    override fun getRootHost(): CalraRioFragmentHost {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "43")
        if (result !== PatchProxyResult::class.java) return result as CalraRioFragmentHost
        return tabInfo.getRootHost()
    }

    override fun getHost(): CalraRioFragmentHost {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "57")
        if (result !== PatchProxyResult::class.java) return result as CalraRioFragmentHost
        return tabInfo.getHost()
    }

    /**
     * Values are stored on tabInfo, so get, require and remove in this class see the same entries.
     */
    override fun put(key: String, param: Any) {
        if (PatchProxy.applyVoidTwoRefs(key, param, this, TabWrapper::class.java, "51")) return
        tabInfo.put(key, param)
    }

    override fun getRoot(): CalraRioNode {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "44")
        if (result !== PatchProxyResult::class.java) return result as CalraRioNode
        return tabInfo.getRoot()
    }

    override fun getChildren(): List<CalraRioNode> {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "32")
        if (result !== PatchProxyResult::class.java) return result as List<CalraRioNode>
        return tabInfo.getChildren()
    }

    override fun getId(): NodeId {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "48")
        if (result !== PatchProxyResult::class.java) return result as NodeId
        return tabInfo.getId()
    }

    override fun isAttached(): Boolean {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "59")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        return tabInfo.isAttached()
    }

    override fun getTree(): CalraRioTree {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "56")
        if (result !== PatchProxyResult::class.java) return result as CalraRioTree
        return tabInfo.getTree()
    }

    override fun getState(): TabItemState {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "53")
        if (result !== PatchProxyResult::class.java) return result as TabItemState
        return tabInfo.getState()
    }

    /**
     * Unchecked cast as in require; a missing key is passed on as whatever tabInfo.get returns.
     */
    override fun <T> get(key: String): T? {
        val result = PatchProxy.applyOneRefs(key, this, TabWrapper::class.java, "49")
        if (result !== PatchProxyResult::class.java) return result as T?
        return tabInfo.get(key) as T?
    }

    override fun remove(key: String) {
        if (PatchProxy.applyVoidOneRefs(key, this, TabWrapper::class.java, "52")) return
        tabInfo.remove(key)
    }

    override fun isEnabled(): Boolean {
        val result = PatchProxy.apply(this, TabWrapper::class.java, "58")
        if (result !== PatchProxyResult::class.java) return result as Boolean
        return tabInfo.isEnabled()
    }

    /**
     * These shortcut methods skip the patch check and always select without smooth scrolling.
     */
    override fun selectNode(nodeId: NodeId, extParams: ExtParams?): Boolean = tabNode.selectTab(nodeId, false, extParams)

    override fun selectPosition(position: Int, extParams: ExtParams?): Boolean = tabNode.selectPosition(position, false, extParams)

    /**
     * Compares the active child's tabState with the id, the same comparison removeTab uses to
     * decide whether to move the selection.
     */
    override fun isCurrent(nodeId: NodeId): Boolean = tabNode.activeTabNode.tabState == nodeId

    override fun addPageListener(listener: ViewPager.OnPageChangeListener) = tabNode.getEventGroup().addPageChangeListener(listener)

    override fun removePageListener(listener: ViewPager.OnPageChangeListener) = tabNode.getEventGroup().removePageChangeListener(listener)

    override fun registerTabListener(tabListener: TabListener) = tabNode.getEventGroup().addTabListener(tabListener)

    /**
     * Removes the listener straight from the event group's tabListeners collection, rather than
     * through an event-group method as registerTabListener does.
     */
    override fun unregisterTabListener(tabListener: TabListener) {
        tabNode.getEventGroup().tabListeners.remove(tabListener)
    }

    /** Pages kept alive on each side of the shown one; nothing to set while no delegate is attached. */
    override fun setTabOffscreenLimit(limit: Int) {
        delegate?.containerView?.offscreenPageLimit = limit
    }
}
