/*
 * Forwards page events to the page monitor's trackers: fail and cancel reach only KRN page-load
 * reporters, while request end reaches every tracker.
 */
package d02

import app.monitor2.PageTrackerCache
import com.kwai.performance.fluency.page.monitor.PageMonitor
import pagereport.KrnPageLoadTimeReport

/** Tells the page monitor's trackers of a page's fail, cancel and request end. */
object PageEventDispatcher {
  @JvmStatic
  fun onFail(pageKey: String, reason: String) {
    PageMonitor.getTrackers().filterIsInstance<KrnPageLoadTimeReport>().forEach { it.onFail(pageKey, reason) }
  }

  @JvmStatic
  fun onCancel(pageKey: String, reason: String) {
    // The cached weak reference may be missing or cleared, so the reporters can receive a null
    // page.
    val page = PageTrackerCache.pageRefs[pageKey]?.get()
    PageMonitor.getTrackers().filterIsInstance<KrnPageLoadTimeReport>().forEach { it.onCancel(page, reason) }
  }

  @JvmStatic
  fun onPageRequestEnd(pageContext: Any) {
    PageMonitor.getTrackers().forEach { it.onPageRequestEnd(pageContext) }
  }
}
