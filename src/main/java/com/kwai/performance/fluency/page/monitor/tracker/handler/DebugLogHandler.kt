/*
 * Keeps, per page key, a bitmask of the lifecycle stages a page has reached, and reports that mask
 * with the page's stage event when a debug page is cancelled or fails. onInit creates a zero
 * entry, onCreate resets it, and the later stage callbacks OR in their flags only when an entry
 * already exists. When shouldUploadLog holds for the page, reportLogFile writes log, calculate and
 * parameter files, zips and uploads them, and only after a successful upload reports and drops the
 * mask. Otherwise the mask is reported at once. Entries for non-debug pages are dropped at
 * onDestroy.
 */
package com.kwai.performance.fluency.page.monitor.tracker.handler

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker
import pagestage.KrnInitParams
import model.PageDurationCalculator
import pagemonitor.ReportParams
import pagemonitor.ReportParamsFiller
import pagestage.ReportSession
import pagemonitor.ThreadStageHolder
import pagemonitor.ViewThreadStageFinder
import app.monitor.AppContext
import app.monitor.Logger2
import pagemonitor.MemoryUtils
import monitor.MonitorExecutor
import pagekey.PageKeyResolver
import pagemonitor.KrnHub
import app.monitor2.PageMonitorConfig
import pagemonitor.PageMonitorContext
import app.monitor2.PageReporter
import pagereport.KrnPageLoadTimeReport
import pagemonitor.FileCleaner
import pagemonitor.ZipUtils as FmpTracker
import app.monitor2.PageTrackerCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * As a singleton, every field here is shared by all pages at once.
 */
object DebugLogHandler : Tracker(), KrnPageLoadTimeReport {

    // Bit flags for the lifecycle stages a page has reached
    const val STAGE_ON_CREATE = 1

    /**
     * The flags are distinct powers of two, so a mask names the stages reached: onCreate, view,
     * first frame and finish draw give 1|2|4|16 = 23, and 31 once the request has also ended.
     */
    const val STAGE_INIT_VIEW = 2

    const val STAGE_PAGE_REQUEST_END = 8

    const val STAGE_FIRST_FRAME = 4

    const val STAGE_FINISH_DRAW = 16

    /**
     * Holds only the latest event passed to onCalculateEvent, from any page key; reportLogFile
     * writes it out.
     */
    private var mCalculateEvent: ReportSession? = null
    /**
     * Set to the most recent success file, overwritten on each successful event.
     */
    private var mCalculateSuccessFile: File? = null

    /**
     * The presence of an entry gates the other stage callbacks; a key that onInit never saw
     * collects no flags.
     */
    private var mNormalStage = ConcurrentHashMap<String, Int>()

    override fun onInit(page: Any?) {
        val pageName = PageKeyResolver.resolveHostKey(page) ?: return
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        // A single global flag, overwritten by whichever page was initialised last.
        PageMonitorContext.debugPageFlag = PageMonitorContext.isDebugPage(pageName)

        // A repeated onInit for the same key keeps the mask already collected.
        if (!mNormalStage.containsKey(pageKey)) {
            mNormalStage[pageKey] = 0
        }
    }

    override fun registerPageInfo(page: Any?, pageName: String?) {

    }

    override fun registerPageInfoIfNull(page: Any?, pageName: String?) {

    }

    override fun onPageRequestStart(page: Any?) {

    }

    override fun onPageRequestEnd(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        // Only an existing entry is updated; the missing case is skipped rather than creating a
        // partial mask.
        mNormalStage[pageKey]?.let { stage -> mNormalStage[pageKey] = stage or STAGE_PAGE_REQUEST_END }
    }

    override fun onCreate(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        if (mNormalStage[pageKey] == null) {
            return
        }

        // This assigns instead of ORing, so flags set before onCreate are discarded: a mask of 8
        // becomes 1.
        mNormalStage[pageKey] = STAGE_ON_CREATE
    }

    override fun onViewCreated(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        mNormalStage[pageKey]?.let { stage -> mNormalStage[pageKey] = stage or STAGE_INIT_VIEW }
    }

    override fun trackFirstFrameOnFragment(fragment: Fragment?) {

    }

    override fun firstFrameDraw(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        mNormalStage[pageKey]?.let { stage -> mNormalStage[pageKey] = stage or STAGE_FIRST_FRAME }
    }

    override fun onFinishDraw(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return

        mNormalStage[pageKey]?.let { stage -> mNormalStage[pageKey] = stage or STAGE_FINISH_DRAW }
    }

    override fun trackFirstFrameOnActivity(activity: Activity?) {

    }

    override fun trackFirstFrameOnDialog(dialog: Dialog?) {

    }

    override fun trackFirstFrameOnPopup(popup: Popup?) {

    }

    override fun trackOnPageSelect(fragment: Fragment?) {
        // Jank tracing is written to PageTrackerCache only when enableJankTrack is set; a null
        // fragment records nothing.
        if (!(monitorConfig as PageMonitorConfig).enableJankTrack) {
            return
        }
        fragment?.run {
            PageTrackerCache.trace("trackOnPageSelect", this)
        }
    }

    override fun trackOnPageUnSelect(fragment: Fragment?) {
        if (!(monitorConfig as PageMonitorConfig).enableJankTrack) {
            return
        }
        fragment?.run {
            PageTrackerCache.trace("trackOnPageUnSelect", this)
        }
    }

    override fun trackDoInitAfterViewCreated(fragment: Fragment?, useLazy: Boolean, isSelected: Boolean) {
        if (!(monitorConfig as PageMonitorConfig).enableJankTrack) {
            return
        }
        fragment?.run {
            PageTrackerCache.trace("trackDoInitAfterViewCreated useLazy: $useLazy isSelected: $isSelected", this)
        }
    }

    override fun trackOnPageSelect(fragment: Fragment?, becauseShow: Boolean) {

    }

    /**
     * The parent's result is ignored, and false is always returned.
     */
    override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
        super.interceptPageRequestEnd(pageKey, url)
        return false
    }

    override fun onCalculateEvent(pageKey: String, calculateEvent: ReportSession) {
        // Stored before the checks below, so a failed event, or one arriving while monitoring is
        // disabled, is still what reportLogFile writes out later.
        mCalculateEvent = calculateEvent

        try {
            if (!PageMonitorContext.isEnabled() || !calculateEvent.isSuccess) {
                return
            }
            val pageStageEvent = PageMonitorContext.pageStageEvents[pageKey] ?: return

            val logFile = File(KrnHub.instances.logDir,
                    "${pageStageEvent.pageCode}_success_calculate_${calculateEvent.calculateId}.cat")
            mCalculateSuccessFile = logFile
            logFile.writeText(calculateEvent.calculateInfo.toString())
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Copies hybrid stage data into the page's stage event, returning quietly if the page
     * reference has been cleared or no event exists.
     */
    fun fillHybridData(pageKey: String) {
        val pageRef = PageMonitorContext.pageRefs[pageKey] ?: return
        val page = pageRef.get() ?: return
        val pageStageEvent = PageMonitorContext.pageStageEvents[pageKey] ?: return

        val threadStageHolder = if (page is ThreadStageHolder) {
            page
        } else {
            // A Fragment is searched through its view and an Activity through peekDecorView; any
            // other page type gives null, so nothing is filled.
            val view = when (page) {
                is Fragment -> {
                    page.view
                }
                is Activity -> {
                    page.window.peekDecorView()
                }
                else -> {
                    null
                }
            }
            view?.run { ViewThreadStageFinder.find(this) }
        }

        if (threadStageHolder != null) {
            threadStageHolder.threadStages?.run {
                // The stages are appended, so calling this twice for one key adds them twice.
                pageStageEvent.rawThreadStages.addAll(this)
            }
            pageStageEvent.hybridPageType = threadStageHolder.pageType
            threadStageHolder.pageId?.let {
                // For page types 5 and 6 the id becomes pageId; for any other type it replaces
                // pageCode.
                if (threadStageHolder.pageType == 5 || threadStageHolder.pageType == 6) {
                    pageStageEvent.pageId = it
                } else {
                    pageStageEvent.pageCode = it
                }
            }
        }
    }

    override fun onCancel(page: Any?, reason: String) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return
        // The hybrid data is filled for every resolvable page, before the debug-page check.
        fillHybridData(pageKey)

        val pageStageEvent = PageMonitorContext.pageStageEvents[pageKey] ?: return
        if (!PageMonitorContext.isDebugPage(pageStageEvent.pageName)) {
            return
        }
        if (PageMonitorContext.shouldUploadLog(pageStageEvent.pageName)) {
            // The report with true and the removal of the entry happen only in the callback run
            // after a successful upload; if the upload fails, the entry stays.
            reportLogFile(pageStageEvent) {
                PageReporter.INSTANCE.report(pageStageEvent, mNormalStage[pageStageEvent.pageKey], true)
                mNormalStage.remove(pageStageEvent.pageKey)
            }
        } else {
            PageReporter.INSTANCE.report(pageStageEvent, mNormalStage[pageStageEvent.pageKey], false)
            mNormalStage.remove(pageStageEvent.pageKey)
        }
    }

    override fun onFail(pageKey: String, reason: String) {
        // Follows the same path as onCancel but receives the key directly.
        fillHybridData(pageKey)

        val pageStageEvent = PageMonitorContext.pageStageEvents[pageKey] ?: return
        if (!PageMonitorContext.isDebugPage(pageStageEvent.pageName)) {
            return
        }
        if (PageMonitorContext.shouldUploadLog(pageStageEvent.pageName)) {
            reportLogFile(pageStageEvent) {
                PageReporter.INSTANCE.report(pageStageEvent, mNormalStage[pageStageEvent.pageKey], true)
                mNormalStage.remove(pageStageEvent.pageKey)
            }
        } else {
            PageReporter.INSTANCE.report(pageStageEvent, mNormalStage[pageStageEvent.pageKey], false)
            mNormalStage.remove(pageStageEvent.pageKey)
        }
    }

    @SuppressLint("CheckResult")
    fun reportLogFile(pageStageEvent: KrnInitParams, successCallBack: () -> Unit) {
        val uuid = pageStageEvent.uuid
        val screenshotFile = File(KrnHub.instances.logDir, "$uuid.dat")
        val lifeCycleFile = File(KrnHub.instances.logDir, "${uuid}_lifecycle.txt")
        val calculateLogFile = File(KrnHub.instances.logDir, "${uuid}_log.cat")
        val pageStageEventFile = File(KrnHub.instances.logDir, "$uuid.json")
        MonitorExecutor.post(0, FileCleaner(screenshotFile), 0, null)

        MonitorExecutor.post(0, {
            try {
                val builder = StringBuilder()
                builder.append("RecentLifeCycleLogs: \n")
                PageTrackerCache.recentLogs().forEach {
                    builder.append(it)
                }
                lifeCycleFile.writeText(builder.toString())

                // This writes the latest calculate event from any page, which need not belong to
                // this page.
                mCalculateEvent?.let {
                    calculateLogFile.writeText(it.calculateInfo.toString())
                }

                // Runs before ReportParamsFiller reads the event.
                PageDurationCalculator.calculate(pageStageEvent, PageMonitorContext.pageConfig(pageStageEvent.pageName))
                val reportParams = ReportParams().apply {
                    ReportParamsFiller.fill(this, pageStageEvent)

                    // Sizes are divided down from bytes with integer division, so 3,221,225,472
                    // becomes 3072.
                    customParams["ramAvailableSizeMB"] = MemoryUtils.availableRamSize(AppContext.get()) / 1024 / 1024
                    customParams["ramTotalSizeMB"] = MemoryUtils.totalRamSize() / 1024 / 1024
                }
                val json = PageMonitorContext.gson.toJson(reportParams)

                pageStageEventFile.writeText(json)
            } catch (ignored: Throwable) {

            }
        }, 0, null)

        // Posted with 1000 rather than 0, after the file-writing tasks; only the files that exist
        // at that point are zipped.
        MonitorExecutor.post(1000, {
            try {
                val allFiles = mutableListOf<File>()
                arrayOf(pageStageEventFile, calculateLogFile, screenshotFile, lifeCycleFile).forEach {
                    if (it.exists()) {
                        allFiles.add(it)
                    }
                }

                val fileName = uuid
                val zipFile = File(KrnHub.instances.logDir, "${fileName}.zip")
                FmpTracker.zip(allFiles.toTypedArray(), zipFile.path)
                // The source files are deleted right after zipping, whatever the later upload
                // result.
                allFiles.forEach { it.deleteRecursively() }

                // The zip is deleted whether the upload reports true or false; successCallBack
                // runs only on true.
                KrnHub.instances.upload(zipFile).subscribe {
                    if (it) {
                        Logger2.error("PageMonitor", "uploadLogFile success: ${zipFile.name}")
                        successCallBack()
                    }
                    zipFile.deleteRecursively()
                }
            } catch (ignored: Throwable) {

            }
        }, 0, null)
    }

    override fun onStart(page: Any?) {

    }

    override fun onResume(page: Any?) {

    }

    override fun onPause(page: Any?) {

    }

    override fun onDestroy(page: Any?) {
        val pageKey = PageKeyResolver.resolveKey(page) ?: return
        // Debug pages keep their entry for onCancel and onFail, which report it and remove it.
        val pageStageEvent = PageMonitorContext.pageStageEvents[pageKey]
        // An entry is removed here only when the page has no stage event or is not a debug page.
        if (pageStageEvent == null || !PageMonitorContext.isDebugPage(pageStageEvent.pageName)) {
            mNormalStage.remove(pageKey)
        }
    }
}
