/*
 * Shows a floating page as a full-screen, transparent dialog whose content container is sized,
 * placed and rounded from krnFloatingConfig. onCreateView inflates the layout. onViewCreated
 * stores the container and mask views in the two fields, hides both, and posts a FadeOutRunnable.
 * onCreateDialog and onActivityCreated strip the dialog window of its title, dimming, window
 * animation and opaque bars. Dismissal through dismissAllowingStateLoss, including back presses,
 * becomes a SlideOutDismissRunnable posted on the container, while dismissDirectly closes the
 * dialog at once.
 */
package com.kwai.kds.krn.api.page

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.kuaishou.llmerchant.R
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import app.krn.ui.FadeOutRunnable
import app.krn.ui.SlideOutDismissRunnable
import app.util3.NavigationBarUtil
import util.ActivityUtils

class KwaiKrnDialogFragmentV2 : KwaiKrnDialogFragment() {


    /**
     * Set in onViewCreated and null before it, so a dismissal request made before the view exists
     * does nothing.
     */
    var containerView: View? = null
    var bgView: View? = null

    /**
     * Calls the base dismissal, skipping the runnable posted by the override below.
     */
    fun dismissDirectly(){
        super.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        containerView?.let {
            // 执行dismiss动画
            it.post(SlideOutDismissRunnable(this, krnFloatingConfig, it, bgView))
        }
    }

    override fun onBackPressed(): Boolean {
        dismissAllowingStateLoss()
        return true
    }


    override fun getGravity(): Int {
        // A base gravity of 0 falls back to Gravity.CENTER; any non-zero value, such as
        // Gravity.BOTTOM, is kept as is.
        return super.getGravity().takeIf { it != 0 } ?: Gravity.CENTER
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Taps outside the container are left to the rn_bg mask listener set up in
            // onViewCreated.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Maps a side to a View property name: "top" or "bottom" gives "translationY", and anything
     * else, null included, gives "translationX".
     */
    fun getTranslationProperty(animationSide: String?): String {
        return if ("top" == animationSide || "bottom" == animationSide) "translationY" else "translationX"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setDimAmount(0f) // 关闭背景阴影
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 全屏
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Lets content lay out behind the status and navigation bars, which the transparent
            // colours then show through.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = option
            NavigationBarUtil.setNavigationBarColor(this, Color.TRANSPARENT)
        }
    }


    /**
     * A value of 0 means no window animation resource, so the window adds no transition of its
     * own.
     */
    override fun getWindowAnimations(): Int {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.Theme_SheetDialog
    }

    /**
     * Returns the offset that moves the view just past the given screen edge, based on its current
     * layout bounds. For example, with top 200, bottom 600 and screen height 2000, "top" gives
     * -600 and "bottom" gives 1800. A null view counts as all zeros, and an unknown side gives 0.
     */
    fun getEdgeDistance(view: View?,animationSide: String?): Float {
        val screenHeight = ActivityUtils.getScreenHeight(activity)
        val screenWidth = ActivityUtils.getScreenWidth(activity)
        val right = view?.right ?: 0
        val left = view?.left ?: 0
        val bottom = view?.bottom ?: 0
        val top = view?.top ?: 0
        return when (animationSide) {
            "top" -> -bottom.toFloat()
            "bottom" -> (screenHeight - top).toFloat()
            "left" -> -right.toFloat()
            "right" -> (screenWidth - left).toFloat()
            else -> 0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = krnFloatingConfig
        val fullHeight = config?.fullHeight ?: 0
        // This cast, and the FrameLayout.LayoutParams cast below, require rn_container in
        // krn_floating_dialog to be a RoundedRelativeLayout whose parent is a FrameLayout.
        val rnContainer = view.findViewById<View>(R.id.rn_container) as RoundedRelativeLayout
        val rnBg = view.findViewById<View>(R.id.rn_bg)
        rnBg?.setOnClickListener {
            onMaskClicked()
            // Only an explicit false blocks the dismissal; a null config or a null flag still
            // dismisses, and onMaskClicked runs in every case.
            if(config?.isMaskClickable != false){
                dismissWithAnimation(true)
            }
        }
        bgView = rnBg

        // Both views start fully transparent and stay that way until the runnable posted below
        // runs.
        bgView?.alpha = 0f
        containerView = rnContainer
        // fullHeight is used as the corner radius, and it is 0 when the config is null.
        rnContainer.setCornerRadius(fullHeight)
        // 设置 rnContainer 的布局参数
        (rnContainer.layoutParams as FrameLayout.LayoutParams).apply {
            // A null config yields 0 for both the height and the width.
            height = config?.height ?: 0
            width = config?.width ?: 0
            gravity = getGravity()
        }.let {
            rnContainer.layoutParams = it
        }

        // Needs krnFloatingConfig to be non-null. The earlier fallbacks to 0 do not cover this.
        config!!.let {
            rnContainer.apply{
                alpha = 0f
                // The runnable is queued on the view instead of being run now, so it executes
                // after onViewCreated returns.
                post(
                    FadeOutRunnable(
                        this@KwaiKrnDialogFragmentV2,
                        it,
                        rnContainer,
                        bgView
                    )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        val view: View = inflater.inflate(R.layout.krn_floating_dialog, container, false)
        return view
    }

    companion object
}
