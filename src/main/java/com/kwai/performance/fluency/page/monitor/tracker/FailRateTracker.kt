/*
 * Tracks how each page instance loads and records lifecycle moments into one entry per page key in
 * PageTrackerCache.events(). It reports that entry through PageReporter either as a finished draw
 * or as a failure with a reason. Lifecycle callbacks create or extend the entry, and they report
 * an abnormal exit when the Activity, or a Fragment's Activity, is finishing. First-frame tracking
 * attaches a FirstFrameView probe to the page root; when the probe fires, OnFirstFrameDraw is
 * recorded and text checks are scheduled. Almost every entry point first resolves a host name and
 * a key, then skips ignored or untracked pages.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker
import util.FeatureUtil
import app.monitor.Logger2
import app.monitor.MonitorConfig
import pagestage.KrnInitParams as FmpTracker
import pagestage.KrnInitCommonParams
import model.PageDurationCalculator as MomentUtils
import pagestage.ReportSession
import pagekey.PageKeyResolver
import app.monitor2.PageMonitorConfig
import app.monitor2.PageReporter
import app.monitor2.PageTrackerCache
import pagereport.KrnPageLoadTimeReport
import app.monitor3.AsyncFullyDrawTextChecker
import app.debug.DebugLog2
import ui.FirstFrameView

/**
 * Singleton with no per-page fields of its own. All page state lives in the shared
 * PageTrackerCache map, so callbacks for the same page key work together through that one entry.
 */
object FailRateTracker : KrnPageLoadTimeReport, Tracker() {
    /**
     * 兜底文本检查的延迟时间（毫秒）
     */
    fun textCheckDelay(): Long = when {
        // In debug builds the delay is fixed at 3000 ms. Otherwise the configured sampleInterval
        // is used, falling back to 3000 ms when the config gives no supplier.
        MonitorConfig.isDebugFlag() -> 3000L
        else -> monitorConfig.sampleInterval?.invoke() ?: 3000L
    }

    /**
     * Schedules a watchdog that runs after maxTrackDuration (5000 ms by default). If no
     * OnFirstFrameDraw time is present by then, it marks the page as failed with
     * first_frame_too_long.
     */
    fun delayCheckFirstFrame(pageKey: String) {
        FeatureUtil.postDelayed({
            // The entry is looked up when the task runs, not when it is posted, so a page removed
            // from the cache in between is skipped.
            PageTrackerCache.events()[pageKey]?.apply {
                Logger2.debug("PageMonitor FailRateTracker", "$pageKey checkWriteScreen")
                // A zero time is treated as the first-frame moment never having been recorded. A
                // probe that already fired leaves a non-zero time, so no report is made.
                if (MomentUtils.getTime(this, "OnFirstFrameDraw") == 0L) {
                    resultCode = "fail"
                    reason = "first_frame_too_long"
                    DebugLog2.e("$resultCode: $reason")
                    PageReporter.INSTANCE.report(this, monitorConfig)
                }
            }
        }, monitorConfig.maxTrackDuration?.invoke() ?: 5000L)
    }

    /**
     * Creates the page entry if it is missing and appends an OnInit moment.
     */
    override fun onInit(payload: Any?) {
        val pageName = PageKeyResolver.resolveHostKey(payload) ?: return
        val pageKey = PageKeyResolver.resolveKey(payload)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            if (PageTrackerCache.events()[pageKey] == null) {
                PageTrackerCache.events()[pageKey] = FmpTracker(pageName, pageKey)
            }

            KrnInitCommonParams("OnInit").apply {
                PageTrackerCache.events()[pageKey]?.moments?.add(this)
                Logger2.debug("PageMonitor FailRateTracker", "$pageName onInit -> ${describe()}")
            }
        }
    }

    /**
     * Appends OnCreate, creating the entry if onInit did not. It then reports
     * abnormal_exit_onCreate only when the host is already finishing.
     */
    override fun onCreate(payload: Any?) {
        val pageName = PageKeyResolver.resolveHostKey(payload) ?: return
        val pageKey = PageKeyResolver.resolveKey(payload)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            KrnInitCommonParams("OnCreate").apply {
                if (PageTrackerCache.events()[pageKey] == null) {
                    PageTrackerCache.events()[pageKey] = FmpTracker(pageName, pageKey)
                }
                PageTrackerCache.events()[pageKey]?.moments?.add(this)
            }
            // Only a finishing Activity, or a Fragment whose Activity is finishing, gets past this
            // line. Every other page returns with just the moment recorded.
            if (!((payload is Activity && payload.isFinishing) || (payload is Fragment && payload.activity?.isFinishing == true))) return
            PageTrackerCache.events()[pageKey]?.let {
                it.resultCode = "fail"
                it.reason = "abnormal_exit_onCreate"
                DebugLog2.e("${it.resultCode}: ${it.reason}")
                PageReporter.INSTANCE.report(it, monitorConfig)
            }
        }
    }

    /**
     * On pause, decides whether the page was left too early for the scheduled text checks to run;
     * if so, it checks the page's text right away.
     */
    override fun onPause(payload: Any?) {
        val pageName = PageKeyResolver.resolveHostKey(payload) ?: return
        val pageKey = PageKeyResolver.resolveKey(payload)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            val fmpTracker = PageTrackerCache.events()[pageKey] ?: return
            val dslBlock = monitorConfig.eventFilter
            // A page matched by eventFilter that never became really shown is dropped from the
            // cache instead of being checked or reported.
            if (dslBlock?.invoke(payload) == true && !fmpTracker.isRealShow) {
                PageTrackerCache.removePage(pageKey)
                return
            }
            // If the OnCreate time is zero, elapsedMs becomes the whole uptime and exceeds the
            // delay, so no check is started.
            val createMoment = MomentUtils.getTime(fmpTracker, "OnCreate")
            val elapsedMs = SystemClock.elapsedRealtime() - createMoment
            // Example: OnCreate at 10000 ms and pause at 11200 ms give 1200 ms, which is below the
            // default 3000 ms. The decor view is therefore checked now. This is not a backup call,
            // so it can only report success.
            if (elapsedMs < textCheckDelay()) {
                var view: ViewGroup? = null
                // A Fragment is checked through its Activity's decor view. Both branches cast the
                // decor view to ViewGroup.
                if (payload is Fragment) {
                    payload.activity?.window?.decorView?.let {
                        view = it as ViewGroup
                    }
                } else if (payload is Activity) {
                    payload.window?.decorView?.let {
                        view = it as ViewGroup
                    }
                }
                if (view != null) {
                    startTextCheck(view!!, pageKey)
                }
            }
        }
    }

    /**
     * Appends OnResume to an existing entry without creating one, then reports
     * abnormal_exit_onResume when the host is finishing. If the entry is missing, the also/apply
     * chain does nothing.
     */
    override fun onResume(payload: Any?) {
        val pageKey = PageKeyResolver.resolveKey(payload) ?: return
        val pageName = PageKeyResolver.resolveHostKey(payload)
        if (pageName != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            KrnInitCommonParams("OnResume").apply {
                Logger2.debug("PageMonitor FailRateTracker", "$pageKey onResume -> ${describe()}")
                PageTrackerCache.events()[pageKey]?.also {
                    it.moments.add(this)
                }?.apply {
                    if ((payload is Activity && payload.isFinishing) || (payload is Fragment && payload.activity?.isFinishing == true)) {
                        resultCode = "fail"
                        reason = "abnormal_exit_onResume"
                        DebugLog2.e("$resultCode: $reason")
                        PageReporter.INSTANCE.report(this, monitorConfig)
                    }
                }
            }
        }
    }

    /**
     * Works like onResume, but with an OnStart moment and the reason abnormal_exit_onStart.
     */
    override fun onStart(payload: Any?) {
        val pageKey = PageKeyResolver.resolveKey(payload) ?: return
        val pageName = PageKeyResolver.resolveHostKey(payload)
        if (pageName != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            KrnInitCommonParams("OnStart").apply {
                Logger2.debug("PageMonitor FailRateTracker", "$pageKey onStart -> ${describe()}")
                PageTrackerCache.events()[pageKey]?.also {
                    it.moments.add(this)
                }?.apply {
                    if ((payload is Activity && payload.isFinishing) || (payload is Fragment && payload.activity?.isFinishing == true)) {
                        resultCode = "fail"
                        reason = "abnormal_exit_onStart"
                        DebugLog2.e("$resultCode: $reason")
                        PageReporter.INSTANCE.report(this, monitorConfig)
                    }
                }
            }
        }
    }

    override fun onDestroy(payload: Any?) {}

    /**
     * Needs an existing entry. It appends OnViewCreated and reports abnormal_exit_onViewCreated
     * when the host is finishing.
     */
    override fun onViewCreated(payload: Any?) {
        val pageName = PageKeyResolver.resolveHostKey(payload) ?: return
        val pageKey = PageKeyResolver.resolveKey(payload)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            val fmpTracker = PageTrackerCache.events()[pageKey] ?: return

            KrnInitCommonParams("OnViewCreated").apply {
                Logger2.debug("PageMonitor FailRateTracker", "$pageKey onViewCreated -> ${describe()}")
                fmpTracker.moments.add(this)
                if ((payload is Activity && payload.isFinishing) || (payload is Fragment && payload.activity?.isFinishing == true)) {
                    PageTrackerCache.events()[pageKey]?.also {
                        fmpTracker.resultCode = "fail"
                        fmpTracker.reason = "abnormal_exit_onViewCreated"
                        DebugLog2.e("${it.resultCode}: ${it.reason}")
                        PageReporter.INSTANCE.report(it, monitorConfig)
                    }
                }
            }
        }
    }

    /**
     * Left empty here. The first-frame and finish-draw moments are recorded by the FirstFrameView
     * probe and the text checks instead.
     */
    override fun firstFrameDraw(payload: Any?) {
    }

    override fun onFinishDraw(payload: Any?) {
    }

    override fun onPageRequestStart(payload: Any?) {
    }

    override fun onPageRequestEnd(payload: Any?) {
    }

    /**
     * Attaches a first-frame probe to the Activity decor view, at most once per entry while
     * isCheckingFirstFrame is set.
     */
    override fun trackFirstFrameOnActivity(activity: Activity?) {
        val pageName = PageKeyResolver.resolveHostKey(activity) ?: return
        val pageKey = PageKeyResolver.resolveKey(activity)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(activity!!, pageName)) {
            val event = PageTrackerCache.events()[pageKey] ?: return
            if (PageTrackerCache.isIgnoredPageName(event.pageName)) return
            if (event.isCheckingFirstFrame) return
            // Set before the probe is attached, so a second call for the same key returns at the
            // check above.
            event.isCheckingFirstFrame = true

            // peekDecorView does not create the decor view, so it is null when the window has not
            // built one yet.
            val root = activity.window.peekDecorView() as ViewGroup?
            if (root == null) {
                Logger2.error("PageMonitor FailRateTracker", "$pageKey trackFirstFrameOnActivity root is null")
                event.isCheckingFirstFrame = false
                event.moments.add(KrnInitCommonParams("OnFirstFrameDraw"))
                return
            }

            // 第一步：挂载FirstFrameView用于检测首帧是否渲染完成
            val view = FirstFrameView(activity)
            Logger2.debug("PageMonitor FailRateTracker", "$pageKey trackFirstFrameOnActivity")
            root.addView(view)
            // When the probe sees its first frame, it removes itself from the root, records
            // OnFirstFrameDraw and schedules the two text checks on the same root.
            view.setOnFirstFrameListener {
                root.removeView(view)
                event.moments.add(KrnInitCommonParams("OnFirstFrameDraw"))
                delayTextCheck(root, pageKey)
            }
        }
    }

    /**
     * Fragment version of the probe. Unlike the Activity path, it also starts the
     * first_frame_too_long watchdog.
     */
    override fun trackFirstFrameOnFragment(fragment: Fragment?) {
        val pageName = PageKeyResolver.resolveHostKey(fragment) ?: return
        val pageKey = PageKeyResolver.resolveKey(fragment)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(fragment!!, pageName)) {
            val event = PageTrackerCache.events()[pageKey] ?: return
            if (PageTrackerCache.isIgnoredPageName(event.pageName)) return
            if (event.isCheckingFirstFrame) return

            // 第一步：挂载FirstFrameView用于检测首帧是否渲染完成
            fragment.context?.let {
                // A page that is not yet really shown gets no probe, unless eventFilter exists and
                // returns false for this fragment.
                if (monitorConfig.eventFilter?.invoke(fragment) != false && !event.isRealShow) return
                val view = FirstFrameView(it)
                var root = fragment.view
                // An unusable fragment view falls back to the Activity decor view. With no
                // Activity the call returns and the flag stays unset.
                if (PageTrackerCache.isInvalidView(root)) {
                    root = fragment.activity?.window?.decorView ?: return
                }
                if (root is ViewGroup) {
                    // Set only here, where a probe is attached, so a call that returned early (page
                    // not yet shown, no activity) does not stop a later one.
                    event.isCheckingFirstFrame = true
                    Logger2.debug("PageMonitor FailRateTracker", "$pageKey trackFirstFrameOnFragment")
                    // generateViewId gives the probe a view id that does not clash with ids
                    // generated elsewhere in the app.
                    view.id = View.generateViewId()
                    root.addView(view)
                    // The watchdog starts only once a probe is attached, so it can fail pages
                    // whose probe never fires.
                    delayCheckFirstFrame(pageKey)
                    view.setOnFirstFrameListener {
                        root.removeView(view)
                        event.moments.add(KrnInitCommonParams("OnFirstFrameDraw"))
                        delayTextCheck(root, pageKey)
                    }
                }
            }
        }
    }

    override fun trackFirstFrameOnDialog(dialog: Dialog?) {
    }

    override fun trackFirstFrameOnPopup(popup: Popup?) {
    }

    /**
     * Runs two text checks on the same root. The first runs 500 ms after the first frame and can
     * only report success. The backup runs after textCheckDelay and reports has_no_text if the
     * text is still not finished; with defaults, that is 3000 ms after the first frame.
     */
    fun delayTextCheck(viewGroup: ViewGroup, pageKey: String) {
        FeatureUtil.postDelayed({
            startTextCheck(viewGroup, pageKey)
        }, 500L)
        FeatureUtil.postDelayed({
            startTextCheck(viewGroup, pageKey, true)
        }, textCheckDelay())
    }

    /**
     * Looks the entry up first, so a page already removed from the cache is not checked.
     * AsyncFullyDrawTextChecker calls back with its result; a finished result records OnFinishDraw
     * and reports the entry.
     */
    fun startTextCheck(viewGroup: ViewGroup, pageKey: String, backup: Boolean = false) {
        Logger2.debug("PageMonitor FailRateTracker", "$pageKey startTextCheck")
        val event = PageTrackerCache.events()[pageKey] ?: return
        AsyncFullyDrawTextChecker().check(viewGroup) {
            if (it.isFinished()) {
                event.moments.add(KrnInitCommonParams("OnFinishDraw"))
                PageReporter.INSTANCE.report(event, monitorConfig)
            } else if (backup) {
                event.apply {
                    resultCode = "fail"
                    reason = "has_no_text"
                    DebugLog2.e("$resultCode: $reason")
                    PageReporter.INSTANCE.report(event, monitorConfig)
                }
            }
        }
    }

    /**
     * Creates the entry if needed and always overwrites pageCode. A null pageCode skips the whole
     * call.
     */
    override fun registerPageInfo(payload: Any?, pageCode: String?) {
        val pageName = PageKeyResolver.resolveHostKey(payload) ?: return
        val pageKey = PageKeyResolver.resolveKey(payload)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && pageCode != null && PageTrackerCache.shouldTrack(payload!!, pageName)) {
            val fmpTracker = PageTrackerCache.events().getOrElse(pageKey) {
                FmpTracker(pageName, pageKey).apply {
                    PageTrackerCache.events()[pageKey] = this
                }
            }
            fmpTracker.pageCode = pageCode
            Logger2.debug("PageMonitor FailRateTracker", "setPageCode $pageKey -> $pageCode")
        }
    }

    /**
     * Unlike registerPageInfo, this never creates an entry and fills pageCode only when it is
     * empty. The log line is written even when no entry exists.
     */
    override fun registerPageInfoIfNull(activity: Any?, pageCode: String?) {
        val pageName = PageKeyResolver.resolveHostKey(activity) ?: return
        val pageKey = PageKeyResolver.resolveKey(activity)
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && pageCode != null && PageTrackerCache.shouldTrack(activity!!, pageName)) {
            PageTrackerCache.events()[pageKey]?.also {
                if (it.pageCode.isEmpty()) {
                    it.pageCode = pageCode
                }
            }
            Logger2.debug("PageMonitor FailRateTracker", "setPageCode if null $pageKey -> $pageCode")
        }
    }

    override fun trackOnPageSelect(fragment: Fragment?) {
    }

    override fun trackOnPageUnSelect(fragment: Fragment?) {
    }

    override fun trackDoInitAfterViewCreated(fragment: Fragment?, init: Boolean, reserved: Boolean) {
        val pageName = PageKeyResolver.resolveHostKey(fragment) ?: return
        val pageKey = PageKeyResolver.resolveKey(fragment)
        // isRealShow is set before trackFirstFrameOnFragment runs, because that method returns
        // early for pages that are not really shown.
        if (pageKey != null && !PageTrackerCache.isIgnoredPage(pageName) && PageTrackerCache.shouldTrack(fragment!!, pageName)) {
            PageTrackerCache.events()[pageKey]?.apply {
                isRealShow = true
                // When init is true, OnInit and OnCreate are added before OnViewCreated, keeping
                // the order of a normal lifecycle.
                if (init) {
                    MomentUtils.addMoment(this, KrnInitCommonParams("OnInit"))
                    MomentUtils.addMoment(this, KrnInitCommonParams("OnCreate"))
                }
                MomentUtils.addMoment(this, KrnInitCommonParams("OnViewCreated"))
                trackFirstFrameOnFragment(fragment)
            }
        }
    }

    /**
     * With lazyInit, only the log line runs. Otherwise the selected fragment is marked as really
     * shown and gets OnInit, OnCreate and OnViewCreated. First-frame tracking is then handed to
     * AutoTracker.
     */
    override fun trackOnPageSelect(fragment: Fragment?, lazyInit: Boolean) {
        val pageKey = PageKeyResolver.resolveKey(fragment) ?: return
        val pageName = PageKeyResolver.resolveHostKey(fragment)
        if (pageName != null && !PageTrackerCache.isIgnoredPage(pageName)) {
            Logger2.debug("PageMonitor FailRateTracker", "$pageKey trackOnPageSelect useLazy: $lazyInit")
            if (lazyInit) return
            if (PageTrackerCache.shouldTrack(fragment!!, pageName)) {
                PageTrackerCache.events()[pageKey]?.also {
                    it.isRealShow = true
                    MomentUtils.addMoment(it, KrnInitCommonParams("OnInit"))
                    MomentUtils.addMoment(it, KrnInitCommonParams("OnCreate"))
                    MomentUtils.addMoment(it, KrnInitCommonParams("OnViewCreated"))
                    AutoTracker.trackFirstFrameOnFragment(fragment)
                }
            }
        }
    }

    /**
     * This and the following overrides forward to the KrnPageLoadTimeReport implementations; the
     * qualified super names that supertype explicitly.
     */
    override fun onCancel(payload: Any?, reason: String) {
        super<KrnPageLoadTimeReport>.onCancel(payload, reason)
    }

    override fun onFail(pageKey: String, reason: String) {
        super<KrnPageLoadTimeReport>.onFail(pageKey, reason)
    }

    /**
     * The result of the super call is not used, and false is always returned.
     */
    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        super<KrnPageLoadTimeReport>.interceptPageRequestEnd(pageKey, url)
        return false
    }

    override fun onCalculateEvent(pageKey: String, calculateEvent: ReportSession) {
        super<KrnPageLoadTimeReport>.onCalculateEvent(pageKey, calculateEvent)
    }
}
