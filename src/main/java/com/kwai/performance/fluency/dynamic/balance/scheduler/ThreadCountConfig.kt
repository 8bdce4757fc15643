/*
 * Holds a maximum and a current thread count, both defaulting to zero; StrategyConfig nests one.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class ThreadCountConfig(
    var maxThreadCount: Int = 0,
    var threadCount: Int = 0
)
