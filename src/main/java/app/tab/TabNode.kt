/*
 * Models one node of a tab tree, holding its parent, the currently attached Fragment, a root
 * Fragment, and a lazily created Navigator and TabManager. Subclasses supply the dispatcher and
 * the state holder, and tabState reads the holder's id. Parent chains are walked through
 * getParentContainer, which throws once markDetached has run. When the navigator's node is not
 * cacheable, attachRootFragment collects the ids of every ancestor container and passes them to
 * that node's dispatcher, while removeFragment and markDetached may each drop the root fragment
 * depending on detach state.
 */
package app.tab

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import atomic.AtomicTabNode
import container.ContainerTabNode
import host.TabDispatcher
import tab.TabHost
import calrario.tree.CalraRioNode
import calrario.tree.NodeId
import manager.TabManager
import navigation.Navigator
import selection.ExtParams

/**
 * description: Tab树节点对象，调用方无需使用
 */
abstract class TabNode(private val cacheable: Boolean) {
    /**
     * Cleared by removeFragment when the node is not detachable, or by markDetached when no
     * fragment is attached.
     */
    var rootFragment: Fragment? = null
    var fragment: Fragment? = null
        private set
    var parentNode: TabNode? = null
    /**
     * Once true it is never reset, and getParentContainer and every property built on it throw
     * afterwards.
     */
    private var detached: Boolean = false

    val activeFragment: Fragment?
        get() = this.fragment

    @CallSuper
    open fun removeFragment() {
        this.fragment = null
        // 非缓存节点，删除Fragment后清除RootFragment节点
         if (!isDetachable && hasRootFragment()) {
            this.clearRootFragment()
        }
    }

    fun isAtomicTab(): Boolean {
        return this is AtomicTabNode
    }

    fun isContainerTab(): Boolean {
        return this is ContainerTabNode
    }

    fun asAtomicTab(): AtomicTabNode {
        return this as AtomicTabNode
    }

    fun asContainerTab(): ContainerTabNode {
        return this as ContainerTabNode
    }

    fun hasRootFragment(): Boolean {
        return this.rootFragment != null
    }

    @CallSuper
    open fun clearRootFragment() {
        this.rootFragment = null
    }

    open fun isCacheable(): Boolean {
        return this.cacheable
    }

    @CallSuper
    fun markDetached() {
        this.detached = true
        // Dropping the parent makes isDetachable false, so if a fragment is still attached, the
        // later removeFragment clears the root fragment instead.
        this.parentNode = null

        // 已被Detach节点，清除RootFragment节点
        if (this.fragment == null && hasRootFragment()) {
            this.clearRootFragment()
        }
    }

    private fun checkNotDetached() {
        if (this.detached) {
            throw IllegalStateException("已经Detach不能再使用")
        }
    }

    fun getParentContainer(): ContainerTabNode? {
        this.checkNotDetached()
        // A parent that is not a ContainerTabNode yields null, the same as having no parent.
        return this.parentNode as? ContainerTabNode
    }

    open fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    open fun attachRootFragment(rootFragment: Fragment) {
        this.rootFragment = rootFragment
        // requireActivity throws when the root fragment is not attached to an activity.
        val activity = rootFragment.requireActivity()
        val navigator = this.navigator
        // 非缓存节点：收集各级父节点的状态并交给分发器
        if (!navigator.tabNode.isCacheable()) {
            val parentStates = ArrayList<NodeId>()
            // Example: with the navigator's node under container B, which is under root C,
            // parentStates becomes [B.tabState, C.tabState], nearest ancestor first.
            var node: TabNode? = navigator.tabNode.getParentContainer()
            while (node != null) {
                parentStates.add(node.tabState)
                node = node.getParentContainer()
            }
            navigator.tabNode.dispatcher.dispatch(parentStates, navigator.params, activity)
        }
    }

    abstract val dispatcher: TabDispatcher

    val tabState: NodeId
        get() = this.stateHolder.id

    abstract val stateHolder: CalraRioNode

    /**
     * Built on the first read of navigator or defaultNavigator and reused afterwards.
     */
    private val navigatorLazy: Lazy<Navigator> = lazy { Navigator(this) }

    private val tabManagerLazy: Lazy<TabManager> = lazy { TabManager() }

    /**
     * 节点是否为可分离节点
     * 分离节点指：当这个节点不再任何Fragment中，可以从节点树中剔除
     */
    val isDetachable: Boolean
        get() = !detached && (isCacheable() || this.parentNode != null)
    /**
     * Recurses upward, so the node is visible only when every non-cacheable node on the path is
     * its parent's active tab, and at the top the root's own cacheable flag decides.
     */
    val isVisibleInTree: Boolean
        get() = this.isNodeActive && (getParentContainer()?.isVisibleInTree ?: this.cacheable)

    /**
     * 用于用户使用操作的Navigator
     */
    val defaultNavigator: Navigator
        get() = this.navigator

    val navigator: Navigator
        get() = this.navigatorLazy.value

    val tabManager: TabManager
        get() = this.tabManagerLazy.value

    open fun onTabSwitch(
        showTabFragment: Boolean,
        triggerContainer: TabNode,
        fromTab: TabNode,
        toTab: TabNode,
        extParams: ExtParams
    ) { }

    /**
     * Follows each container's activeTabNode down to an atomic node; a node that is neither type
     * fails with ClassCastException in asContainerTab.
     */
    fun findActiveAtomicTab(): AtomicTabNode {
        return  if (isAtomicTab()) {
            asAtomicTab()
        } else {
            asContainerTab().activeTabNode.findActiveAtomicTab()
        }
    }

    /**
     * 节点是否为激活状态
     */
    val isNodeActive: Boolean
        get() {
            // A cacheable node counts as active regardless of its parent, while a non-cacheable
            // node without a container parent is inactive because null differs from this.
            if (!this.cacheable) {
                val parent = getParentContainer()
                if (parent?.activeTabNode != this) {
                    return false
                }
            }
            return true
        }

    val rootHost: TabHost
        get() {
            var parent: TabNode = this
            // Climbs to the topmost container and throws if that node is not a ContainerTabNode,
            // if its tabHost is null, or if any node on the way is detached.
            while (parent.getParentContainer() != null) {
                parent = parent.getParentContainer()!!
            }
            return parent.asContainerTab().tabHost!!
        }
}
