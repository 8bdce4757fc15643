/*
 * A FrameLayout that, on a touch-down, finds two React views by nativeID and records their screen
 * positions, then turns translateY reports from one of them into a page-scroll callback with a
 * progress value from 0 to 1. onTranslateY reports nothing until dispatchTouchEvent has measured
 * the views, because scrollViewY and screenHeight start at zero and its guard needs both above
 * zero.
 */
package com.kwai.kds.krn.api.page.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.viewtag.NativeViewRegistry
import app.navbar.PageScrollListener
import com.kuaishou.krn.model.LaunchModel
import container.KrnViewTransformDispatcher
import util.ActivityUtils
import kotlin.math.max
import kotlin.math.min

class KrnRootFrameLayout constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KrnViewTransformDispatcher {

    private var scrollViewY: Int = 0
    private var screenHeight: Int = 0
    var mTargetView: View? = null
    var mTranslateView: View? = null
    var mLaunchModel: LaunchModel? = null
    private var viewTranslateCallback: PageScrollListener? = null
    private var translateOffset: Int = 0

    companion object {
    }

    override fun shouldInterceptTranslateY(): Boolean {
        val launchModel = mLaunchModel
        if (launchModel != null) {
            // Only the exact bundle string "1" turns interception on; a missing bundle or key
            // gives false.
            return "1" == launchModel?.getBundle()?.getString("krn_intercept_view_dispatch_translateY")
        }
        return false
    }


    fun setViewTranslateY(viewTranslateCallback: PageScrollListener) {
        this.viewTranslateCallback = viewTranslateCallback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The lookup runs again on each ACTION_DOWN until both views have been found.
        if (ev.action == MotionEvent.ACTION_DOWN && (mTranslateView == null || mTargetView == null)) {
            var topOffset = 0
            // Views are looked up by their React nativeID
            mTranslateView = NativeViewRegistry.findViewByNativeId(
                this,
                "cod-container-host-translate-ref-view"
            )
            mTranslateView?.let {
                topOffset = IntArray(2).let {
                    mTranslateView?.getLocationOnScreen(it)
                    it[1]
                }
                screenHeight = ActivityUtils.getScreenHeight(context as Activity)
            }
            mTargetView = NativeViewRegistry.findViewByNativeId(
                this,
                "cod-container-host-scrollview"
            )
            mTargetView?.let {
                scrollViewY = IntArray(2).let {
                    mTargetView?.getLocationOnScreen(it)
                    it[1]
                }
            }
            // The gap between the scroll view's top and the translate view's top; topOffset stays
            // 0 when no translate view was found.
            translateOffset = scrollViewY - topOffset
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTranslateY(view: View, translateY: Double) {
        mTargetView?.let {
            // Translations reported by any view other than the recorded translate view are
            // ignored.
            if (mTranslateView != view) {
                return
            }
            val y = IntArray(2).let {
                mTargetView!!.getLocationOnScreen(it)
                it[1]
            }
            // Reports only while the scroll view sits below its recorded top and above the screen
            // bottom.
            if (scrollViewY > 0 && y > scrollViewY && screenHeight > 0 && y < screenHeight) {
                val dp2Px = ActivityUtils.dip2px(context, translateY.toFloat()) + translateOffset
                // Example: scrollViewY 400, screenHeight 2000, dp2Px 1200 gives 1 - 800/1600 =
                // 0.5, clamped to [0, 1].
                val value = min(1.0f, max(0.0f, 1 - ((dp2Px - scrollViewY) / (screenHeight - this.scrollViewY).toFloat())))
                viewTranslateCallback?.onPageScrolled(dp2Px, value)
            }
        }
    }
}
