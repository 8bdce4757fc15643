/*
 * Holds one enable flag, false by default; @Keep stops shrinkers from removing or renaming the
 * class.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class TouchMonitorConfig(var enable: Boolean = false)
