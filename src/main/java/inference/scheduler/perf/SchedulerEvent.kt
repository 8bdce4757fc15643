package inference.scheduler.perf

import scheduler.SchedulerInfo
import stopwatch.Mark

/** The last scheduler stage a processor reached, with the stopwatch mark taken then (if any). */
data class SchedulerEvent(val stage: String, val schedulerInfo: SchedulerInfo, val mark: Mark?)
