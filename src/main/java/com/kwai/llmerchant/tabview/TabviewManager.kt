package com.kwai.llmerchant.tabview

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kuaishou.krn.page.KrnReactContainerView
import com.kuaishou.llmerchant.R
import com.kwai.llmerchant.tabview.widget.CustomColorTextView
import com.kwai.llmerchant.tabview.widget.TabItemIcon
import com.kwai.yoda.YodaWebViewFragment
import com.kwai.yoda.model.LaunchModel
import io.reactivex.functions.Consumer
import logging.AccountLogger
import io.reactivex.subjects.PublishSubject
import tabapi.TabManager
import app.tabview.TabIconCallback
import tabitem.TabItemClickListener
import tabitem.TabItemHelper
import tabmodel.RedDotModel
import tabmodel.TabBarModel
import tabmodel.TabChangedEvent
import tabmodel.TabItemModel
import util.UriUtils
import util.StringUtils
import util.ViewUtils

class TabviewManager(tabview: Tabview) : TabManager {
    companion object {
        const val homeTag = "home"
        const val homeUrl = "llmerchant://krn?bundleId=SyvoRaMerchantHome&componentName=Home&themeStyle=1&isReportTTI=1&hasBack=0"
    }

    private val tabChangedSubject = PublishSubject.create<TabChangedEvent>()

    override fun getTabChangedObserver() = tabChangedSubject

    private val pageLoadedSubject = PublishSubject.create<String>()

    override fun getPageLoadedObserver() = pageLoadedSubject

    val tabItemHelper: TabItemHelper = TabItemHelper(tabview)

    val fragments = HashMap<String, Fragment>()

    val tagIndexMap = HashMap<String, Int>()

    init {
        tabChangedSubject.subscribe(Consumer<TabChangedEvent> { e ->
            val tag = e.tag
            val tabViews = tabItemHelper.tabViews
            tabViews.entries.forEach { (key, value) ->
                val isSelected = tag == key
                val content = value?.findViewById<TabItemIcon>(R.id.id_tabbar_item_icon)
                content?.setImgSelected(isSelected)
                val title = value?.findViewById<CustomColorTextView>(R.id.id_tabbar_item_text)
                title?.apply {
                    setTextColor(if (isSelected) normalColor else selectedColor)
                }
            }
        })
    }

    var initialized = false
    @JvmField
    var tabBarModel: TabBarModel? = null
    var currentTag: String? = null
    var containerId: Int? = null
    var pageContainer: ViewGroup? = null
    var activity: FragmentActivity? = null
    var tabBarContainer: ViewGroup? = null
    var krnContainer: KrnReactContainerView? = null

    override fun reload() {
        krnContainer?.reload()
        fragments.forEach {
            val fragment = it.value
            if (fragment is LLKrnFragment)
                fragment.retryIfContainerBound()
            else if (fragment is YodaWebViewFragment) {
                // web pages are not reloaded
            }
        }
    }

    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun getTabIndex(tag: String?): Int {
        return if ((tag?.length ?: 0) > 0) tagIndexMap[tag]!! else -1
    }

    override fun updateRedDot(redDotModel: RedDotModel) {
        val tag = redDotModel.mTag ?: return
        val tabView = tabItemHelper.tabViews[tag] ?: return
        val count = redDotModel.mUnreadCount ?: 0
        val redDot = tabView.findViewById<TextView>(R.id.tab_item_reddot)
        if (count > 0) {
            redDot.visibility = View.VISIBLE
            redDot.text = if (count < 100) count.toString() else "99+"
        } else {
            redDot.visibility = View.GONE
        }
    }

    override fun selectTab(item: TabItemModel?) {
        if (!isActivityAlive(activity) || StringUtils.isEmpty(item?.mTag)) {
            return
        }
        val tag = item?.mTag!!

        val lastTag = currentTag
        tabChangedSubject.onNext(
            TabChangedEvent(
                tag,
                getTabIndex(tag),
                lastTag,
                getTabIndex(lastTag)
            )
        )
        if (StringUtils.equalsNullable(lastTag, tag))
            return
        currentTag = tag

        val isHome = homeTag == tag

        val fragmentManager = activity!!.supportFragmentManager

        val ft = fragmentManager.beginTransaction()
        for (fragment in fragments.values) {
            ft.hide(fragment)
        }

        if (isHome) {
            krnContainer?.visibility = View.VISIBLE
            pageContainer?.visibility = View.GONE
            // the home page lives in the KRN container, the transaction is not committed
            return
        } else {
            krnContainer?.visibility = View.GONE
            pageContainer?.visibility = View.VISIBLE

            if (fragments[tag] == null) {
                val containerId = this.containerId
                if (containerId != null) {
                    activity?.findViewById<View>(containerId) ?: return

                    var fragment: Fragment
                    when (item.mType) {
                        "krn" -> {
                            val url = item.mUrl
                            if (StringUtils.isEmpty(url)) {
                                fragment = LLKrnFragment()
                            } else {
                                fragment = LLKrnFragment.createFragment(url)
                            }
                        }
                        "yoda" -> {
                            val url = item.mUrl
                            if (StringUtils.isEmpty(url)) {
                                fragment = YodaWebViewFragment()
                            } else {
                                val launchModel = LaunchModel.Builder(url).build()
                                fragment = YodaWebViewFragment()
                                fragment.arguments = Bundle().apply {
                                    putSerializable("model", launchModel)
                                }
                            }
                        }
                        else -> fragment = Fragment()
                    }
                    fragments[tag] = fragment
                    fragments[tag]?.let {
                        ft.add(containerId, it, tag)
                    }
                }
            }

            fragments[tag]?.let {
                ft.show(it)
            }
        }

        ft.commit()
    }

    override fun setupTabBar(activity: FragmentActivity?, tabBarModel: TabBarModel) {

        if (!initialized) {
            throw IllegalStateException("Tabview not initialed!!!")
        }

        if (!isActivityAlive(this.activity)) {
            return
        }

        this.tabBarModel = tabBarModel

        tabBarModel.mTabList?.let {
            for (i in it.indices) {
                val tag = it[i].mTag
                tag?.let { t ->
                    tagIndexMap[t] = i
                }
            }
        }

        val tabBar = tabBarContainer
        val tabList = tabBarModel.mTabList
        if (tabBar != null && tabList != null) {
            for (tabItem in tabList) {
                val tags = ArrayList<String>()
                tabList.forEach { e -> e.mTag?.let { tags.add(it) } }
                for (key in tabItemHelper.tabViews.keys) {
                    if (!tags.contains(key)) {
                        tabBar.removeView(tabItemHelper.tabViews[key])
                        tabItemHelper.tabViews[key] = null
                    }
                }
                tabList.forEachIndexed { index, item ->
                    val context = tabBar.context
                    val tag = item.mTag

                    val tabView = if (tag != null && tabItemHelper.tabViews[tag] == null) {
                        val view = ViewUtils.inflate(context, R.layout.tab_item_layout) as ConstraintLayout?
                        view?.setOnClickListener(TabItemClickListener(tabItemHelper, item))
                        tabItemHelper.tabViews[tag] = view
                        view
                    } else {
                        null
                    }

                    tabView?.let {
                        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                            weight = 1f
                        }
                        tabBar.addView(it, index, params)
                    }
                }
                tabBar.invalidate()

                // setup icon content
                var tabView = tabItemHelper.tabViews[tabItem.mTag]
                tabView?.let { it ->
                    val imgView = it.findViewById<TabItemIcon>(R.id.id_tabbar_item_icon)
                    val content = tabItem.mContent
                    val iconUri: Uri? = UriUtils.parseUri(content?.mIcon)
                    val unselectedIconUri: Uri? = UriUtils.parseUri(content?.mUnselectedIcon)
                    val imgSize = tabItemHelper.iconSize
                    val lottieUrl = content?.mLottieUrl
                    imgView.apply {
                        val icon = getIcon()
                        icon?.setStateEnabledFlag(true)
                        if (lottieUrl != null) {
                            // start lottie load
                            try {
                                getLottie()?.setAnimationFromUrl(lottieUrl)
                                icon?.setStateEnabledFlag(false)
                            } catch (e: Exception) {
                                AccountLogger.d("TabItemIcon_LottieAnimationView",
                                        "setAnimationFromUrl error: ${e.toString()}")
                            }
                            // set lottie load fail callback
                            getLottie()?.setFailureListener(TabIconCallback(imgView))
                        }

                        icon?.apply {
                            this.icon = iconUri
                            this.unselectedIcon = unselectedIconUri
                            this.size = imgSize
                            this.updated = true
                        }
                    }

                    content?.apply {
                        mTitle?.let { title ->
                            val titleView = it.findViewById<CustomColorTextView>(R.id.id_tabbar_item_text)
                            val selectedColor = this.mTitleSelectedColor
                            val unselectedColor = this.mTitleUnSelectedColor
                            titleView.apply {
                                text = title
                                normalColor = this.parseColorSafely(selectedColor, CustomColorTextView.selectedTextColor)
                                this.selectedColor = this.parseColorSafely(unselectedColor, CustomColorTextView.defaultTextColor)
                            }
                        }
                    }
                }
            }
        }
        val tabs = tabBarModel.mTabList
        if (tabs != null && tabs.isNotEmpty()) {
            selectTab(tabs[0])
        }
    }
}
