/*
 * Hosts a React Native page inside a bottom sheet that starts hidden and can slide up to full
 * screen, and gives script code hooks for its navigation bar, height and state. newInstance fills
 * defaults into a FloatingConfig and stores it in the arguments. onViewCreated reads it back,
 * computes the sheet height, and calls initBottomSheet to set up the mask, the navigation bars and
 * the KrnBottomSheetBehavior2; it then attaches a KwaiRnFragment as the page. Navigation config
 * lives in navConfig: appendNavigationConfig merges into it, validateNavigationConfig checks it
 * and updateNavigationConfig draws it. mBottomSheetBehavior is only assigned in onViewCreated, so
 * any method that touches it must run after that.
 */
package com.kwai.kds.krn.api.page

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2
import com.kuaishou.llmerchant.R
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import app.krn.ui.FloatingConfig
import app.krn.ui.MaskClickListener
import app.krn.ui.NavigateClickListener
import app.krn.ui.ShowBottomSheetTask
import ix0.AppEnvironment
import backhandler.SheetConfigProvider as BackPressedListener
import me1.LockSlideStatusInfo
import me1.NavBarConfig
import app.navbar.TitleLayoutTask
import util.ActivityUtils
import util.CollectionUtils
import util.StringUtils
import uv2.SheetConfigProvider
import krn.container.KrnContainerUtils
import krn.container.StatusBarUtils
import krnbase.EventDispatcher
import krnlog.KrnLogger
import app.rn.bridge.Constants
import java.util.concurrent.CopyOnWriteArraySet

class KwaiKrnBottomSheetSlideFullScreenFragment : RxFragment(), BackPressedListener, SheetConfigProvider,
    KrnBottomSheetHost {

    /**
     * Callback fired by dismissSheet after the fragment's removal has been committed.
     */
    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Assigned in initBottomSheet. Reading it earlier, for example by calling closeSheet before
     * onViewCreated, throws because the property is lateinit.
     */
    lateinit var mBottomSheetBehavior: KrnBottomSheetBehavior2<View>
    @JvmField
    var floatingConfig: FloatingConfig? = null

    var container: View? = null

    var contentRoot: View? = null

    /**
     * Height in pixels the sheet rests at. It becomes the behavior's peek height and is compared
     * against the limit in computeSafeHeight.
     */
    @JvmField
    var bottomSheetHeight = 0

    @JvmField
    var rnFragment: KwaiRnFragment? = null

    /**
     * Last style passed to the status bar; starts false, so an early setLightStatusBar(false) does
     * nothing.
     */
    private var lightStatusBar = false

    /**
     * Created lazily by addStateCallback. A set, so adding the same listener twice keeps one
     * entry, and it can be changed while it is being iterated.
     */
    @JvmField
    var slideListeners: CopyOnWriteArraySet<KrnBottomSheetHost.BottomSheetListener>? = null

    @JvmField
    var photo: Any? = null

    var dismissListener: DismissListener? = null

    /**
     * Starts as an empty config, so appendNavigationConfig has lists to merge into.
     * updateNavigationConfig may replace it with null.
     */
    var navConfig: NavBarConfig? = NavBarConfig()

    /**
     * Last status sent by notifySlideStatus; -1 makes sure the first differing status is
     * dispatched.
     */
    var slideStatus = -1

    /**
     * Always consumes the back press: either the page gets it, or the sheet starts its hide
     * animation.
     */
    override fun onBackPressed(): Boolean {
        //限制不可手动下滑的弹窗，允许其前往js通知逻辑
        if (floatingConfig != null && !floatingConfig!!.isBackClosable) {
            rnFragment?.onBackPressed()
            return true
        }

        return closeSheet(true)
    }

    override fun onDestroy() {
        KrnLogger.getInstance().info(
            "slideFullScreenBottomSheet",
            "onDestroy"
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        KrnLogger.getInstance().info(
            "slideFullScreenBottomSheet",
            "onDestroyView"
        )
        super.onDestroyView()
        // Undoes the addBackPressHandler done in onViewCreated, so the activity stops routing back
        // presses to a fragment with no view.
        val gifshowActivity = activity as GifshowActivity?
        gifshowActivity?.removeBackPressHandler(this)
    }

    /**
     * Ignores pixel and only reports whether photo is set: -1002 when it is null, 1 otherwise.
     */
    override fun computeOffset(pixel: Int): Int {
        if (photo == null) {
            KrnLogger.getInstance().info(
                "slideFullScreenBottomSheet",
                "QPhoto is null"
            )
            return -1002
        }
        return 1
    }

    /**
     * Hands the lock info to the behavior and always reports 1.
     */
    override fun resolveHeight(lockSlideStatusInfo: LockSlideStatusInfo): Int {
        mBottomSheetBehavior.setLockSlideStatus(lockSlideStatusInfo)
        return 1
    }

    /**
     * Treats pixel as dp and caps the sheet's top at that height above the bottom of contentRoot.
     * Example: 600 dp at density 2 gives maxHeight 1200; with a container 2000 px tall and
     * bottomSheetHeight 1000, the top offset is 800 and the result is 1. With bottomSheetHeight
     * 1300, or a maxHeight above 2000, nothing changes and the result is -1.
     */
    override fun computeSafeHeight(pixel: Int): Int {
        val maxHeight = ActivityUtils.dip2px(context, pixel.toFloat())
        // If contentRoot is not laid out or missing, the height is 0, so every positive maxHeight
        // is rejected.
        val containerHeight = contentRoot?.height?.toFloat() ?: 0f
        KrnLogger.getInstance().info(
            "slideFullScreenBottomSheet",
            "setContainerMaxHeight invoked,container params is maxHeight:" + maxHeight + ",container height: " + containerHeight + ",bottom sheet height: " + bottomSheetHeight
        )
        if (maxHeight > 0 && maxHeight.toFloat() <= containerHeight) {
            if (bottomSheetHeight <= maxHeight) {
                mBottomSheetBehavior.setTopOffset((containerHeight - maxHeight.toFloat()).toInt())
                return 1
            }
        }
        return -1
    }

    override fun getConfig(): NavBarConfig? = navConfig

    /**
     * Passes pixel straight to the behavior as a state value, so callers must send a state
     * constant, not a distance.
     */
    override fun computeCollapsedOffset(pixel: Int): Int {
        mBottomSheetBehavior.setState(pixel)
        return 1
    }

    /**
     * The window is only touched when the style changes, and only while the fragment is attached
     * to an activity.
     */
    fun setLightStatusBar(isLight: Boolean) {
        if (lightStatusBar != isLight) {
            lightStatusBar = isLight
            val curActivity = activity
            if (curActivity != null) {
                val window = curActivity.window
                if (window != null) {
                    StatusBarUtils.setStatusBarStyle(window, 0, isLight)
                }
            }
        }
    }

    override fun getBehavior(): KrnBottomSheetBehavior<View>? = mBottomSheetBehavior

    override fun getContentView(): View? = container

    override fun getBackgroundView(): View? = contentRoot

    override fun addStateCallback(slideListener: KrnBottomSheetHost.BottomSheetListener) {
        if (slideListeners == null) {
            slideListeners = CopyOnWriteArraySet()
        }
        slideListeners?.add(slideListener)
    }

    override fun removeStateCallback(slideListener: KrnBottomSheetHost.BottomSheetListener) {
        slideListeners?.remove(slideListener)
    }

    /**
     * Checks the combined button counts before anything is merged. Example: 1 existing left button
     * plus 2 incoming makes 3, above the limit of 2, so the result is -1002 and navConfig is left
     * as it was.
     */
    override fun appendNavigationConfig(config: NavBarConfig?): Int {
        val current = navConfig
        val leftCount = (current?.leftButtons?.size ?: 0) + (config?.leftButtons?.size ?: 0)
        val rightCount = (current?.rightButtons?.size ?: 0) + (config?.rightButtons?.size ?: 0)
        val result: Int
        if (leftCount <= 2 && rightCount <= 3) {
            // Only the incoming config is validated here; the combined counts were already checked
            // above.
            result = validateNavigationConfig(config)
            if (KrnContainerUtils.isEnabledFlag(result)) {
                // 合并按钮、标题与背景色到当前配置
                config?.leftButtons?.forEach { current?.leftButtons?.add(it) }
                config?.rightButtons?.forEach { current?.rightButtons?.add(it) }
                config?.titleText?.let { current?.titleText = it }
                config?.closeType?.let { current?.closeType = it }
                config?.navBarBackgroundColor?.let { current?.navBarBackgroundColor = it }
                // Null fields in the incoming config keep the current values; non-null ones
                // overwrite them.
                config?.navBarBackgroundColorDark?.let { current?.navBarBackgroundColorDark = it }
            }
        } else {
            result = -1002
        }
        // On success the merged config is redrawn, and the result of that redraw is what gets
        // returned.
        return if (KrnContainerUtils.isEnabledFlag(result)) updateNavigationConfig(navConfig) else result
    }

    /**
     * Stores config even when there is no view yet, then returns -1 without drawing anything.
     * Colours and the close icon are applied before validation, so they change even when the
     * result is a failure.
     */
    override fun updateNavigationConfig(config: NavBarConfig?): Int {
        navConfig = config
        val navigationBar =
            view?.findViewById<KrnBottomSheetNavigationBar>(R.id.rn_title_content) ?: return -1
        val current = navConfig

        // 关闭按钮样式
        val closeIconRes =
            if ((current?.closeType ?: 0) == 1) R.drawable.common_nav_close_black else R.drawable.common_nav_close_white
        val iconStyle = if (KrnContainerUtils.isDarkModeSupported(current)) 2 else 1
        val closeIconView = navigationBar.closeIconView
        closeIconView.iconStyle = iconStyle
        closeIconView.setIconResource(closeIconRes)

        // 导航条背景色，解析失败时使用默认色
        var backgroundColor = try {
            // An empty or missing colour string uses the default. A string that Color.parseColor
            // cannot read throws, and the catch falls back to the same default.
            Color.parseColor(current?.navBarBackgroundColor?.takeIf { it.isNotEmpty() } ?: "#FFFFFFFF")
        } catch (e: Exception) {
            Color.parseColor("#FFFFFFFF")
        }
        val darkBackgroundColor = try {
            Color.parseColor(current?.navBarBackgroundColorDark?.takeIf { it.isNotEmpty() } ?: "#FF19191E")
        } catch (e: Exception) {
            Color.parseColor("#FF19191E")
        }
        // When dark mode is supported the dark colour replaces the light one, which is still
        // parsed.
        if (KrnContainerUtils.isDarkModeSupported(current)) {
            backgroundColor = darkBackgroundColor
        }
        navigationBar.setBackgroundColor(backgroundColor)

        val result = validateNavigationConfig(current)
        if (!KrnContainerUtils.isEnabledFlag(result)) {
            KrnLogger.getInstance().warn(
                Constants.TAG,
                "\u66f4\u65b0\u5bb9\u5668\u5bfc\u822a\u5931\u8d25\uff0cconfig\u6821\u9a8c\u5931\u8d25"
            )
        } else {
            navigationBar.navigationConfig = current
            if (current != null) {
                // 左侧按钮
                if (!CollectionUtils.isEmpty(current.leftButtons)) {
                    // Walks the fixed slots rather than the list, so slots beyond the list's size
                    // are bound with null.
                    for (index in 0 until 2) {
                        val button = if (current.leftButtons.size > index) current.leftButtons[index] else null
                        when (index) {
                            0 -> navigationBar.bindButton(navigationBar.leftFirstButton, button)
                            1 -> navigationBar.bindButton(navigationBar.leftSecondButton, button)
                        }
                    }
                } else {
                    // With no left buttons, both left slots are hidden outright instead of being
                    // bound with null.
                    ActivityUtils.setVisibility(navigationBar.leftFirstButton, View.GONE, false)
                    ActivityUtils.setVisibility(navigationBar.leftSecondButton, View.GONE, false)
                }
                // 右侧按钮
                if (!CollectionUtils.isEmpty(current.rightButtons)) {
                    for (index in 0 until 3) {
                        val button = if (current.rightButtons.size > index) current.rightButtons[index] else null
                        when (index) {
                            0 -> navigationBar.bindButton(navigationBar.rightFirstButton, button)
                            1 -> navigationBar.bindButton(navigationBar.rightSecondButton, button)
                            2 -> navigationBar.bindButton(navigationBar.rightThirdButton, button)
                        }
                    }
                } else {
                    ActivityUtils.setVisibility(navigationBar.rightFirstButton, View.GONE, false)
                    ActivityUtils.setVisibility(navigationBar.rightSecondButton, View.GONE, false)
                    ActivityUtils.setVisibility(navigationBar.rightThirdButton, View.GONE, false)
                }
                // 标题
                val title = current.titleText
                if (title == null || title.isEmpty()) {
                    ActivityUtils.setVisibility(navigationBar.titleView, View.GONE, false)
                } else {
                    // The title is laid out in a posted task, so it runs after the bar's current
                    // layout pass.
                    navigationBar.titleView.post(TitleLayoutTask(navigationBar, current))
                }
            }
        }
        return result
    }

    // 校验导航条配置：左侧最多2个、右侧最多3个有效按钮
    private fun validateNavigationConfig(config: NavBarConfig?): Int {
        // Returns 1 only when every button is valid and the counts are at most 2 left and 3 right.
        // A null config gives -1001. An invalid button followed by another button on the same side
        // also gives -1001. An invalid last button, or too many buttons, gives -1002.
        if (config == null) {
            return -1001
        }
        var leftValid = true
        for (button in config.leftButtons) {
            if (!leftValid) {
                return -1001
            }
            leftValid = button.isValid()
        }
        if (leftValid) {
            leftValid = config.leftButtons.size <= 2
        }
        if (leftValid) {
            var rightValid = true
            for (button in config.rightButtons) {
                if (!rightValid) {
                    return -1001
                }
                rightValid = button.isValid()
            }
            if (rightValid && config.rightButtons.size <= 3) {
                return 1
            }
        }
        return -1002
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: the height and options below, and initBottomSheet, all read
        // floatingConfig.
        floatingConfig = arguments?.getParcelable("krnFloatingConfig")
        // fullHeight is used as the corner radius of the sheet's top corners.
        val radius = floatingConfig?.fullHeight ?: 0
        contentRoot = view.findViewById(R.id.rn_content_root)
        val layout = view.findViewById<RoundedRelativeLayout>(R.id.rn_container)!!
        container = layout
        layout.setCornerRadius(radius)
        layout.setRadiusDirection(RoundedRelativeLayout.RadiusDirection.TOP)
        // The page is tagged as activity-hosted only when the launch options carry useActivity
        // equal to "1".
        val source: String =
            if (floatingConfig != null && floatingConfig!!.launchModel != null && floatingConfig!!.launchModel!!.launchOptions != null && "1" == floatingConfig!!.launchModel!!.launchOptions!!
                    .get("useActivity")
            ) "rn_bottom_sheet_slide_fullscreen_activity" else "rn_bottom_sheet_slide_fullscreen_fragment"
        floatingConfig?.launchModel?.launchOptions?.putString("containerSource", source)

        //半屏rn
        bottomSheetHeight =
            if (floatingConfig?.foldRatio != 0f) floatingConfig?.let { (it.height * it.foldRatio).toInt() } ?: 0 else floatingConfig!!.height
        // Tells the page its resting height in dp, converted from the pixel value above.
        floatingConfig?.launchModel?.launchOptions?.putInt(
            "halfScreenHeight",
            ActivityUtils.px2dip(context, bottomSheetHeight.toFloat())
        )
        floatingConfig?.launchModel?.launchOptions?.getString("krn_source_photo_save_id")

        // Must run after bottomSheetHeight is set, because it becomes the behavior's peek height
        // there.
        initBottomSheet(floatingConfig, layout!!)
        // The sheet's page, under its navigation bar.
        val pageFragment = KwaiRnFragment.newInstance(floatingConfig?.launchModel)
        rnFragment = pageFragment
        // commitAllowingStateLoss lets the page be attached even if the host state was already
        // saved.
        childFragmentManager.beginTransaction().replace(R.id.rn_sheet_content, pageFragment).commitAllowingStateLoss()
        val gifshowActivity = activity as GifshowActivity?
        gifshowActivity?.addBackPressHandler(this)
        // Every insets dispatch pushes a status to the page with sync set, so the page hears about
        // layout changes such as a keyboard or system bars.
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            object : OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                    notifySlideStatus(true)
                    return ViewCompat.onApplyWindowInsets(v, insets)
                }
            })
    }

    // 初始化背景遮罩、导航条与 BottomSheetBehavior
    private fun initBottomSheet(info: FloatingConfig?, layout: RoundedRelativeLayout) {
        // The mask starts transparent and closes the sheet through MaskClickListener when tapped.
        val bgView = view?.findViewById<View>(R.id.rn_bg)
        bgView?.alpha = 0f
        bgView?.setOnClickListener(MaskClickListener(this, info))
        // 圆角
        val roundRadius = info?.fullHeight ?: 0
        val rootView = view?.findViewById<RoundedRelativeLayout>(R.id.rn_container)
        rootView?.setCornerRadius(roundRadius)
        rootView?.setRadiusDirection(RoundedRelativeLayout.RadiusDirection.TOP)
        //导航条
        val navigationBar = view?.findViewById<KrnBottomSheetNavigationBar>(R.id.rn_title_content)
        val stickyDynamicNavigationBar =
            view?.findViewById<View>(R.id.rn_sticky_dynamic_nav_bar)
        val normalDynamicNavigationBar =
            view?.findViewById<View>(R.id.rn_normal_dynamic_nav_bar)
        val stickyBehindDynamicNavigationBar =
            view?.findViewById<View>(R.id.rn_sticky_behind_dynamic_nav_bar)
        // navBarType picks which of the bars is shown, and which one carries the dynamic host tag
        // that marks where dynamic bar content goes. Any other value leaves the layout's own
        // visibility as it is.
        when (info?.navBarType) {
            0 -> {
                //类型0：自定义导航条，置顶
                navigationBar?.visibility = View.VISIBLE
                stickyDynamicNavigationBar?.visibility = View.GONE
                normalDynamicNavigationBar?.visibility = View.GONE
            }
            1 -> {
                //类型1：动态导航条，普通位置
                navigationBar?.visibility = View.GONE
                stickyDynamicNavigationBar?.visibility = View.GONE
                normalDynamicNavigationBar?.visibility = View.VISIBLE
                normalDynamicNavigationBar?.tag = "krn_dynamic_host_wrapper_view"
                stickyDynamicNavigationBar?.tag = null
            }
            2 -> {
                //类型2：动态导航条，置顶
                navigationBar?.visibility = View.GONE
                stickyDynamicNavigationBar?.visibility = View.VISIBLE
                normalDynamicNavigationBar?.visibility = View.GONE
                stickyDynamicNavigationBar?.tag = "krn_dynamic_host_wrapper_view"
                normalDynamicNavigationBar?.tag = null
            }
            3 -> {
                //类型3：动态导航条，置顶但不占位
                navigationBar?.visibility = View.GONE
                stickyDynamicNavigationBar?.visibility = View.GONE
                normalDynamicNavigationBar?.visibility = View.GONE
                stickyBehindDynamicNavigationBar?.visibility = View.VISIBLE
                stickyBehindDynamicNavigationBar?.tag = "krn_dynamic_host_wrapper_view"
                normalDynamicNavigationBar?.tag = null
            }
            else -> {
            }
        }
        // 防止未点到button时，点到rn层触发了退出
        navigationBar?.setOnClickListener { }
        stickyDynamicNavigationBar?.setOnClickListener { }
        normalDynamicNavigationBar?.setOnClickListener { }
        stickyBehindDynamicNavigationBar?.setOnClickListener { }

        // All bars start fully transparent, like the mask.
        navigationBar?.alpha = 0f
        stickyDynamicNavigationBar?.alpha = 0f
        normalDynamicNavigationBar?.alpha = 0f
        stickyBehindDynamicNavigationBar?.alpha = 0f
        navigationBar?.setOnNavigateClickListener(NavigateClickListener(this))

        //BottomSheetBehavior绑定bottomSheetLayout
        val behavior = BottomSheetBehavior.from(layout) as KrnBottomSheetBehavior2<View>
        behavior.setHideable(true)
        behavior.setPeekHeight(bottomSheetHeight)
        behavior.setFullScreen(
            info?.isFullScreen == true
        )
        // State 5 is hidden in BottomSheetBehavior, so the sheet starts off screen. Hideable must
        // be set first or the hidden state is not accepted.
        behavior.setState(5)
        mBottomSheetBehavior = behavior
        // The callback is given the mask, every bar and the rounded container, so it can update
        // them as the sheet slides.
        behavior.addBottomSheetCallback(
            BottomSheetSlideCallback(
                info,
                behavior,
                this,
                bgView,
                navigationBar,
                stickyDynamicNavigationBar,
                normalDynamicNavigationBar,
                stickyBehindDynamicNavigationBar,
                rootView,
                roundRadius
            )
        )

        // Posted so the show step runs after the view has been laid out.
        view?.post(
            ShowBottomSheetTask(
                this,
                info,
                behavior
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the page, which the activity does not deliver to child fragments
        // directly.
        rnFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.krn_bottom_sheet_slide_fullscreen, container, false)
    }

    /**
     * Always returns true. With animate, the sheet is only moved to the hidden state and removal
     * is left to the behavior's callbacks; without it, the fragment is removed at once.
     */
    override fun closeSheet(animate: Boolean): Boolean {
        if (animate) {
            mBottomSheetBehavior.setState(5)
        } else {
            dismissSheet()
        }
        return true
    }

    /**
     * Hides the mask first, then commits the removal, then tells dismissListener.
     */
    fun dismissSheet() {
        val bgView = view?.findViewById<View>(R.id.rn_bg)
        bgView?.alpha = 0f
        dismissAllowingStateLoss()
        dismissListener?.onDismiss()
    }

    private fun dismissAllowingStateLoss() {
        try {
            // requireFragmentManager throws when the fragment is detached; the catch logs that
            // instead of crashing.
            val transaction = requireFragmentManager().beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            KrnLogger.logError(
                "slideFullScreenBottomSheet",
                "KwaiKrnBottomSheetSlideFullScreenFragment#dismissAllowingStateLoss",
                e
            )
        }
    }

    /**
     * Sends the sheet info to the page when the status is 1, or when it differs from the last one
     * sent, or when sync is true and the status is 4. Example: two calls in a row reporting status
     * 3 without sync send only the first. Nothing is sent while rnFragment is null, but
     * slideStatus is still updated.
     */
    fun notifySlideStatus(sync: Boolean) {
        val responseParams = KrnContainerUtils.createSheetInfo(this)
        val status = responseParams.mStatus
        if (status == 1 || slideStatus != status || sync && status == 4) {
            slideStatus = status
            rnFragment?.let {
                EventDispatcher.instance.dispatchEvent(
                    it,
                    "krn_bottom_sheet_on_sliding_status_change",
                    responseParams
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(config: FloatingConfig): KwaiKrnBottomSheetSlideFullScreenFragment {
            val fragment = KwaiKrnBottomSheetSlideFullScreenFragment()
            config.setEnterAnimation("bottom")
            config.setExitAnimation("bottom")
            if (config.gravity == -1) {
                config.gravity = Gravity.BOTTOM
            }
            if (config.width <= 0) {
                config.width = -1
            }
            if (config.height <= 0) {
                config.height = ActivityUtils.getScreenHeight(AppEnvironment.getAppContext())
            }
            val bundle = Bundle()
            val launchOptions = config.launchModel?.launchOptions
            // Marks launch time both as wall-clock time and as time since boot.
            launchOptions?.putLong("startTimestamp", System.currentTimeMillis())
            launchOptions?.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime())
            // Without a background colour in the launch model, the default colour resource is read
            // as a string.
            val bgColor = if (StringUtils.isEmpty(config.launchModel.bgColor)) {
                AppEnvironment.getAppContext().resources.getString(R.color.krn_floating_default_bg)
            } else {
                config.launchModel.bgColor
            }
            launchOptions?.putString("bgColor", bgColor)
            bundle.putParcelable("krnFloatingConfig", config)
            fragment.arguments = bundle
            return fragment
        }
    }

}
