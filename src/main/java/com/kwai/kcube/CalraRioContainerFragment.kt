/*
 * Hosts a tab container built from a ContainerTabNode that subclasses supply. onCreateView creates
 * the pager wrapper, assembles the container view around the pager, builds the tab view manager
 * and decorator, and places each decorator view into the container. onViewCreated then creates the
 * TabPagerAdapter and forwards view creation to the decorator holders, so it relies on the fields
 * onCreateView set. Hidden and user-visible-hint changes are pushed into the two state delegates
 * the fragment implements by delegation. Teardown runs in two steps: onDestroyView releases the
 * decorator holders, and onDestroy unregisters listeners, clears pending handler work and finally
 * calls releaseContainer. Most overrides first ask PatchProxy whether it handled the call and skip
 * their own body when it did.
 */
package com.kwai.kcube

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.kwai.kcube.internal.TabPagerAdapter
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.trello.rxlifecycle3.components.support.RxFragment
import tabview.TabContainerViewManager
import container.TabManager
import decorator.ContainerDecorator
import decorator.DecoratorViewHolder
import decorator.ViewAssembly
import app.fragment.listener.LiveState
import app.fragment.listener.ToggleState
import app.viewpager2.PagerApi
import app.viewpager2.PagerWrapper
import container.ContainerTabNode
import tab.wrapper.TabWrapper
import calrario.tree.CallbackFragmentProvider
import calrario.tree.ListenerDispatcher
import calrario.tree.RecyclerFragmentProvider
import app.visibility.BooleanStateImpl
import app.visibility.BooleanStateImpl2

/**
 * Subclasses supply the tab node and the release step. ToggleState and LiveState are delegated to
 * the constructor arguments, which setUserVisibleHint and onHiddenChanged later cast to
 * BooleanStateImpl and BooleanStateImpl2, so a delegate of any other type fails there with
 * ClassCastException.
 */
@Suppress("ktlint:standard:backing-property-naming")
abstract class CalraRioContainerFragment(
    val selectableDelegate: ToggleState = BooleanStateImpl(),
    val visibleDelegate: LiveState = BooleanStateImpl2()
) : RxFragment(), ToggleState by selectableDelegate, LiveState by visibleDelegate {

    /**
     * mViewAssembly, mContainerDecorator, viewPagerProvider and mTabContainerViewManager are
     * assigned in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewAssembly: ViewAssembly
    lateinit var mContainerDecorator: ContainerDecorator
    lateinit var viewPagerProvider: PagerApi
    /**
     * Stays null until onViewCreated, which is why onDestroy null-checks it.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Assigned only through ensureContainerTabNode.
     */
    lateinit var mContainerTabNode: ContainerTabNode
    lateinit var mTabContainerViewManager: TabContainerViewManager

    private val containerTabNodeFactory by lazy(RecyclerFragmentProvider(this))

    private val calraRioWatcherAction by lazy(CallbackFragmentProvider(this))

    /**
     * Creates the node on the first call and returns the cached one afterwards. Both onCreateView
     * and onViewCreated call this, yet createContainerTabNode runs only once per fragment. A
     * PatchProxy result other than the PatchProxyResult sentinel replaces the whole lookup.
     */
    private fun ensureContainerTabNode(): ContainerTabNode {
        val proxyResult = PatchProxy.apply(this, CalraRioContainerFragment::class.java, "10")
        if (proxyResult !== PatchProxyResult::class.java) {
            return proxyResult as ContainerTabNode
        }
        if (!::mContainerTabNode.isInitialized) {
            mContainerTabNode = createContainerTabNode()
        }
        return mContainerTabNode
    }

    /**
     * 抽象方法，由外部实现并缓存
     */
    abstract fun createContainerTabNode(): ContainerTabNode

    companion object {
        const val NONE = 0
    }

    /**
     * Lets each decorator holder release its views, then clears the decorator's fragment
     * reference. This assumes onCreateView ran, because mContainerDecorator is lateinit.
     */
    override fun onDestroyView() {
        if (PatchProxy.applyVoid(this, CalraRioContainerFragment::class.java, "8")) {
            return
        }
        super.onDestroyView()
        val containerDecorator = mContainerDecorator
        if (!PatchProxy.applyVoid(containerDecorator, ContainerDecorator::class.java, "9")) {
            containerDecorator.mDecoratorViewHolderList.forEach {
                it.onDestroyView()
            }
            containerDecorator.fragment = null
        }
    }

    /**
     * Called last in onDestroy, after the listeners and observers have been detached.
     */
    abstract fun releaseContainer()

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, CalraRioContainerFragment::class.java, "9")) {
            return
        }
        super.onDestroy()
        // The adapter exists only once onViewCreated has run, so it may be null here. Setting the
        // owner to null drops the dispatcher's reference held through the adapter's view manager.
        val adapter = pagerAdapter
        if (adapter != null && !PatchProxy.applyVoid(adapter, TabPagerAdapter::class.java, "5")) {
            val adapterViewManager = adapter.tabContainerViewManager
            if (!PatchProxy.applyVoid(adapterViewManager, TabContainerViewManager::class.java, "11")) {
                val adapterTabNode = adapterViewManager.containerTabNode
                if (!PatchProxy.applyVoid(adapterTabNode, ContainerTabNode::class.java, "30")) {
                    adapterTabNode.listenerDispatcher.owner = null
                }
            }
        }
        // Guarded because a fragment can be destroyed without its view ever being created, which
        // leaves the manager uninitialized.
        if (::mTabContainerViewManager.isInitialized) {
            val tabContainerViewManager = mTabContainerViewManager
            if (!PatchProxy.applyVoid(tabContainerViewManager, TabContainerViewManager::class.java, "12")) {
                val tabManager = tabContainerViewManager.tabManager
                if (!PatchProxy.applyVoid(tabManager, TabManager::class.java, "10")) {
                    tabManager.dispatcher.remove(tabManager.listener)
                }
                val tabWrapper = tabContainerViewManager.tabWrapper
                val observer = tabContainerViewManager.observer
                // Follows tabWrapper to its tabNode and then to the listenerDispatcher, and
                // removes the manager's observer there. PatchProxy can skip any step.
                if (!PatchProxy.applyVoidOneRefs(observer, tabWrapper, TabWrapper::class.java, "9")) {
                    val wrapperTabNode = tabWrapper.tabNode
                    if (!PatchProxy.applyVoidOneRefs(observer, wrapperTabNode, ContainerTabNode::class.java, "28")) {
                        val listenerDispatcher = wrapperTabNode.listenerDispatcher
                        if (!PatchProxy.applyVoidOneRefs(observer, listenerDispatcher, ListenerDispatcher::class.java, "4")) {
                            listenerDispatcher.listeners.remove(observer)
                        }
                    }
                }
                // A null token removes every pending callback and message on this handler, so
                // posted work does not run after destruction.
                tabContainerViewManager.handler.removeCallbacksAndMessages(null)
                // Clears the wrapper's callback and removes stateObserver from its state holder.
                val currentTabWrapper = tabContainerViewManager.tabWrapper
                currentTabWrapper.callback = null
                currentTabWrapper.stateHolder().removeObserver(tabContainerViewManager.stateObserver)
            }
        }
        releaseContainer()
    }

    @Deprecated("给 FragmentPagerAdapter 用，Use observePageSelectChanged() instead", ReplaceWith("observePageSelectChanged()"))
    override fun setUserVisibleHint(visible: Boolean) {
        // Pushes the hint into the selection subject. Unlike the other overrides, PatchProxy is
        // consulted only before the push, not before super.
        super.setUserVisibleHint(visible)
        val selectableState = selectableDelegate as BooleanStateImpl
        if (!PatchProxy.applyVoidBoolean(BooleanStateImpl::class.java, "6", selectableState, visible)) {
            selectableState.subject.onNext(visible)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (PatchProxy.applyVoidBoolean(CalraRioContainerFragment::class.java, "7", this, hidden)) {
            return
        }
        super.onHiddenChanged(hidden)
        val visibleState = visibleDelegate as BooleanStateImpl2
        if (!PatchProxy.applyVoidBoolean(BooleanStateImpl2::class.java, "3", visibleState, hidden)) {
            // The value is inverted because the subject tracks visibility: hidden true emits
            // false.
            visibleState.subject.onNext(!hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, CalraRioContainerFragment::class.java, "6")) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Needs mTabContainerViewManager and viewPagerProvider from onCreateView. The adapter's
        // offscreen page limit comes from the tab node's pager layout config.
        pagerAdapter = TabPagerAdapter(childFragmentManager, requireActivity(), mTabContainerViewManager, ensureContainerTabNode().pagerConfig.layoutConfig.offscreenPageLimit)
        viewPagerProvider.adapter = pagerAdapter
        val containerDecorator = mContainerDecorator
        if (!PatchProxy.applyVoid(containerDecorator, ContainerDecorator::class.java, "8")) {
            // Forwards view creation to the holders stored in onCreateView, in list order.
            containerDecorator.mDecoratorViewHolderList.forEach {
                it.onViewCreated(view, savedInstanceState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proxyResult = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, CalraRioContainerFragment::class.java, "5")
        if (proxyResult !== PatchProxyResult::class.java) {
            return proxyResult as View?
        }

        // The node must exist first, because the view assembly, the tab manager and the decorator
        // are all built from it.
        val tabNode = ensureContainerTabNode()
        //初始化 ViewPager
        viewPagerProvider = PagerWrapper(requireContext())
        mViewAssembly = ViewAssembly(tabNode.viewConfig, requireContext(), viewPagerProvider.view, tabNode.pagerConfig.layoutConfig.nestScrollEnabled)
        val view = mViewAssembly.container

        mTabContainerViewManager = TabContainerViewManager(viewPagerProvider, tabNode, this)

        //配置装饰器
        mContainerDecorator = tabNode.decoratorHost.createContainerDecorator()
        val containerDecorator = mContainerDecorator
        if (!PatchProxy.applyVoidOneRefs(this, containerDecorator, ContainerDecorator::class.java, "6")) {
            containerDecorator.fragment = this
        }

        //创建装饰器ViewHolder
        val viewHoldersResult = PatchProxy.applyOneRefs(view, containerDecorator, ContainerDecorator::class.java, "7")
        // A PatchProxy result supplies the list directly. Otherwise the decorator creates holders
        // for the root view and stores them in mDecoratorViewHolderList, which onViewCreated and
        // onDestroyView iterate later.
        val decoratorViewHolderList: List<DecoratorViewHolder> = if (viewHoldersResult !== PatchProxyResult::class.java) {
            viewHoldersResult as List<DecoratorViewHolder>
        } else {
            containerDecorator.mDecoratorViewHolderList = containerDecorator.createViewHolders(view)
            containerDecorator.mDecoratorViewHolderList
        }

        // 把装饰器 View 按位置加入容器，有 behavior 时挂到内容 View 上
        val viewAssembly = mViewAssembly
        if (!PatchProxy.applyVoidOneRefs(decoratorViewHolderList, viewAssembly, ViewAssembly::class.java, "1")) {
            for (holder in decoratorViewHolderList) {
                val parent = viewAssembly.container
                if (PatchProxy.applyVoidTwoRefs(parent, holder, viewAssembly, ViewAssembly::class.java, "2")) {
                    continue
                }
                val layoutParams = holder.view.layoutParams
                val paramsResult = PatchProxy.applyTwoRefs(parent, layoutParams, viewAssembly, ViewAssembly::class.java, "3")
                // Adapts the holder's params to the parent's type. Missing params become
                // MATCH_PARENT wide and WRAP_CONTENT high. Params of another type are rebuilt as
                // the parent's type, copying margins when present. For example, MarginLayoutParams
                // with a 16px top margin under a CoordinatorLayout become
                // CoordinatorLayout.LayoutParams that keep the 16px margin.
                val params: ViewGroup.LayoutParams = when {
                    paramsResult !== PatchProxyResult::class.java -> paramsResult as ViewGroup.LayoutParams
                    layoutParams == null -> if (parent is CoordinatorLayout) {
                        CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    parent is CoordinatorLayout -> if (layoutParams !is CoordinatorLayout.LayoutParams) {
                        val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                        if (marginParams != null) CoordinatorLayout.LayoutParams(marginParams) else CoordinatorLayout.LayoutParams(layoutParams)
                    } else {
                        layoutParams
                    }
                    layoutParams !is FrameLayout.LayoutParams -> {
                        val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                        if (marginParams != null) FrameLayout.LayoutParams(marginParams) else FrameLayout.LayoutParams(layoutParams)
                    }
                    else -> layoutParams
                }
                // Positions 0 to 3 map to TOP, START, END and BOTTOM; any other position adds the
                // view with its gravity left as it is.
                when (holder.position) {
                    0 -> viewAssembly.applyGravity(params, Gravity.TOP)
                    1 -> viewAssembly.applyGravity(params, Gravity.START)
                    2 -> viewAssembly.applyGravity(params, Gravity.END)
                    3 -> viewAssembly.applyGravity(params, Gravity.BOTTOM)
                }
                parent.addView(holder.view, params)
                // Runs after addView, so the holder's view is already in the parent when either
                // exception is thrown. Only one behavior is allowed: the first holder that has one
                // installs it on the content view's CoordinatorLayout params, and a later holder
                // with a behavior throws.
                if (holder.behavior != null) {
                    if (parent !is CoordinatorLayout) {
                        throw IllegalStateException("不能使用嵌套滚动，请检查是否调用KCubeTabParamBuilder.enableNestScroll方法")
                    }
                    val contentParams = viewAssembly.contentView.layoutParams as CoordinatorLayout.LayoutParams
                    if (contentParams.behavior != null) {
                        throw IllegalStateException("只能存在一个behavior")
                    }
                    contentParams.behavior = holder.behavior
                }
            }
        }
        return view
    }
}
