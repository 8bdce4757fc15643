package scheduler

/** Where the inference scheduler ran a processor: its thread's name. */
data class SchedulerInfo(val threadName: String = Thread.currentThread().name)
