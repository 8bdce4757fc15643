/*
 * Mutable scheduler settings with defaults throughout, so a no-argument instance works; UI-thread,
 * child-thread and thread-count settings are nested config objects.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler

import androidx.annotation.Keep

@Keep
data class StrategyConfig(
    var disableScheduler: Boolean = false,
    var relatePageTaskFirst: Boolean = true,
    var enableCostPriority: Boolean = true,
    var sampleRate: Float = 0.001f,
    var launchCountThreshouldForReportConsume: Int = 10,
    var timeoutTime: Long = 3 * 60 * 1000,
    var enableRecordTaskConsumeInfo: Boolean = true,
    var clearConsumeDataByTime: Long = 7 * 24 * 60 * 60,
    var uiThreadTaskConfig: UiThreadTaskConfig = UiThreadTaskConfig(),
    var childThreadTaskConfig: ChildThreadTaskConfig = ChildThreadTaskConfig(),
    var threadCountConfig: ThreadCountConfig = ThreadCountConfig()
)
