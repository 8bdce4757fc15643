/*
 * Mutable jank monitoring settings, enabled by default, with fluencyFrameInterval 42,
 * fluencyFrameCount 6 and maxFrameCount 60 unless overridden.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class JankMonitorConfig(
    var enable: Boolean = true,
    var fluencyFrameInterval: Long = 42,
    var fluencyFrameCount: Int = 6,
    var maxFrameCount: Int = 60
)
