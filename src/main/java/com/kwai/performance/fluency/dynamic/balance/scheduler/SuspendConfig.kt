/*
 * Suspend settings, off by default; whiteList is nullable yet has no default, so every
 * construction must pass it.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class SuspendConfig(
    var enable: Boolean = false,
    var suspendTimeOut: Long = 2000,
    var whiteList: List<String>?
)
