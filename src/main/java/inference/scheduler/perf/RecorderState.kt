package inference.scheduler.perf

import stopwatch.StopWatch

/** The per-inference processor records of the scheduler's perf recorder, by session. */
class RecorderState(val sessionId: String) {
  /** Created when the inference starts; reading it earlier fails. */
  lateinit var stopWatch: StopWatch
  val events: MutableMap<ProcessorKey, SchedulerEvent> = LinkedHashMap()
  val results: MutableMap<ProcessorKey, ProcessorResult> = LinkedHashMap()
  var keepResult: Boolean = false
  var lastResult: ProcessorResult? = null

  companion object
}
