/*
 * Pairs a required integer priority with a relatePages string list that may be null.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ManualPriority(
    var priority: Int,
    var relatePages: List<String>?
)
