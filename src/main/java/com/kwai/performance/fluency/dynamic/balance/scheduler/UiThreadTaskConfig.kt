/*
 * Groups four mutable UI-thread monitor settings (frame, jank, scroll and touch), each defaulting
 * to its own freshly constructed config instance.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class UiThreadTaskConfig(
    var doFrameMonitorConfig: DoFrameMonitorConfig = DoFrameMonitorConfig(),
    var jankMonitorConfig: JankMonitorConfig = JankMonitorConfig(),
    var scrollMonitorConfig: ScrollMonitorConfig = ScrollMonitorConfig(),
    var touchMonitorConfig: TouchMonitorConfig = TouchMonitorConfig()
)
