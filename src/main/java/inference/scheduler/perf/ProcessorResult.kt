package inference.scheduler.perf

/** What one processor of a pipeline gave: its value or error, and whether its executable failed. */
data class ProcessorResult(val value: Any?, val throwable: Throwable?, val failure: Boolean)
