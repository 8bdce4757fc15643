/*
 * Single switch whose default is off, unlike the defaults in JankMonitorConfig and
 * DoFrameMonitorConfig.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ScrollMonitorConfig(
    var enable: Boolean = false
)
