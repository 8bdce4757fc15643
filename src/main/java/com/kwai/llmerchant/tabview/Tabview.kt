package com.kwai.llmerchant.tabview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.kuaishou.krn.model.LaunchModel
import com.kuaishou.krn.page.KrnReactContainerView
import com.kuaishou.llmerchant.R
import com.kwai.llmerchant.tabview.widget.CustomColorTextView
import com.kwai.llmerchant.tabview.widget.SelectedImageView
import com.kwai.llmerchant.tabview.widget.TabItemIcon
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.yoda.YodaWebViewFragment
import logging.AccountLogger
import io.reactivex.subjects.Subject
import tabapi.KrnPageLoadTimeReport
import tabitem.TabItemClickListener
import tabitem.TabItemHelper
import app.tabview.TabIconCallback
import tabmodel.RedDotModel
import tabmodel.TabBarModel
import tabmodel.TabChangedEvent
import tabmodel.TabItemModel
import util.UriUtils
import util.FeatureUtil
import util.ViewUtils
import contextutil.ContextUtils

class Tabview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KrnPageLoadTimeReport {

    val tabviewManager = TabviewManager(this)

    init {
        // As in every method here, PatchProxy runs first; when it reports the call handled, the
        // body below is skipped.
        if (!PatchProxy.applyVoidOneRefs(context, this, Tabview::class.java, "1")) {
            // The layout is attached to this view, so the findViewById calls below search it.
            LayoutInflater.from(context).inflate(R.layout.tabview_layout, this, true)

            val tabBarContainer = findViewById<ViewGroup>(R.id.id_tabbar)
            val fragmentContainer = findViewById<ViewGroup>(R.id.id_viewlist_container)
            val krnContainerView =
                findViewById<KrnReactContainerView>(R.id.default_home_tab_container)

            // The inline setup runs when no patch is registered for TabviewManager or the
            // registered patch declines the call; otherwise the patch does the whole setup.
            if (!PatchProxy.isSupport(TabviewManager::class.java) ||
                !PatchProxy.applyVoidFourRefs(
                    R.id.id_viewlist_container,
                    tabBarContainer,
                    fragmentContainer,
                    krnContainerView,
                    tabviewManager,
                    TabviewManager::class.java,
                    "1"
                )
            ) {
                // the tab view is only set up inside a FragmentActivity
                val activity = ContextUtils.findActivity(krnContainerView.context)
                // Without a FragmentActivity, initialized stays false, and a later renderTabBar
                // throws IllegalStateException.
                if (activity is FragmentActivity) {
                    tabviewManager.containerId = R.id.id_viewlist_container
                    tabviewManager.pageContainer = fragmentContainer
                    tabviewManager.tabBarContainer = tabBarContainer
                    tabviewManager.initialized = true
                    tabviewManager.activity = activity
                    tabviewManager.krnContainer = krnContainerView
                    val launchModel: LaunchModel =
                        LLKrnFragment.buildLaunchModel(TabviewManager.homeUrl)
                    val homeContainer = tabviewManager.krnContainer
                    if (homeContainer != null) {
                        val hostActivity = tabviewManager.activity
                        homeContainer.startPage(
                            hostActivity,
                            hostActivity,
                            launchModel,
                            LLKrnFragment.LaunchTimingListener(launchModel)
                        )
                    }
                }
            }
        }


    }

    override fun selectTab(tab: TabItemModel?) {
        if (PatchProxy.applyVoidOneRefs(tab, this, Tabview::class.java, "5")) {
            return
        }
        tabviewManager.selectTab(tab)
    }

    override fun updateRedDot(redDotModel: RedDotModel) {
        if (PatchProxy.applyVoidOneRefs(redDotModel, this, Tabview::class.java, "6")) {
            return
        }
        // Red dot changes are deferred through FeatureUtil.post, like tab bar rendering.
        FeatureUtil.post(RedDotUpdater(this, redDotModel))
    }

    override fun reload() {
        if (PatchProxy.applyVoid(this, Tabview::class.java, "7")) {
            return
        }
        val manager = tabviewManager
        if (!PatchProxy.applyVoid(manager, TabviewManager::class.java, "7")) {
            // The default home container is handled separately from the fragment map.
            manager.krnContainer?.reload()
            for (entry in manager.fragments.entries) {
                // Only LLKrnFragment entries are reloaded; other fragment types are skipped.
                if (entry.value is LLKrnFragment) {
                    (entry.value as LLKrnFragment).retryIfContainerBound()
                } else if (entry.value is YodaWebViewFragment) {
                    // web tabs are left as they are
                }
            }
        }
    }

    override fun renderTabBar(activity: FragmentActivity?, tabBarModel: TabBarModel) {
        if (PatchProxy.applyVoidTwoRefs(activity, tabBarModel, this, Tabview::class.java, "2")) {
            return
        }
        // Rendering is deferred through FeatureUtil.post; the checks below run when the runnable
        // executes, not at call time.
        FeatureUtil.post(object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) {
                    return
                }
                val manager = tabviewManager
                if (PatchProxy.applyVoidTwoRefs(activity, tabBarModel, manager, TabviewManager::class.java, "3")) {
                    return
                }
                // The call fails loudly rather than rendering into a manager that never got its
                // containers.
                if (!manager.initialized) {
                    throw IllegalStateException("Tabview not initialed!!!")
                }
                // A model that arrives after the host activity is gone is dropped, and the
                // previous tab bar model is kept.
                if (manager.isActivityAlive(manager.activity)) {
                    manager.tabBarModel = tabBarModel
                    setUpTabs(manager)
                }
            }
        })
    }

    private fun setUpTabs(manager: TabviewManager) {
        if (PatchProxy.applyVoid(manager, TabviewManager::class.java, "8")) {
            return
        }
        val model = manager.tabBarModel ?: return
        model.mTabList?.forEachIndexed { index, tab ->
            val tag = tab.mTag
            if (tag != null) {
                // The index counts every tab in the list, including untagged ones, so with tags
                // [a, none, c], "c" maps to 2.
                manager.tagIndexMap[tag] = index
            }
        }
        bindTabBar(manager.tabItemHelper, model, manager.tabBarContainer)
        // After each render, the first tab is selected again, whatever was selected before.
        selectFirstTab(manager)
    }

    private fun bindTabBar(helper: TabItemHelper, model: TabBarModel, tabbarView: ViewGroup?) {
        if (PatchProxy.applyVoidTwoRefs(model, tabbarView, helper, TabItemHelper::class.java, "1")) {
            return
        }
        if (tabbarView == null) {
            return
        }
        model.mTabList?.forEach { tab ->
            syncTabItemViews(helper, tabbarView, model.mTabList)
            val itemView = tab.mTag?.let { helper.tabViews[it] }
            if (itemView != null) {
                bindTabItem(helper, tab, itemView)
            }
        }
    }

    private fun syncTabItemViews(helper: TabItemHelper, tabbarView: ViewGroup, tabList: List<TabItemModel>?) {
        if (PatchProxy.applyVoidTwoRefs(tabbarView, tabList, helper, TabItemHelper::class.java, "6")) {
            return
        }
        val tags = ArrayList<String>()
        tabList?.forEach { tab ->
            val tag = tab.mTag
            if (tag != null) {
                tags.add(tag)
            }
        }
        // drop the views of tabs that are no longer in the list
        for (entry in helper.tabViews.entries) {
            if (!tags.contains(entry.key)) {
                tabbarView.removeView(helper.tabViews[entry.key])
                // The key is kept with a null value rather than removed, so a tag that returns
                // later gets a freshly inflated view.
                helper.tabViews[entry.key] = null
            }
        }
        tabList?.forEachIndexed { index, tab ->
            val itemView = createTabItemView(helper, tab, tabbarView.context)
            if (itemView != null) {
                // Zero width with weight 1 makes every tab take an equal share of the bar's width.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1.0f
                tabbarView.addView(itemView, index, params)
            }
        }
        tabbarView.invalidate()
    }

    // returns null when the tab has no tag or already has a view
    private fun createTabItemView(helper: TabItemHelper, tab: TabItemModel, context: Context): ViewGroup? {
        val result = PatchProxy.applyTwoRefs(tab, context, helper, TabItemHelper::class.java, "7")
        // Any result other than the PatchProxyResult class marker comes from a patch and is
        // returned as is.
        if (result != PatchProxyResult::class.java) {
            return result as ViewGroup?
        }
        val tag = tab.mTag
        // Only new tags get a view, so repeated syncs of the same list add nothing for tabs
        // already shown.
        if (tag == null || helper.tabViews[tag] != null) {
            return null
        }
        val itemView = ViewUtils.inflate(context, R.layout.tab_item_layout) as ConstraintLayout?
        if (!PatchProxy.applyVoidTwoRefs(tab, itemView, helper, TabItemHelper::class.java, "5") && itemView != null) {
            itemView.setOnClickListener(TabItemClickListener(helper, tab))
        }
        helper.tabViews[tag] = itemView
        return itemView
    }

    private fun bindTabItem(helper: TabItemHelper, tab: TabItemModel, itemView: ViewGroup) {
        if (PatchProxy.applyVoidTwoRefs(tab, itemView, helper, TabItemHelper::class.java, "4")) {
            return
        }
        val icon = itemView.findViewById<TabItemIcon>(R.id.id_tabbar_item_icon)
        val iconUri = UriUtils.parseUri(tab.mContent?.mIcon)
        val unselectedIconUri = UriUtils.parseUri(tab.mContent?.mUnselectedIcon)
        val iconColor = helper.iconSize
        val lottieUrl = tab.mContent?.mLottieUrl
        setTabIcons(icon, iconUri, unselectedIconUri, iconColor, lottieUrl)

        val title = tab.mContent?.mTitle
        // With no title, the text view keeps whatever it showed before.
        if (title != null) {
            val textView = itemView.findViewById<CustomColorTextView>(R.id.id_tabbar_item_text)
            val selectedColor = tab.mContent?.mTitleSelectedColor
            val unselectedColor = tab.mContent?.mTitleUnSelectedColor
            if (!PatchProxy.applyVoidThreeRefs(
                    title,
                    selectedColor,
                    unselectedColor,
                    textView,
                    CustomColorTextView::class.java,
                    "4"
                )
            ) {
                textView.text = title
                textView.normalColor =
                    textView.parseColorSafely(selectedColor, CustomColorTextView.selectedTextColor)
                textView.selectedColor =
                    textView.parseColorSafely(unselectedColor, CustomColorTextView.defaultTextColor)
            }
        }
    }

    private fun setTabIcons(
        icon: TabItemIcon,
        iconUri: Uri?,
        unselectedIconUri: Uri?,
        iconColor: Int,
        lottieUrl: String?
    ) {
        if (PatchProxy.isSupport(TabItemIcon::class.java) &&
            PatchProxy.applyVoidFourRefs(
                iconUri,
                unselectedIconUri,
                iconColor,
                lottieUrl,
                icon,
                TabItemIcon::class.java,
                "3"
            )
        ) {
            return
        }
        // The static icon is shown again first, so a tab whose Lottie URL has been dropped does
        // not stay hidden.
        icon.icon?.setStateEnabledFlag(true)
        if (lottieUrl != null) {
            // the static icon is hidden once the animation is set
            try {
                // If this throws, the next line is skipped and the static icon stays visible.
                icon.lottie?.setAnimationFromUrl(lottieUrl)
                icon.icon?.setStateEnabledFlag(false)
            } catch (e: Exception) {
                AccountLogger.d("TabItemIcon_LottieAnimationView", "setAnimationFromUrl error: $e")
            }
            // The failure listener is registered even when setting the URL threw.
            icon.lottie?.setFailureListener(TabIconCallback(icon))
        }
        val imageView = icon.icon
        if (imageView != null &&
            !PatchProxy.applyVoidObjectObjectInt(
                SelectedImageView::class.java,
                "1",
                imageView,
                iconUri,
                unselectedIconUri,
                iconColor
            )
        ) {
            imageView.icon = iconUri
            imageView.unselectedIcon = unselectedIconUri
            imageView.size = iconColor
            // The flag marks the new URIs and color as pending for the image view.
            imageView.updated = true
        }
    }

    private fun selectFirstTab(manager: TabviewManager) {
        if (PatchProxy.applyVoid(manager, TabviewManager::class.java, "9")) {
            return
        }
        val tabList = manager.tabBarModel?.mTabList
        // An empty or null list leaves the selection unchanged.
        if (tabList != null && !tabList.isEmpty()) {
            manager.selectTab(tabList[0])
        }
    }


    override fun getTabChangedObserver(): Subject<TabChangedEvent> {
        val result = PatchProxy.apply(this, Tabview::class.java, "3")
        if (result != PatchProxyResult::class.java) {
            return result as Subject<TabChangedEvent>
        }
        return tabviewManager.tabChangedObserver
    }

    override fun getPageLoadedObserver(): Subject<String> {
        val result = PatchProxy.apply(this, Tabview::class.java, "4")
        if (result != PatchProxyResult::class.java) {
            return result as Subject<String>
        }

        return tabviewManager.pageLoadedObserver
    }

    class RedDotUpdater constructor(
        private val tabview: Tabview,
        private val model: RedDotModel
    ) : Runnable {
        override fun run() {
            if (PatchProxy.applyVoid(this, RedDotUpdater::class.java, "1")) {
                return
            }
            val manager = tabview.tabviewManager
            if (PatchProxy.applyVoidOneRefs(model, manager, TabviewManager::class.java, "5")) {
                return
            }
            val helper = manager.tabItemHelper
            if (PatchProxy.applyVoidOneRefs(model, helper, TabItemHelper::class.java, "3")) {
                return
            }
            // A red dot for an unknown tag, or for a tag whose view is not built yet, is dropped.
            val tag = model.mTag ?: return
            val itemView = helper.tabViews[tag] ?: return
            // A null count is treated as 0, which hides the dot; negative counts are hidden as
            // well.
            val unreadCount = model.mUnreadCount ?: 0
            val redDotView = itemView.findViewById<TextView>(R.id.tab_item_reddot)
            // For example, 5 shows "5" and 99 shows "99".
            if (unreadCount > 0) {
                redDotView.visibility = View.VISIBLE
                // counts of 100 and more are shown as "99+"
                redDotView.text = if (unreadCount < 100) unreadCount.toString() else "99+"
            } else {
                redDotView.visibility = View.GONE
            }
        }
    }

}
