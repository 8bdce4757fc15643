/*
 * Maps string keys to ManualPriority entries, and the whole map itself may be null.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ManualPriorityConfig(
    var priorityMap: Map<String, ManualPriority>?
)
