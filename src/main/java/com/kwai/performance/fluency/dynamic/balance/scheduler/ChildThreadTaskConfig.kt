/*
 * Bundles the jank, scroll and touch monitor settings, each defaulting to a new instance built by
 * its no-argument constructor.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ChildThreadTaskConfig(
    var jankMonitorConfig: JankMonitorConfig = JankMonitorConfig(),
    var scrollMonitorConfig: ScrollMonitorConfig = ScrollMonitorConfig(),
    var touchMonitorConfig: TouchMonitorConfig = TouchMonitorConfig()
)
