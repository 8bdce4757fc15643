/*
 * A singleton whose static entry points record feed and cover request milestones as named time
 * points. Each milestone has separate cache and network keys, chosen by fromCache. Start, bind and
 * feed-success calls only mark a time. Failure calls and cover success also call finishTrack with
 * a result name, but only when trackTime returns true. A warm reset removes every per-source
 * milestone so that the next launch records fresh ones.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import monitor.FeedListener
import monitor.Monitor
import monitor.MonitorDelegate

object FeedTracker : Tracker(), Monitor by MonitorDelegate(), FeedListener {

    @JvmStatic
    fun onFeedBind(fromCache: Boolean) {
        trackTime(if (fromCache) "CACHE_FEED_BIND" else "NETWORK_FEED_BIND")
    }

    @JvmStatic
    fun onRalveTixRequestSuccess(fromCache: Boolean) {
        // Success and failure both record the same COVER_POST_REQUEST key, and only the finish
        // name tells the outcomes apart. takeIf passes on only a true result, so finishTrack is
        // skipped when trackTime returns false.
        trackTime(
            if (fromCache) "CACHE_FEED_COVER_POST_REQUEST" else "NETWORK_FEED_COVER_POST_REQUEST"
        ).takeIf { it }?.run {
            finishTrack("FEED_COVER_REQUEST_SUCCESS")
        }
    }

    @JvmStatic
    fun onRalveTixRequestFailed(fromCache: Boolean, throwable: Throwable? = null) {
        trackTime(
            if (fromCache) "CACHE_FEED_COVER_POST_REQUEST" else "NETWORK_FEED_COVER_POST_REQUEST"
        ).takeIf { it }?.run {
            finishTrack("FEED_COVER_REQUEST_FAILED")
        }
    }

    @JvmStatic
    fun onRalveTixRequestStart(fromCache: Boolean) {
        trackTime(
            if (fromCache) "CACHE_FEED_COVER_PRE_REQUEST" else "NETWORK_FEED_COVER_PRE_REQUEST"
        )
    }

    @JvmStatic
    fun onFeedRequestFailed(fromCache: Boolean, throwable: Throwable? = null) {
        // Shares the POST_REQUEST key with onFeedRequestSuccess. Only this failure path goes on to
        // finish tracking, as FEED_REQUEST_FAILED.
        trackTime(
            if (fromCache) "CACHE_FEED_POST_REQUEST" else "NETWORK_FEED_POST_REQUEST"
        ).takeIf { it }?.run {
            finishTrack("FEED_REQUEST_FAILED")
        }
    }

    @JvmStatic
    fun onFeedRequestStart(fromCache: Boolean) {
        trackTime(if (fromCache) "CACHE_FEED_PRE_REQUEST" else "NETWORK_FEED_PRE_REQUEST")
    }

    @JvmStatic
    fun onFeedRequestSuccess(fromCache: Boolean) {
        // Unlike the failure path and cover success, this never calls finishTrack.
        trackTime(if (fromCache) "CACHE_FEED_POST_REQUEST" else "NETWORK_FEED_POST_REQUEST")
    }

    override fun onResetTrack(mode: String) {
        super.onResetTrack(mode)
        // Only "WARM" mode removes these ten keys, covering five milestones for each of the two
        // sources. Any other mode runs only the superclass reset.
        if (mode == "WARM") {
            removeEvent("CACHE_FEED_PRE_REQUEST")
            removeEvent("CACHE_FEED_POST_REQUEST")
            removeEvent("CACHE_FEED_BIND")
            removeEvent("CACHE_FEED_COVER_PRE_REQUEST")
            removeEvent("CACHE_FEED_COVER_POST_REQUEST")
            removeEvent("NETWORK_FEED_PRE_REQUEST")
            removeEvent("NETWORK_FEED_POST_REQUEST")
            removeEvent("NETWORK_FEED_BIND")
            removeEvent("NETWORK_FEED_COVER_PRE_REQUEST")
            removeEvent("NETWORK_FEED_COVER_POST_REQUEST")
        }
    }
}
