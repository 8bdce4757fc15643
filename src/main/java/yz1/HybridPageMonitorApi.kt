/*
 * Declares the page monitor's entry points, grouped by how a page is named: a pageKey for hybrid
 * pages, an untyped pageContext for manual tracking, and a patternUrl for H5 pages. Each group
 * marks stages of a page's load, such as init, request finish or fail, draw and stop.
 */
package yz1

import apiroute.ThreadStage
import vz1.RequestFinishInterceptor

/** What hybrid pages (H5, KRN) and manual tracking call on the page monitor. */
interface HybridPageMonitorApi {
  fun registerRequestFinishInterceptor(pageKey: String, requestFinishInterceptor: RequestFinishInterceptor)

  fun trackInitManually(pageContext: Any?, initTime: Long)

  fun trackRequestFinishManually(pageContext: Any?, autoFinishFullyDrawn: Boolean)

  fun trackRequestFailManually(pageContext: Any?, reason: String?)

  fun trackFinishDrawManually(pageContext: Any?, staticCost: Long)

  /**
   * Thread stages come through a function, so the list is built when that function is called; null
   * is allowed.
   */
  fun setThreadStageInvokerManually(pageContext: Any?, invoker: (() -> List<ThreadStage>)?)

  fun registerPageInfoManually(pageContext: Any?, pageCode: String?, pageId: String?)

  fun stopTrackManually(pageContext: Any?)

  fun trackFirstFrameManually(pageContext: Any?)

  fun trackOnCreateManually(pageContext: Any?)

  fun trackOnViewCreatedManually(pageContext: Any?)

  fun stopTrackFromH5(patternUrl: String)

  fun trackFinishDrawFromH5(patternUrl: String)

  fun trackFailFromH5(patternUrl: String, reason: String?)

  fun trackCancelFromH5(patternUrl: String, reason: String?)

  fun registerNativePageEventListener(nativePageEventListener: NativePageEventListener)

  fun stopTrack(pageKey: String)

  fun trackRequestFailFromHybridPage(pageKey: String, reason: String?)

  fun trackRequestFinishFromHybridPage(pageKey: String)

  fun trackFinishDrawFromHybridPage(pageKey: String)
}
