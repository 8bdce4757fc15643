/*
 * Records Android app startup milestones, from application attach-context and create through the
 * first non-ignored activity's create, start and resume callbacks to its first drawn frame, and
 * ends the session on that frame, on a 30 second timeout, or when an unowned activity or no
 * activity appears. Application callbacks open a COLD session; an activity created while no
 * activity is alive opens a WARM session and clears the previous launch's events. Two lists of
 * weak references to live activities decide which activity counts as first. The gates rely on
 * onActivityPreCreated running before onActivityCreated adds the activity, and on the later
 * lifecycle callbacks running after it.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import association.StartupMonitorHelper
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import ui.FirstFrameView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import app.monitor.Logger2
import startupcore.PageMetrics
import startupcore.StartupSourceParser
import tracking.TrackerImpl as MonitorDelegate
import tracking.ServiceHolder as MonitorListener
import tracking.KrnPageLoadTimeReport as TrackController

/**
 * Session control methods (attach, resetTrack, finishTrack, notifyTrack) forward to
 * monitorDelegate, so session state lives there and not here.
 */
class FrameworkTracker : Tracker(), MonitorListener, TrackController {

  // 代理
  private val monitorDelegate = MonitorDelegate()

  /**
   * Posting the timeout on the main looper lets onFinishTrack cancel it through the same handler.
   */
  private val mMainHandler: Handler = Handler(Looper.getMainLooper())

  // 若 30 秒后页面还未达到上报条件，则进行超时打点上报
  private val mTimeoutRunnable: Runnable = Runnable {
    // The TIMEOUT time point is recorded before finishing so it is part of the finished session.
    trackTime("TIMEOUT")
    finishTrack("TIMEOUT")
  }

  // 不包含被忽略的 Activity
  private val mWithoutIgnoredActivityList: ArrayList<WeakReference<Activity>> =
    ArrayList<WeakReference<Activity>>()

  // 所有 Activity
  private val mTotalActivityList: ArrayList<WeakReference<Activity>> =
    ArrayList<WeakReference<Activity>>()

  override fun onApplicationPreCreate() {
    trackTime("APPLICATION_PRE_CREATE")
  }

  override fun onApplicationPostCreate() {
    trackTime("APPLICATION_POST_CREATE")
    // Any exception from registering the watchers is swallowed, and the result is discarded, so
    // startup continues without activity watching.
    runCatching {
      PageMetrics.watchActivities(commonConfig.application,
        {
          PageMetrics.resetStartupState(true)
        },
        {
          PageMetrics.setActivityFinished(true)
          // 首个 Activity 为非自有 Activity 时，结束打点
          finishTrack("APPLICATION_CREATE_UNOWNED_ACTIVITY")
        },
        {
          PageMetrics.setActivityFinished(true)
          // 若进入应用时，无 Activity 被创建，则进行打点上报
          finishTrack("APPLICATION_CREATE_NONE_ACTIVITY")
        }
      )
    }.exceptionOrNull()
  }

  override fun onApplicationPreAttachContext() {

    // The attach-context time and session id are recorded only when the delegate accepts the COLD
    // reset; the id is the current wall-clock time in milliseconds.
    if (resetTrack("COLD")) {

      trackTime("APPLICATION_PRE_ATTACH_CONTEXT")

      trackEvent("SESSION_ID", System.currentTimeMillis())

    }
  }

  override fun onApplicationPostAttachContext() {

    trackTime("APPLICATION_POST_ATTACH_CONTEXT")

    // 初启动关联
    StartupMonitorHelper.start(
      this,
      monitorConfig.startupKeyA,
      monitorConfig.startupKeyB
    )
  }

  override fun onFinishTrack(reason: String) {
    // The qualifier selects the MonitorListener implementation among the inherited ones.
    super<MonitorListener>.onFinishTrack(reason)

    Logger2.debug("FrameworkTracker", "call onFinishTrack($reason)")

    // 确认上报逻辑走完清除超时逻辑
    mMainHandler.removeCallbacks(mTimeoutRunnable)

  }

  override fun onResetTrack(mode: String) {
    // Only WARM resets drop the per-launch events below, so the next first activity is measured
    // from scratch; other modes clear nothing here.
    super<MonitorListener>.onResetTrack(mode)

    Logger2.debug("FrameworkTracker", "call onResetTrack($mode)")

    // 回前台重新打点的数据清除掉
    if (mode == "WARM") {

      // 回前台清除 FirstActivity 信息，后续打点从头开始
      removeEvent("FIRST_ACTIVITY_PRE_CREATE")
      removeEvent("FIRST_ACTIVITY_POST_CREATE")
      removeEvent("FIRST_ACTIVITY_PRE_START")
      removeEvent("FIRST_ACTIVITY_POST_START")
      removeEvent("FIRST_ACTIVITY_PRE_RESUME")
      removeEvent("FIRST_ACTIVITY_POST_RESUME")
      removeEvent("FIRST_ACTIVITY_FULLY_DRAWN")


      // 回前台清除超时打点
      removeEvent("TIMEOUT")

      // 回前台清除对应的 Activity 信息
      removeEvent("FIRST_CREATED_ACTIVITY")
      removeEvent("FIRST_RESUMED_ACTIVITY")


      // 回前台清除以下信息
      removeEvent("STARTUP_SOURCE")
      removeEvent("STARTUP_DETAILS")
      removeEvent("STARTUP_PUSH_ID")
    }

  }

  /**
   * Runs action only when exactly one non-ignored activity is tracked and this activity is not
   * ignored, otherwise returns null; e.g. after A is created the list size is 1 and A passes, and
   * after B is created the size is 2 and both are skipped.
   */
  fun <R : Any?> runIfFirstActivity(
    activity: Activity,
    action: Activity.() -> R
  ): R? {
    return takeIf {
      mWithoutIgnoredActivityList.size == 1
    }?.let { activity }?.takeIf {
      !monitorConfig.isIgnoredActivity(it)
    }?.action()
  }

  /**
   * Same gate with an empty list, for callbacks that fire before onActivityCreated adds the
   * activity.
   */
  fun <R : Any?> runIfNoneActivity(activity: Activity, action: Activity.() -> R) =
    takeIf {
      mWithoutIgnoredActivityList.isEmpty()
    }?.let { activity }?.takeIf {
      !monitorConfig.isIgnoredActivity(it)
    }?.action()

  internal fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {

    // An empty total list means no activity is alive; unlike the COLD path, the result of
    // resetTrack is not checked here.
    if (mTotalActivityList.isEmpty()) {

      // 回前台，以 WARM 模式重置打点
      resetTrack("WARM")

      // 解析启动来源信息
      val tracker = StartupSourceParser.createFmpTracker(
        activity,
        monitorConfig.startupSource,
        monitorConfig.startupDetails
      )

      trackEvent("STARTUP_SOURCE", tracker.source)
      trackEvent("STARTUP_DETAILS", tracker.details)
      trackEvent("STARTUP_PUSH_ID", tracker.pushId)

      notifyTrack(1)
    }

    runIfNoneActivity(activity) {
      trackTime("FIRST_ACTIVITY_PRE_CREATE")
    }

  }


  internal fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    runIfFirstActivity(activity) {
      trackTime("FIRST_ACTIVITY_POST_CREATE")
    }
  }

  internal fun onActivityPreStarted(activity: Activity) {
    runIfFirstActivity(activity) {
      trackTime("FIRST_ACTIVITY_PRE_START")
    }
  }

  internal fun onActivityPostStarted(activity: Activity) {
    runIfFirstActivity(activity) {
      trackTime("FIRST_ACTIVITY_POST_START")
    }
  }

  internal fun onActivityPreResumed(activity: Activity) {
    runIfFirstActivity(activity) {
      trackTime("FIRST_ACTIVITY_PRE_RESUME")
    }
  }

  internal fun onActivityPostResumed(activity: Activity) {
    runIfFirstActivity(activity) {
      // The resumed activity is stored only when trackTime returns true, as a weak reference so
      // the tracker does not keep it alive.
      if (trackTime("FIRST_ACTIVITY_POST_RESUME")) {
        trackEvent("FIRST_RESUMED_ACTIVITY", WeakReference(this))
      }
    }
  }

  // 需要检测第一个被创建的 Activity 的首个真实像素帧渲染
  internal fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    // 记录创建的Activity
    val activityWeakRef = WeakReference(activity)
    // Both lists share the same WeakReference; adding to the non-ignored list is what makes the
    // post-create gates see size 1 for the first activity.
    mTotalActivityList.add(activityWeakRef)

    if (!monitorConfig.isIgnoredActivity(activity)) {
      mWithoutIgnoredActivityList.add(activityWeakRef)
    }

    // 创建超时上报逻辑
    runIfFirstActivity(activity) {
      trackEvent("FIRST_CREATED_ACTIVITY", activityWeakRef)

      // 若 30 秒后页面还未达到上报条件，则进行超时打点上报
      timeoutFinishTrack()

      // 监听首个真实像素帧渲染
      val frameView = FirstFrameView(this)
      (window.decorView as ViewGroup).addView(frameView)
      frameView.setOnFirstFrameListener {
        (window.decorView as ViewGroup).removeView(it)
        trackTime("FIRST_ACTIVITY_FULLY_DRAWN")
        // A page that is not an other-page activity finishes at once; an other-page activity
        // finishes here only when finishOnFullyDrawn is set, otherwise tracking waits for another
        // finish or the timeout.
        if (!monitorConfig.isOtherPageActivity(this)) {
          finishTrack("OTHER_PAGE_CREATE_FINISH")
        } else if (monitorConfig.finishOnFullyDrawn) {
          finishTrack("ACTIVITY_FULLY_DRAWN")
        }
      }
    }
  }

  internal fun onActivityPostDestroyed(activity: Activity) {
    // Cleared references are pruned as well as the destroyed activity.
    mTotalActivityList.removeAll {
      it.get() == null || it.get() == activity
    }
    // For an ignored activity the chain yields null, so the flags are set only when a non-ignored
    // activity's removal leaves the non-ignored list empty.
    activity.takeIf {
      !monitorConfig.isIgnoredActivity(it)
    }?.let { target ->
      mWithoutIgnoredActivityList.removeAll {
        it.get() == null || it.get() == target
      }
    }.takeIf {
      mWithoutIgnoredActivityList.isEmpty()
    }?.also {
      // 最后一个非忽略的 Activity 被销毁
      PageMetrics.setStartupFinished(true)
      PageMetrics.setActivityFinished(true)
    }
  }

  fun timeoutFinishTrack() {
    // Delay is TIMEOUT_FINISH_TRACK, 30 s converted to 30,000 ms.
    mMainHandler.postDelayed(mTimeoutRunnable, TIMEOUT_FINISH_TRACK)
  }

  override fun attach(monitor: TrackController) {
    monitorDelegate.attach(monitor)
  }

  override fun resetTrack(mode: String): Boolean {
    return monitorDelegate.resetTrack(mode)
  }

  override fun finishTrack(reason: String) {
    monitorDelegate.finishTrack(reason)
  }

  override fun notifyTrack(index: Int) {
    monitorDelegate.notifyTrack(index)
  }

  companion object {
    private val TIMEOUT_FINISH_TRACK = TimeUnit.SECONDS.toMillis(30L)
  }
}
