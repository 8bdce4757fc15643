/*
 * Gathers the startup milestones that StartupMonitor holds into one StartupEvent and reports it as
 * JSON when tracking finishes. Activity lifecycle logging is registered when the application is
 * about to be created and unregistered in onFinishTrack, so per-activity timestamps reach
 * KrnPageLoadTimeReport only during the startup window. onResetTrack sets the mode that
 * createStartupEvent reads later. The mode decides the reference point for the timestamp, whether
 * pre-cached logs are attached, whether cost files are written, and which debug summary is logged.
 * The build, file writes and report run on MonitorScheduler inside runCatching, so any failure
 * there is dropped and never reaches the caller.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import app.monitor.AppContext
import app.monitor.Logger2
import app.monitor.MonitorConfig
import app.monitor.MonitorReporterImpl
import monitor.MonitorScheduler
import com.google.gson.Gson
import com.kwai.performance.fluency.startup.monitor.StartupMonitor
import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import startup.KrnPageLoadTimeReport
import startup.PageTrackerCache
import startup.StartupEvent
import startup.StartupFiles
import callback.TrackerCallbacks
import util.nameOf

class LogTracker : Tracker(), TrackerCallbacks {

  /**
   * Set in onFinishTrack before the event task is posted, so the posted build reads it; it stays
   * null for any event built before then.
   */
  @JvmField
  var mStartupFinishReason: String? = null
  /**
   * Stays COLD until onResetTrack replaces it; COLD and WARM have their own branches in
   * createStartupEvent, and any other value falls into the else branches.
   */
  @JvmField
  var mStartupMode = "COLD"
  /**
   * A single instance is kept so the same object can be unregistered in onFinishTrack;
   * unregistering a new instance would leave this one registered.
   */
  @JvmField
  val mActivityStackLogLifecycle = ActivityLifecycleLogger()

  override fun onApplicationPreCreate() {
    super.onApplicationPreCreate()
    AppContext.getApplication().registerActivityLifecycleCallbacks(mActivityStackLogLifecycle)
  }

  override fun onFinishTrack(reason: String) {
    super.onFinishTrack(reason)
    // Stored before posting so the posted createStartupEvent call sees this reason.
    mStartupFinishReason = reason
    AppContext.getApplication().unregisterActivityLifecycleCallbacks(mActivityStackLogLifecycle)

    // Building, serializing and reporting happen off the calling thread. runCatching discards any
    // exception, including failed file writes inside createStartupEvent, and in that case nothing
    // is reported or logged.
    MonitorScheduler.post {
      runCatching {
        val json = Gson().toJson(createStartupEvent())
        MonitorReporterImpl.INSTANCE.reportKeyValue("startupEvent", json, true)
        Logger2.info("LogTracker", json)
      }
    }
  }

  override fun onResetTrack(mode: String) {
    super.onResetTrack(mode)
    // This string drives all mode branching in createStartupEvent.
    mStartupMode = mode
  }

  /**
   * Builds the event from the values StartupMonitor holds now, so a call before tracking finishes
   * gives null for milestones not yet recorded. It also has side effects: in COLD mode it disables
   * and clears the KrnPageLoadTimeReport pre-cache and may overwrite the startup and cost files. A
   * second call does not get the logs the first one took.
   */
  fun createStartupEvent() = StartupEvent().apply {
    finishReason = mStartupFinishReason
    mode = mStartupMode
    // Each mapToEvent call reads the current value for its key; a milestone that never happened
    // stays null.
    sessionId = mapToEvent("SESSION_ID")
    source = mapToEvent("STARTUP_SOURCE")
    details = mapToEvent("STARTUP_DETAILS")
    premainTime = mapToEvent("PREMAIN")
    applicationPreAttachContextTime = mapToEvent("APPLICATION_PRE_ATTACH_CONTEXT")
    applicationPostAttachContextTime = mapToEvent("APPLICATION_POST_ATTACH_CONTEXT")
    applicationPreCreateTime = mapToEvent("APPLICATION_PRE_CREATE")
    applicationPostCreateTime = mapToEvent("APPLICATION_POST_CREATE")
    firstActivityPreCreateTime = mapToEvent("FIRST_ACTIVITY_PRE_CREATE")
    firstActivityPostCreateTime = mapToEvent("FIRST_ACTIVITY_POST_CREATE")
    firstActivityPreStartTime = mapToEvent("FIRST_ACTIVITY_PRE_START")
    firstActivityPostStartTime = mapToEvent("FIRST_ACTIVITY_POST_START")
    firstActivityPreResumeTime = mapToEvent("FIRST_ACTIVITY_PRE_RESUME")
    firstActivityPostResumeTime = mapToEvent("FIRST_ACTIVITY_POST_RESUME")
    firstActivityFullyDrawnTime = mapToEvent("FIRST_ACTIVITY_FULLY_DRAWN")
    cacheFeedPreRequestTime = mapToEvent("CACHE_FEED_PRE_REQUEST")
    cacheFeedPostRequestTime = mapToEvent("CACHE_FEED_POST_REQUEST")
    cacheFeedBindTime = mapToEvent("CACHE_FEED_BIND")
    cacheRalveTixPreRequestTime = mapToEvent("CACHE_FEED_COVER_PRE_REQUEST")
    cacheRalveTixPostRequestTime = mapToEvent("CACHE_FEED_COVER_POST_REQUEST")
    networkFeedPreRequestTime = mapToEvent("NETWORK_FEED_PRE_REQUEST")
    networkFeedPostRequestTime = mapToEvent("NETWORK_FEED_POST_REQUEST")
    networkFeedBindTime = mapToEvent("NETWORK_FEED_BIND")
    networkRalveTixPreRequestTime = mapToEvent("NETWORK_FEED_COVER_PRE_REQUEST")
    networkRalveTixPostRequestTime = mapToEvent("NETWORK_FEED_COVER_POST_REQUEST")
    crashTime = mapToEvent("CRASH")
    // When no THROWABLE event exists, Log.getStackTraceString receives null and returns an empty
    // string instead of throwing.
    crashMessage = Log.getStackTraceString(mapToEvent<Throwable?>("THROWABLE"))
    enterForegroundTime = mapToEvent("ENTER_FOREGROUND")
    enterBackgroundTime = mapToEvent("ENTER_BACKGROUND")
    // wall-clock time of the startup's starting point, derived from its elapsed-realtime value
    startupTimestamp = when (mode) {
      "COLD" -> {
        // Moves the elapsed-realtime mark to wall-clock time by subtracting its age. For example,
        // with wall time 900,000, elapsedRealtime 50,000 and a pre-attach mark of 48,000, the
        // result is 900,000 - 2,000 = 898,000. A null mark makes the age 0, so the current wall
        // time is used.
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (applicationPreAttachContextTime ?: SystemClock.elapsedRealtime()))
      }
      "WARM" -> {
        // WARM measures from the first activity's pre-create mark, with the same fallback to now
        // when that mark is null.
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (firstActivityPreCreateTime ?: SystemClock.elapsedRealtime()))
      }
      else -> {
        // Any other mode uses the enter-foreground mark.
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - (enterForegroundTime ?: SystemClock.elapsedRealtime()))
      }
    }
    activityLifecycleMonitorType  = mapToEvent("ACTIVITY_LIFECYCLE_MONITOR_TYPE")
    // Business events recorded under BusinessTracker are merged in; putAll overwrites entries that
    // have the same keys.
    business.putAll(StartupMonitor.getEvents(BusinessTracker::class.java))
    if (mode == "COLD") {
      run {
        // On every COLD build the pre-cache is switched off, copied and cleared, even when the
        // copy is not attached.
        KrnPageLoadTimeReport.isEnabled = false
        val preCache = KrnPageLoadTimeReport.preCache
        val logs = preCache.toList()
        preCache.clear()
        // Logs are attached only for slow cold starts: more than 5,000 ms from application
        // post-create to first activity pre-create, or more than 40,000 ms from pre-attach to
        // fully drawn. A missing mark gives 0, so that pair can never meet its condition.
        if (measureTimeMillis(applicationPostCreateTime, firstActivityPreCreateTime) > 5 * 1000
          || measureTimeMillis(applicationPreAttachContextTime, firstActivityFullyDrawnTime) > 40 * 1000) {
          // Assigns the event's own logs field from the local copy.
          this.logs = logs
        }
      }
    }
    //缓存性能数据
    if (mode == "COLD" && (monitorConfig as PageTrackerCache).enableCacheLastStartupEvent) {
      val startupFile = StartupFiles.startupFile
      // Serialized after every field above is set, attached logs included, so the file matches
      // what is reported.
      val content = Gson().toJson(this)
      startupFile.writeText(content)
      // Each cost is end minus start in milliseconds, and 0 when either mark is missing. totalCost
      // ends at the network post-request mark when it exists, otherwise at the cache one; for
      // example, premain 1,000 and network mark 3,500 give 2,500.
      val costMap = mapOf(
        "premainCost" to measureTimeMillis(premainTime, applicationPreAttachContextTime),
        "applicationAttachCost" to measureTimeMillis(applicationPreAttachContextTime, applicationPostAttachContextTime),
        "applicationAttachToCreateCost" to measureTimeMillis(applicationPostAttachContextTime, applicationPreCreateTime),
        "applicationCreateCost" to measureTimeMillis(applicationPreCreateTime, applicationPostCreateTime),
        "applicationCreateToActivityCreateCost" to measureTimeMillis(applicationPostCreateTime, firstActivityPreCreateTime),
        "activityCreateCost" to measureTimeMillis(firstActivityPreCreateTime, firstActivityPostCreateTime),
        "activityStartCost" to measureTimeMillis(firstActivityPreStartTime, firstActivityPostStartTime),
        "activityResumeCost" to measureTimeMillis(firstActivityPreResumeTime, firstActivityPostResumeTime),
        "activityResumeToFullyDrawnCost" to measureTimeMillis(firstActivityPostResumeTime, firstActivityFullyDrawnTime),
        "cacheFeedRequestCost" to measureTimeMillis(cacheFeedPreRequestTime, cacheFeedPostRequestTime),
        "cacheFeedRequestToFeedShowCost" to measureTimeMillis(cacheFeedPostRequestTime, cacheFeedBindTime),
        "cacheRalveTixRequestCost" to measureTimeMillis(cacheRalveTixPreRequestTime, cacheRalveTixPostRequestTime),
        "networkFeedRequestCost" to measureTimeMillis(networkFeedPreRequestTime, networkFeedPostRequestTime),
        "networkFeedRequestToFeedShowCost" to measureTimeMillis(networkFeedPostRequestTime, networkFeedBindTime),
        "networkRalveTixRequestCost" to measureTimeMillis(networkRalveTixPreRequestTime, networkRalveTixPostRequestTime),
        "fullyDrawnCost" to measureTimeMillis(premainTime, firstActivityFullyDrawnTime),
        "totalCost" to measureTimeMillis(premainTime, networkRalveTixPostRequestTime ?: cacheRalveTixPostRequestTime)
      )
      val timeCostFile = StartupFiles.timeCostFile
      // Replaces the previous cost file on each qualifying cold build.
      timeCostFile.writeText(Gson().toJson(costMap))
    }
    if (MonitorConfig.isDebugFlag()) {
      // startupTimestamp is wall-clock time, so it is formatted in the device's default time zone.
      val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(startupTimestamp ?: 0))
      // WARM leaves out the application phases and measures its spans from the first activity's
      // pre-create mark; other modes print only the header fields.
      when (mode) {
        "COLD" -> {
          // Any span whose marks are missing prints as 0ms, because measureTimeMillis returns 0
          // for a null input.
          Logger2.info(
            "LogTracker", "Application: ${commonConfig.application.packageName}"
              + "\nStartupMode: $mode"
              + "\nStartupTime: $time"
              + "\nStartupSource: $source"
              + "\nStartupDetails: $details"
              + "\nFinishReason: $finishReason"
              + "\nApplicationAttachContextTime: ${
                measureTimeMillis(
                  applicationPreAttachContextTime, applicationPostAttachContextTime
                )
              }ms"
              + "\nApplicationCreateTime: ${
                measureTimeMillis(
                  applicationPreCreateTime, applicationPostCreateTime
                )
              }ms"
              + "\nActivityCreateTime: ${
                measureTimeMillis(
                  firstActivityPreCreateTime, firstActivityPostCreateTime
                )
              }ms"
              + "\nActivityStartTime: ${
                measureTimeMillis(firstActivityPreStartTime, firstActivityPostStartTime)
              }ms"
              + "\nActivityResumeTime: ${
                measureTimeMillis(firstActivityPreResumeTime, firstActivityPostResumeTime)
              }ms"
              + "\nCacheFeedRequestTime: ${
                measureTimeMillis(cacheFeedPreRequestTime, cacheFeedPostRequestTime)
              }ms"
              + "\nCacheFeedRequestCoverTime: ${
                measureTimeMillis(cacheRalveTixPreRequestTime, cacheRalveTixPostRequestTime)
              }ms"
              + "\nNetworkFeedRequestTime: ${
                measureTimeMillis(networkFeedPreRequestTime, networkFeedPostRequestTime)
              }ms"
              + "\nNetworkFeedRequestCoverTime: ${
                measureTimeMillis(
                  networkRalveTixPreRequestTime, networkRalveTixPostRequestTime
                )
              }ms"
              + "\n<Premain, FullyDrawn>Time: ${
                measureTimeMillis(premainTime, firstActivityFullyDrawnTime)
              }ms"
              + "\n<Premain, CacheRalveTix>Time: ${
                measureTimeMillis(premainTime, cacheRalveTixPostRequestTime)
              }ms"
              + "\n<Premain, NetworkRalveTix>Time: ${
                measureTimeMillis(premainTime, networkRalveTixPostRequestTime)
              }ms"
              + "\n"
          )
        }
        "WARM" -> {
          Logger2.info(
            "LogTracker", "Application: ${commonConfig.application.packageName}"
              + "\nStartupMode: $mode"
              + "\nStartupTime: $time"
              + "\nStartupSource: $source"
              + "\nStartupDetails: $details"
              + "\nFinishReason: $finishReason"
              + "\nActivityCreateTime: ${
                measureTimeMillis(
                  firstActivityPreCreateTime, firstActivityPostCreateTime
                )
              }ms"
              + "\nActivityStartTime: ${
                measureTimeMillis(firstActivityPreStartTime, firstActivityPostStartTime)
              }ms"
              + "\nActivityResumeTime: ${
                measureTimeMillis(firstActivityPreResumeTime, firstActivityPostResumeTime)
              }ms"
              + "\nCacheFeedRequestTime: ${
                measureTimeMillis(cacheFeedPreRequestTime, cacheFeedPostRequestTime)
              }ms"
              + "\nCacheFeedRequestCoverTime: ${
                measureTimeMillis(cacheRalveTixPreRequestTime, cacheRalveTixPostRequestTime)
              }ms"
              + "\nNetworkFeedRequestTime: ${
                measureTimeMillis(networkFeedPreRequestTime, networkFeedPostRequestTime)
              }ms"
              + "\nNetworkFeedRequestCoverTime: ${
                measureTimeMillis(
                  networkRalveTixPreRequestTime, networkRalveTixPostRequestTime
                )
              }ms"
              + "\n<ActivityPreCreate, FullyDrawn>Time: ${
                measureTimeMillis(firstActivityPreCreateTime, firstActivityFullyDrawnTime)
              }ms"
              + "\n<ActivityPreCreate, CacheRalveTix>Time: ${
                measureTimeMillis(
                  firstActivityPreCreateTime, cacheRalveTixPostRequestTime
                )
              }ms"
              + "\n<ActivityPreCreate, NetworkRalveTix>Time: ${
                measureTimeMillis(
                  firstActivityPreCreateTime, networkRalveTixPostRequestTime
                )
              }ms"
              + "\n"
          )
        }
        else -> {
          Logger2.info(
            "LogTracker", "Application: ${commonConfig.application.packageName}"
              + "\nStartupMode: $mode"
              + "\nStartupTime: $time"
              + "\nStartupSource: $source"
              + "\nStartupDetails: $details"
              + "\nFinishReason: $finishReason"
              + "\nTotalTime: ${0}ms"
              + "\n"
          )
        }
      }
    }
  }

  /**
   * T is erased, so the cast itself never fails. A stored value of the wrong type shows up as a
   * ClassCastException where the caller stores it in a concrete type, such as a field typed Long?.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> mapToEvent(key: String): T = StartupMonitor.getEvent(key) as T

  /**
   * The result uses the unit of the inputs, which is milliseconds for elapsed-realtime marks. Any
   * null gives 0, which cannot be told apart from a real zero span. There is no order check, so an
   * end of 800 and a start of 1,000 give -200.
   */
  fun measureTimeMillis(startTime: Long?, endTime: Long?): Long {
    return if (startTime != null && endTime != null) {
      endTime - startTime
    } else {
      0L
    }
  }

  companion object

  /**
   * Writes one debug line per lifecycle callback in the form Name#callback -> elapsedRealtime at
   * the time of the call. The platform calls onActivityPreCreated and onActivityPostCreated only
   * from API 29 on.
   */
  class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityCreated -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityStarted(activity: Activity) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityStarted -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityResumed(activity: Activity) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityResumed -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityPaused(activity: Activity) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityPaused -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityStopped(activity: Activity) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityStopped -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityDestroyed -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityPreCreated -> ${SystemClock.elapsedRealtime()}"
      )
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
      KrnPageLoadTimeReport.debug(
        "LogTracker", "${activity.nameOf()}#onActivityPostCreated -> ${SystemClock.elapsedRealtime()}"
      )
    }
  }
}
