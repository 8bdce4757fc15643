/*
 * Records the PREMAIN mark just before the application attaches its context, using the configured
 * startTimeProvider or, when it is absent or returns null, FmpTracker.currentTime().
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import startup.PageTrackerCache
import timing.FmpTracker

class PremainTracker : Tracker() {

  override fun onApplicationPreAttachContext() {
    super.onApplicationPreAttachContext()

    trackTime("PREMAIN", null, {
      (monitorConfig as PageTrackerCache).startTimeProvider?.invoke() ?: FmpTracker.currentTime()
    })
  }
}
