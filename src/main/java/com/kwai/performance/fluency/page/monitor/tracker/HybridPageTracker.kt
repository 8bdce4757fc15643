/*
 * Connects hybrid pages (H5, KRN and those with a kwApp config) to the page monitor. Lifecycle
 * callbacks resolve a page key and a host key, check that host's configs in PageTrackerCache, and
 * forward events to the one registered NativePageEventListener. Calls from the hybrid side find a
 * cached page record by pattern URL or page key, set its result, reason or moments, and pass it on
 * to PageEventDispatcher, PageMonitor or PageReporter. Manual tracking calls are passed through to
 * ManualTracker. init must run first, because several entry points return early until the tracker
 * reports itself initialized.
 */
package com.kwai.performance.fluency.page.monitor.tracker

import android.app.Activity
import android.app.Dialog

import androidx.fragment.app.Fragment

import pagestage.ReportSession as CalculateEvent
import pagestage.KrnInitCommonParams as Moment
import model.PageDurationCalculator

import com.kwai.library.widget.popup.common.Popup
import com.kwai.performance.fluency.page.monitor.PageMonitor
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker

import pagereport.KrnPageLoadTimeReport
import d02.PageEventDispatcher

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import app.monitor.CommonConfig as AnalyticsHub
import app.monitor.Logger2

import app.monitor2.PageMonitorConfig
import app.monitor2.PageReporter
import app.monitor2.PageTrackerCache

import apiroute.PageConfigHolder
import apiroute.ThreadStage

import yz1.HybridPageMonitorApi
import yz1.NativePageEventHandler
import yz1.NativePageEventListener

import pagekey.PageKeyResolver

import vz1.RequestFinishInterceptor

import app.debug.DebugLog2
import pagemonitor.ViewThreadStageFinder

/**
 * 跟踪 H5、KRN 等混合页面的页面监控事件，并将页面事件通知给原生页面事件监听。
 */
internal object HybridPageTracker : Tracker(), KrnPageLoadTimeReport, HybridPageMonitorApi {

  /**
   * 初始化时将自身设置为原生页面事件的处理者，并注册原生页面事件监听
   */
  override fun init(commonConfig: AnalyticsHub, monitorConfig: PageMonitorConfig) {
    // The base init runs before this object is handed to NativePageEventHandler, so the shared
    // tracker setup happens first.
    super.init(commonConfig, monitorConfig)
    // This makes a two-way link: the handler gets this tracker, and the next line stores the
    // handler as mNativePageEventListener, which the lifecycle callbacks below call.
    NativePageEventHandler.handler = this
    registerNativePageEventListener(NativePageEventHandler)
  }

  override fun registerRequestFinishInterceptor(
    pageKey: String,
    requestFinishInterceptor: RequestFinishInterceptor
  ) {
    // Registration before init is dropped silently and is not queued for later.
    if (!isInitialized()) {
      return
    }
    // Lists are created lazily, one per page key. They are copy-on-write, so
    // interceptPageRequestEnd can loop over a list while other callers add to it. Registering the
    // same interceptor twice adds it twice.
    if (!mRequestFinishInterceptors.containsKey(pageKey)) {
      mRequestFinishInterceptors[pageKey] = CopyOnWriteArrayList()
    }
    mRequestFinishInterceptors[pageKey]?.add(requestFinishInterceptor)
  }

  override fun trackInitManually(pageContext: Any?, initTime: Long) {
    // Each manual tracking method passes its arguments unchanged to ManualTracker and keeps no
    // state here.
    ManualTracker.trackInitManually(pageContext, initTime)
  }

  override fun trackRequestFinishManually(pageContext: Any?, autoFinishFullyDrawn: Boolean) {
    ManualTracker.trackRequestFinishManually(pageContext, autoFinishFullyDrawn)
  }

  override fun trackRequestFailManually(pageContext: Any?, reason: String?) {
    ManualTracker.trackRequestFailManually(pageContext, reason)
  }

  override fun trackFinishDrawManually(pageContext: Any?, staticCost: Long) {
    ManualTracker.trackFinishDrawManually(pageContext, staticCost)
  }

  override fun setThreadStageInvokerManually(pageContext: Any?, invoker: (() -> List<ThreadStage>)?) {
    ManualTracker.setThreadStageInvokerManually(pageContext, invoker)
  }

  override fun registerPageInfoManually(pageContext: Any?, pageCode: String?, pageId: String?) {
    ManualTracker.registerPageInfoManually(pageContext, pageCode, pageId)
  }

  override fun stopTrackManually(pageContext: Any?) {
    ManualTracker.stopTrackManually(pageContext)
  }

  override fun trackFirstFrameManually(pageContext: Any?) {
    ManualTracker.trackFirstFrameManually(pageContext)
  }

  override fun trackOnCreateManually(pageContext: Any?) {
    ManualTracker.trackOnCreateManually(pageContext)
  }

  override fun trackOnViewCreatedManually(pageContext: Any?) {
    ManualTracker.trackOnViewCreatedManually(pageContext)
  }

  override fun stopTrackFromH5(patternUrl: String) {
    Logger2.debug("PageMonitor HybridPageTracker", "stopTrackFromH5 $patternUrl")
    // Which pages are removed is decided by hybridPageFilter over every cached page, not by
    // matching patternUrl, which only appears in the log.
    for (contextRef in PageTrackerCache.pageRefs.values) {
      // A cached entry whose reference no longer yields a context is skipped.
      val pageContext = contextRef.get() ?: continue
      // 只停止被 hybridPageFilter 选中的页面
      if (monitorConfig.hybridPageFilter?.invoke(pageContext) != true) {
        // The `!= true` test treats both a missing filter and a null result as not selected.
        continue
      }
      val pageKey = PageKeyResolver.resolveKey(pageContext) ?: continue
      PageTrackerCache.removePage(pageKey)
      Logger2.debug("PageMonitor HybridPageTracker", "stopTrack $pageContext")
    }
  }

  override fun trackFinishDrawFromH5(patternUrl: String) {
    // If the entry, its stored reference or the live context is missing, the call ends without
    // recording anything.
    val entry = PageTrackerCache.findEntry(patternUrl) ?: return
    val contextRef = PageTrackerCache.pageRefs[entry.key] ?: return
    val pageContext = contextRef.get() ?: return
    // The OnRequestEnd moment is added before trackFinishDraw is called with true, so it is
    // already in the record when the finish is handled.
    entry.value.moments.add(Moment("OnRequestEnd"))
    PageMonitor.trackFinishDraw(pageContext, true)
  }

  override fun trackFailFromH5(patternUrl: String, reason: String?) {
    val entry = PageTrackerCache.findEntry(patternUrl)
    val value = entry?.value ?: return
    Logger2.debug("PageMonitor HybridPageTracker", "trackFailFromH5: $patternUrl, reason: $reason")
    // 尚未完成绘制时才标记为 fail
    if (PageDurationCalculator.getTime(value, "OnFinishDraw") == 0L) {
      value.resultCode = "fail"
      // A null reason is stored and dispatched as "unknown".
      val failReason = reason ?: "unknown"
      value.reason = failReason
      // 通知监听者
      PageEventDispatcher.onFail(value.pageKey, failReason)
    }
    // 保证上报
    PageReporter.INSTANCE.report(value, monitorConfig)
  }

  override fun trackCancelFromH5(patternUrl: String, reason: String?) {
    val entry = PageTrackerCache.findEntry(patternUrl)
    val value = entry?.value ?: return
    Logger2.debug("PageMonitor HybridPageTracker", "trackCancelFromH5: $patternUrl, reason: $reason")
    // Same rule as trackFailFromH5, but the result is cancel and listeners get onCancel. The
    // report below runs whether or not the result changed.
    if (PageDurationCalculator.getTime(value, "OnFinishDraw") == 0L) {
      value.resultCode = "cancel"
      val cancelReason = reason ?: "unknown"
      value.reason = cancelReason
      PageEventDispatcher.onCancel(value.pageKey, cancelReason)
    }
    PageReporter.INSTANCE.report(value, monitorConfig)
  }

  /**
   * The selection, first-frame and post-view-created hooks in this group have empty bodies, so
   * this tracker takes no action on them.
   */
  override fun trackOnPageSelect(fragment: Fragment?) {
  }

  override fun trackOnPageSelect(fragment: Fragment?, isFirstSelect: Boolean) {
  }

  override fun trackOnPageUnSelect(fragment: Fragment?) {
  }

  override fun trackDoInitAfterViewCreated(
    pageContext: Fragment?,
    shouldRecord: Boolean,
    needFinishDrawPage: Boolean
  ) {
  }

  override fun trackFirstFrameOnActivity(context: Activity?) {
  }

  override fun trackFirstFrameOnFragment(pageContext: Fragment?) {
  }

  override fun trackFirstFrameOnDialog(dialog: Dialog?) {
  }

  override fun trackFirstFrameOnPopup(popupWrapper: Popup?) {
  }

  override fun registerNativePageEventListener(nativePageEventListener: NativePageEventListener) {
    // Only one listener is kept, and a later registration replaces the earlier one.
    mNativePageEventListener = nativePageEventListener
  }

  override fun registerPageInfo(pageContext: Any?, pageCode: String?) {
    val pageId = PageKeyResolver.resolveKey(pageContext) ?: return
    // A null pageCode leaves any earlier cached code for this key in place, and that code is what
    // is pushed to the ancestors below.
    pageCode?.let { pageCodeCache[pageId] = it }
    val extra = monitorConfig.eventFilterExtra
    // A fragment accepted by eventFilterExtra passes its code up the parent chain. Each ancestor
    // whose cached reference is still that same instance gets registerPageInfo. For example, if
    // child C sits in B, which sits in A, and both A and B are tracked, both receive C's code.
    if (extra != null && extra.invoke(pageContext!!) && pageContext is Fragment) {
      // 如果当前对象是 fragment 且被 eventFilterExtra 处理
      // 则尝试所有的上层是否有满足 pageContext 的条件，满足则触发 registerPageInfo
      var fragment = pageContext.parentFragment
      while (fragment != null) {
        val key = PageKeyResolver.resolveKey(fragment)
        if (key != null) {
          val parentFragment = PageTrackerCache.pageRefs[key]?.get()
          if (fragment == parentFragment) {
            PageMonitor.registerPageInfo(parentFragment, pageCodeCache[pageId])
          }
        }
        fragment = fragment.parentFragment
      }
    }
  }

  override fun registerPageInfoIfNull(pageContext: Any?, pageCode: String?) {
  }

  override fun onInit(pageContext: Any?) {
  }

  override fun onCreate(pageContext: Any?) {
    val pageId = PageKeyResolver.resolveKey(pageContext) ?: return
    // If either the page key or the host key can't be resolved, no listener event is sent.
    val pageCode = PageKeyResolver.resolveHostKey(pageContext) ?: return
    var dispatchOnCreateEvent = true
    // Each config kind is checked on its own. A host with both H5 and KRN config gets
    // onPageCreated twice, and each onConfigReady holder carries only one kind of config.
    if (PageTrackerCache.getH5Config(pageCode).isNotEmpty()) {
      mNativePageEventListener?.onPageCreated(pageId)
      mNativePageEventListener?.onConfigReady(
          pageId, PageConfigHolder().apply { this.h5Config = PageTrackerCache.getH5Config(pageCode) })
    }
    if (PageTrackerCache.getKwAppConfig(pageCode).isNotEmpty()) {
      mNativePageEventListener?.onPageCreated(pageId)
      mNativePageEventListener?.onConfigReady(
          pageId, PageConfigHolder().apply { this.kwAppConfig = PageTrackerCache.getKwAppConfig(pageCode) })
    }
    if (PageTrackerCache.getKrnConfig(pageCode).isNotEmpty()) {
      val extra = monitorConfig.eventFilterExtra
      // For KRN, a filtered fragment that has any tracked ancestor is removed from the cache and
      // gets no events, so only the ancestor page is measured. The walk goes on to the root, so
      // removal can repeat if several ancestors are tracked.
      if (extra != null && extra.invoke(pageContext!!) && pageContext is Fragment) {
        // 如果当前对象是 fragment 且被 eventFilterExtra 处理
        // 则尝试所有的上层是否有满足 pageContext 的条件，满足则直接丢弃！
        var fragment = pageContext.parentFragment
        while (fragment != null) {
          val key = PageKeyResolver.resolveKey(fragment)
          if (key != null) {
            val parentFragment = PageTrackerCache.pageRefs[key]?.get()
            if (fragment == parentFragment) {
              PageTrackerCache.removePage(pageId)
              Logger2.debug("PageMonitor HybridPageTracker", "onCreate stopTrack $pageId")
              dispatchOnCreateEvent = false
            }
          }
          fragment = fragment.parentFragment
        }
      }
      if (dispatchOnCreateEvent) {
        mNativePageEventListener?.onPageCreated(pageId)
        mNativePageEventListener?.onConfigReady(
            pageId, PageConfigHolder().apply { this.krnConfig = PageTrackerCache.getKrnConfig(pageCode) })
      }
    }

  }

  override fun onViewCreated(pageContext: Any?) {
  }

  override fun onStart(pageContext: Any?) {
  }

  override fun onResume(pageContext: Any?) {
  }

  override fun onPause(pageContext: Any?) {
  }

  override fun onDestroy(pageContext: Any?) {
    val pageId = PageKeyResolver.resolveKey(pageContext) ?: return
    // This only notifies the listener and drops the cached pageCode. The page record in
    // PageTrackerCache is left for stopTrack or the reporting path.
    mNativePageEventListener?.onPageDestroy(pageId)
    pageCodeCache.remove(pageId)
  }

  override fun onFinishDraw(pageContext: Any?) {
    val pageId = PageKeyResolver.resolveKey(pageContext) ?: return
    val pageCode = PageKeyResolver.resolveHostKey(pageContext) ?: return
    // Finish-draw is sent only for pages still cached whose host has a KRN config. H5 and kwApp
    // pages don't get it from here.
    if (PageTrackerCache.pages[pageId] == null || PageTrackerCache.getKrnConfig(pageCode).isEmpty()) {
      return
    }
    mNativePageEventListener?.onFinishDraw(pageId)
  }

  override fun stopTrack(pageKey: String) {
    if (!isInitialized()) {
      return
    }
    Logger2.debug("PageMonitor HybridPageTracker", "stopTrack $pageKey")
    // If the page's context is gone, it can't equal any non-null ancestor, so only the page key
    // itself is removed at the end.
    val pageContext = PageTrackerCache.pageRefs[pageKey]?.get()
    for (contextRef in PageTrackerCache.pageRefs.values) {
      val extra = monitorConfig.eventFilterExtra
      val childContext = contextRef.get()
      // Every cached filtered fragment that has the stopped page anywhere in its parent chain is
      // removed together with the page, so its child records don't outlive it.
      if (extra != null && childContext != null && extra.invoke(childContext) && childContext is Fragment) {
        // 同时停止挂在该页面下、被 eventFilterExtra 处理的子 fragment
        var fragment = childContext.parentFragment
        while (fragment != null) {
          if (fragment == pageContext) {
            val childKey = PageKeyResolver.resolveKey(childContext)
            if (childKey != null) {
              PageTrackerCache.removePage(childKey)
              Logger2.debug("PageMonitor HybridPageTracker", "and stopTrack $childKey")
            }
          }
          fragment = fragment.parentFragment
        }
      }
    }
    PageTrackerCache.removePage(pageKey)
  }

  override fun trackRequestFailFromHybridPage(pageKey: String, reason: String?) {
    if (!isInitialized()) {
      return
    }
    Logger2.debug("PageMonitor HybridPageTracker", "trackRequestFailFromHybridPage $pageKey")
    PageTrackerCache.pages[pageKey]?.let {
      it.resultCode = "fail"
      // The string template turns a null reason into "krn-null". Listeners are told before the
      // context check, but the report is skipped when the page's context is gone.
      val failReason = "krn-${reason}"
      it.reason = failReason
      // 通知监听者
      PageEventDispatcher.onFail(pageKey, failReason)
      // 上报数据
      val pageContext = PageTrackerCache.pageRefs[pageKey]?.get() ?: return@let
      val view = when (pageContext) {
        is Fragment -> pageContext.view
        is Activity -> pageContext.window.peekDecorView()
        else -> null
      }
      if (view != null) {
        ViewThreadStageFinder.find(view)?.threadStages?.let { stages ->
          it.rawThreadStages.addAll(stages)
        }
      }
      PageReporter.INSTANCE.report(it, monitorConfig)
    }
  }

  override fun trackRequestFinishFromHybridPage(pageKey: String) {
    if (!isInitialized()) {
      return
    }
    Logger2.debug("PageMonitor HybridPageTracker", "trackRequestFinishFromHybridPage $pageKey")
    val value = PageTrackerCache.pages[pageKey] ?: return
    Logger2.debug("PageMonitor HybridPageTracker", "${pageKey} trackRequestFinishFromHybridPage")
    // Only the first call for a record gets past this point. The flag is set even when the page
    // does not need data load, so later calls for that record do nothing.
    if (value.isCheckingFullyDraw) {
      return
    }
    value.isCheckingFullyDraw = true
    val momentEvent = Moment("OnRequestEnd")
    value.moments.add(momentEvent)
    DebugLog2.record(momentEvent.name)
    // 如果需要等待数据加载的页面，要在加载完成后，触发 onPageRequestEnd
    if (PageTrackerCache.needsDataLoad(value.pageName) || PageTrackerCache.needsRequestFinish(value.pageName)) {
      val pageContext = PageTrackerCache.pageRefs[pageKey]?.get() ?: return
      // 触发页面 request 事件
      PageEventDispatcher.onPageRequestEnd(pageContext)
      // 判断是否需要 finishDrawPageName
      if (value.pageName?.let { PageTrackerCache.requestEndPageNames.any { name -> name == it } } == true) {
        PageMonitor.trackFinishDraw(pageContext)
      } else {
        PageMonitor.trackDataLoadFinish(pageContext)
      }
    }
  }

  override fun trackFinishDrawFromHybridPage(pageKey: String) {
    if (!isInitialized()) {
      return
    }
    Logger2.debug("PageMonitor HybridPageTracker", "trackFinishDrawFromHybridPage $pageKey")
    if (PageTrackerCache.pages[pageKey] == null) {
      return
    }
    val pageContext = PageTrackerCache.pageRefs[pageKey]?.get() ?: return
    // 开启后，页面 View 上没有线程阶段数据时不上报
    if (monitorConfig.enableFailRate) {
      val nodeView = when (pageContext) {
        is Fragment -> pageContext.view
        is Activity -> pageContext.window.peekDecorView()
        else -> null
      }
      if (nodeView != null) {
        val tagResult = ViewThreadStageFinder.find(nodeView)?.threadStages
        if (tagResult.isNullOrEmpty()) {
          Logger2.debug("PageMonitor HybridPageTracker",
              "trackFinishDrawFromHybridPage $pageKey fail, threadStages is empty or null")
          DebugLog2.recordError("threadStages is empty or null")
          // 数据不完整直接丢弃
          PageMonitor.dropPageMonitorEvent(pageContext)
          return
        }
      }
    }
    PageMonitor.trackFinishDraw(pageContext)
  }

  override fun onCalculateEvent(pageKey: String, calculateEvent: CalculateEvent) {
    // The qualified super call selects the KrnPageLoadTimeReport implementation, and the two
    // overrides below work the same way.
    super<KrnPageLoadTimeReport>.onCalculateEvent(pageKey, calculateEvent)
  }

  override fun onFail(pageKey: String, reason: String) {
    super<KrnPageLoadTimeReport>.onFail(pageKey, reason)
  }

  override fun onCancel(pageContext: Any?, reason: String) {
    super<KrnPageLoadTimeReport>.onCancel(pageContext, reason)
  }

  /**
   * The first-frame and page-request hooks are empty here.
   */
  override fun firstFrameDraw(pageContext: Any?) {
  }

  override fun onPageRequestStart(pageContext: Any?) {
  }

  override fun onPageRequestEnd(pageContext: Any?) {
  }

  override fun interceptPageRequestEnd(pageKey: String, url: String): Boolean {
    val value = PageTrackerCache.pages[pageKey] ?: return false
    // This looks up the KRN config by the record's pageName, unlike onCreate, which uses the
    // resolved host key. It returns true only for a cached KRN page when some interceptor for the
    // key handles the call, and the first one that returns true stops the loop.
    val pageCode = PageTrackerCache.getKrnConfig(value.pageName)
    if (pageCode.isNotEmpty()) {
      val interceptors = mRequestFinishInterceptors[pageKey] ?: return false
      for (interceptor in interceptors) {
        val handled = interceptor.intercept()
        if (handled) {
          return true
        }
      }
    }
    return false
  }

  /**
   * 按 pageKey 存储请求结束拦截器
   */
  @JvmField
  var mRequestFinishInterceptors = ConcurrentHashMap<String, MutableList<RequestFinishInterceptor>>()

  /**
   * 存储 Listener
   */
  @JvmField
  var mNativePageEventListener: NativePageEventListener? = null

  /**
   * 缓存 pageKey 与 pageCode 的映射
   */
  @JvmField
  var pageCodeCache = ConcurrentHashMap<String, String>()

}
