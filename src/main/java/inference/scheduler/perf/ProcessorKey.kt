package inference.scheduler.perf

import app.inference.ExecutableTask

/** Identifies one processor of a pipeline in the perf records: its name and its debug name. */
data class ProcessorKey(val name: String, val debugName: String) {
  /** The processor's ticker name in the inference's stopwatch. */
  fun id(): String = "$name#$debugName"

  companion object {
    @JvmStatic
    fun of(processor: ExecutableTask): ProcessorKey = ProcessorKey(processor.processorName, processor.debugName)
  }
}
