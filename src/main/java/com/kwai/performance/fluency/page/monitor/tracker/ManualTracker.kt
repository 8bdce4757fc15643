/*
 * Lets a page record its load stages by hand, keyed by the page key that PageKeyResolver gives.
 * Each call first goes through report, which creates the page's KrnInitParams and weak page
 * reference in PageTrackerCache on first use, so the calls can arrive in any order. A request
 * failure or a finish draw hands the report to PageReporter. stopTrackManually throws away both
 * the report and any pending thread-stage invoker.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.os.SystemClock
import apiroute.ThreadStage
import app.monitor2.PageReporter
import app.monitor2.PageTrackerCache
import com.kwai.performance.fluency.page.monitor.PageMonitor
import model.PageDurationCalculator
import pagekey.PageKeyResolver
import pagestage.KrnInitCommonParams
import pagestage.KrnInitParams
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The page load stages that a page reports itself, for pages the lifecycle hooks do not follow:
 * each call records its moment on the page's load report (made at init or the first call).
 */
internal object ManualTracker {
  /**
   * Holds at most one pending invoker per page key. It is removed when run at finish draw, when
   * replaced by null, or on stop, so it runs at most once.
   */
  private val threadStageInvokers = ConcurrentHashMap<String, () -> List<ThreadStage>>()

  /**
   * Returns null when either the page key or the host key cannot be resolved, which makes every
   * caller do nothing. getOrPut keeps an existing report and reference rather than replacing them.
   */
  private fun report(pageContext: Any?): KrnInitParams? {
    val pageKey = PageKeyResolver.resolveKey(pageContext) ?: return null
    val pageName = PageKeyResolver.resolveHostKey(pageContext) ?: return null
    PageTrackerCache.pageRefs.getOrPut(pageKey) { WeakReference(pageContext) }
    return PageTrackerCache.pages.getOrPut(pageKey) { KrnInitParams(pageName, pageKey) }
  }

  fun trackInitManually(pageContext: Any?, initTime: Long) {
    report(pageContext)?.let { PageDurationCalculator.addMoment(it, KrnInitCommonParams("OnInit", initTime)) }
  }

  fun trackOnCreateManually(pageContext: Any?) {
    report(pageContext)?.let { PageDurationCalculator.addMoment(it, KrnInitCommonParams("OnCreate")) }
  }

  fun trackOnViewCreatedManually(pageContext: Any?) {
    report(pageContext)?.let { PageDurationCalculator.addMoment(it, KrnInitCommonParams("OnViewCreated")) }
  }

  fun trackFirstFrameManually(pageContext: Any?) {
    report(pageContext)?.let { PageDurationCalculator.addMoment(it, KrnInitCommonParams("OnFirstFrameDraw")) }
  }

  fun trackRequestFinishManually(pageContext: Any?, autoFinishFullyDrawn: Boolean) {
    val value = report(pageContext) ?: return
    PageDurationCalculator.addMoment(value, KrnInitCommonParams("OnRequestEnd"))
    // With autoFinishFullyDrawn set, the finish moment is stamped now, with a staticCost of 0.
    if (autoFinishFullyDrawn) {
      trackFinishDrawManually(pageContext, 0L)
    }
  }

  fun trackRequestFailManually(pageContext: Any?, reason: String?) {
    val value = report(pageContext) ?: return
    value.resultCode = "fail"
    value.reason = reason ?: "unknown"
    // The failure is reported at once, with HybridPageTracker's config.
    PageReporter.INSTANCE.report(value, HybridPageTracker.monitorConfig)
  }

  /** The page was fully drawn staticCost ms ago; the stages its invoker gives go into the report. */
  fun trackFinishDrawManually(pageContext: Any?, staticCost: Long) {
    val value = report(pageContext) ?: return
    // remove ensures the invoker runs once, and its stages join the report before it is sent.
    threadStageInvokers.remove(value.pageKey)?.let { value.rawThreadStages.addAll(it()) }
    // For example, a staticCost of 120 with the clock at 5000 stamps OnFinishDraw at 4880.
    PageDurationCalculator.addMoment(value, KrnInitCommonParams("OnFinishDraw", SystemClock.elapsedRealtime() - staticCost))
    // Passing true stops PageMonitor from adding a second OnRequestEnd; it then tells the trackers
    // and reports.
    PageMonitor.trackFinishDraw(pageContext!!, true)
  }

  fun setThreadStageInvokerManually(pageContext: Any?, invoker: (() -> List<ThreadStage>)?) {
    val pageKey = report(pageContext)?.pageKey ?: return
    // A null invoker clears any pending invoker for the page.
    if (invoker == null) threadStageInvokers.remove(pageKey) else threadStageInvokers[pageKey] = invoker
  }

  fun registerPageInfoManually(pageContext: Any?, pageCode: String?, pageId: String?) {
    val value = report(pageContext) ?: return
    value.pageId = pageId
    // pageId goes on the report here; PageMonitor then stores the page code and tells its
    // trackers.
    PageMonitor.registerPageInfo(pageContext, pageCode)
  }

  fun stopTrackManually(pageContext: Any?) {
    // Resolves the key directly, so stopping never creates a report just to remove it.
    val pageKey = PageKeyResolver.resolveKey(pageContext) ?: return
    threadStageInvokers.remove(pageKey)
    PageTrackerCache.removePage(pageKey)
  }
}
