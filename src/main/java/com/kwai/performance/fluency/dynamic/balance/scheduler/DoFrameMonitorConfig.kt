/*
 * Holds a mutable on/off switch, enabled by default, plus limits maxCost 4 and maxJankCount 120.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class DoFrameMonitorConfig(
    var enable: Boolean = true,
    var maxCost: Long = 4,
    var maxJankCount: Int = 120
)
