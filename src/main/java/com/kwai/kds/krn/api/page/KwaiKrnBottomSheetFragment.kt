/*
 * Builds and hosts a floating bottom sheet that shows an embedded page fragment. The companion
 * create fills defaults into a FloatingConfig, stamps start times and a background colour into its
 * launch options, and stores the config in the arguments bundle. onViewCreated reads the config
 * back, rounds the container's top corners, adds the page fragment as a child, and then calls
 * setupBottomSheet. setupBottomSheet opens the sheet and attaches BottomSheetCallback, which dims
 * the window while the sheet slides and then either dismisses the sheet or snaps it open again.
 * Each method calls PatchProxy first and returns at once when it reports the call handled.
 */
package com.kwai.kds.krn.api.page

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior
import com.kuaishou.llmerchant.R
import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.widget.selector.view.RoundedRelativeLayout
import krn.container.KrnContainerUtils
import env.AppEnvironment
import app.krn.ui.FloatingConfig
import app.util3.NavigationBarUtil
import util.StringUtils

open class KwaiKrnBottomSheetFragment : KrnFloatingFragment() {

    companion object {
        @JvmStatic
        fun create(config: FloatingConfig): KwaiKrnBottomSheetFragment {
            // When the proxy returns anything other than the PatchProxyResult class, that value is
            // returned as the fragment and none of the defaults below are applied.
            val result = PatchProxy.applyOneRefs(config, this, KwaiKrnBottomSheetFragment.Companion::class.java, "1")
            if (result != PatchProxyResult::class.java) {
                return result as KwaiKrnBottomSheetFragment
            }
            // An animDuration of 1 selects the V2 subclass; every other value, including 0, gets
            // this class.
            val frgt = if (config.animDuration == 1) {
                KwaiKrnBottomSheetFragmentV2()
            } else {
                KwaiKrnBottomSheetFragment()
            }

            // Title and subtitle are always overwritten, while bizName, width and height only get
            // defaults when unset.
            config.title = "bottom"
            config.subtitle = "bottom"

            if (config.bizName.isNullOrEmpty()) {
                config.bizName = "bottom"
            }

            // Zero counts as unset: a width of 0 becomes MATCH_PARENT (-1) and a height of 0
            // becomes WRAP_CONTENT (-2), so the sheet spans the screen and sizes itself to its
            // content.
            if (config.width == 0) {
                config.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            if (config.height == 0) {
                config.height = WindowManager.LayoutParams.WRAP_CONTENT
            }


            val args = Bundle()

            val extParams = config.launchModel?.launchOptions
            // Both wall-clock and since-boot start times are stored; elapsedRealtime is not
            // affected by changes to the wall clock. When launchOptions is null, these puts are
            // skipped.
            extParams?.putLong("startTimestamp", System.currentTimeMillis())
            extParams?.putLong(
                "startTimeNodeSinceBoot",
                SystemClock.elapsedRealtime()
            )
            // An empty bgColor falls back to the default floating background colour resource, read
            // as a string.
            val bgColor = if (StringUtils.isEmpty(config.launchModel.bgColor)) {
                AppEnvironment.getContext().resources.getString(R.color.krn_floating_default_bg)
            } else {
                config.launchModel.bgColor
            }
            extParams?.putString("bgColor", bgColor)
            // The config is stored after its fields are changed, so the arguments carry the
            // defaults filled in above.
            args.putParcelable("krnFloatingConfig", config)
            frgt.arguments = args

            return frgt
        }
    }

    /**
     * Set only by setupBottomSheet, so it stays null until the view has been created.
     */
    private var bottomSheetBehavior: KrnBottomSheetBehavior<View>? = null

    var extraData: Any? = null

    fun getBottomSheetBehavior(): KrnBottomSheetBehavior<View>? = bottomSheetBehavior

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KwaiKrnBottomSheetFragment::class.java, "2")) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // A gravity of -1 leaves the navigation bar untouched; any other value is passed to
        // setNavigationBarColor.
        krnFloatingConfig?.let {
            if (it.gravity != -1) {
                NavigationBarUtil.setNavigationBarColor(window, it.gravity)
            }
        }
    }

    open fun setupBottomSheet(config: FloatingConfig?, dialogContentView: View) {
        if (PatchProxy.applyVoidTwoRefs(
                config,
                dialogContentView,
                this,
                KwaiKrnBottomSheetFragment::class.java,
                "5"
            )
        ) return

        // The cast needs the container's behavior to be a KrnBottomSheetBehavior; a plain
        // BottomSheetBehavior would throw ClassCastException here.
        val behavior = BottomSheetBehavior.from(dialogContentView) as KrnBottomSheetBehavior<View>
        bottomSheetBehavior = behavior
        behavior.apply {
            // State 3 is BottomSheetBehavior's expanded state. Because collapsing is skipped and
            // the peek height is 0, the sheet is either fully open or hidden.
            setState(3)
            setSkipCollapsed(true)
            setPeekHeight(0)
            addBottomSheetCallback(BottomSheetCallback(config, this, this@KwaiKrnBottomSheetFragment))
        }
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, KwaiKrnBottomSheetFragment::class.java, "3")) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        val config = arguments?.getParcelable<FloatingConfig>("krnFloatingConfig")
        // The corner radius comes from fullHeight, or 0 when there is no config, and it is applied
        // to the top corners only.
        val radius = config?.fullHeight ?: 0
        val container = view.findViewById<RoundedRelativeLayout>(R.id.rn_container)!!
        container.setCornerRadius(radius)
        container.setRadiusDirection(RoundedRelativeLayout.RadiusDirection.TOP)

        // A useActivity value of "1" tags the container source as an activity; any other value,
        // including none, tags it as a fragment.
        val containerSource =
            if (config?.launchModel?.launchOptions?.get("useActivity") == "1") {
                "rn_bottom_sheet_activity"
            } else {
                "rn_bottom_sheet_fragment"
            }
        config?.launchModel?.launchOptions?.putString(
            "containerSource",
            containerSource
        )
        val fragment: RxFragment
        // Both branches set rnFragment before its window and close handler are assigned below. In
        // the multi-tab case, rnFragment is the tab container's inner fragment.
        if (KrnContainerUtils.INSTANCE.isMultiTabContainer(config?.launchModel)) {
            val multiTabFragment = KrnMultiTabFragment.newInstance(config?.launchModel)
            fragment = multiTabFragment
            rnFragment = multiTabFragment.rnFragment
        } else {
            val kwaiRnFragment = KwaiRnFragment.newInstance(config?.launchModel)
            fragment = kwaiRnFragment
            rnFragment = kwaiRnFragment
        }
        rnFragment.attachedWindow = dialog?.window
        rnFragment.setCloseHandler(this)
        val ft = childFragmentManager.beginTransaction()

        ft.replace(R.id.rn_container, fragment)
        // commitAllowingStateLoss lets the child be added even after state has been saved, but the
        // change can then be lost on restore.
        ft.commitAllowingStateLoss()

        // Reads the source photo id; the value is not used
        if (!PatchProxy.applyVoidOneRefs(config, this, KwaiKrnBottomSheetFragment::class.java, "4") && config != null) {
            config.launchModel?.launchOptions?.getString("krn_source_photo_save_id")
        }
        // Runs after the child fragment is committed and uses the rounded container as the sheet
        // view.
        setupBottomSheet(config, container)
    }

    open override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.applyThreeRefs(
            inflater,
            container,
            savedInstanceState,
            this,
            KwaiKrnBottomSheetFragment::class.java,
            "1"
        )
        if (result != PatchProxyResult::class.java) {
            return result as View?
        }
        return inflater.inflate(R.layout.krn_bottom_sheet_fragment, container, false)
    }

    class BottomSheetCallback(
            private val config: FloatingConfig?,
            private val behavior: KrnBottomSheetBehavior<View>,
            private val frgt: KwaiKrnBottomSheetFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Holds the latest offset from onSlide. It starts at 1, fully open, and is read when a
         * state change arrives.
         */
        private var slideOffset = 1f
        /**
         * Without a slideOffThreshold the cut-off is 0.5: a sheet released at offset 0.4 is
         * dismissed, while one released at 0.6 is expanded again.
         */
        private val hideThreshold: Float = config?.slideOffThreshold ?: 0.5f

        // Called when the sheet state changes
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            if (PatchProxy.applyVoidObjectInt(BottomSheetCallback::class.java, "1", this, bottomSheet, newState)) {
                return
            }

            // Every state other than dragging (1) triggers the decision: dismiss if the last
            // offset is under the threshold or shouldCloseOnSlide agrees, otherwise re-expand to
            // state 3.
            if (newState != 1) {
                when {
                    slideOffset < hideThreshold ||
                            KrnContainerUtils.INSTANCE.shouldCloseOnSlide(config, behavior) -> frgt.dismissWithAnimation(
                        false
                    )
                    else -> behavior.setState(3)
                }
            } else if (newState == 4) {
                frgt.dismissWithAnimation(false)
            }
        }

        // Called while the sheet slides
        override fun onSlide(bottomSheet: View, s: Float) {

            if (PatchProxy.applyVoidObjectFloat(
                    BottomSheetCallback::class.java,
                    "2",
                    this, bottomSheet, s
                )
            ) {
                return
            }

            config?.let {
                // The dim scales with the offset: a maskOpacity of 0.6 at offset 0.5 gives a dim
                // of 0.3, and the dim falls to 0 at offset 0.
                frgt.window.setDimAmount(it.maskOpacity * s)
            }

            slideOffset = s
        }
    }
}
