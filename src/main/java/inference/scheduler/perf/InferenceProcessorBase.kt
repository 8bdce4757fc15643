package inference.scheduler.perf

import app.inference.ExecutableTask
import com.kwai.sdk.eve.internal.inference.Inference as ServiceHolder
import pipeline.InferenceResult
import scheduler.SchedulerInfo

/** Told of each step of an inference run by its scheduler; every step does nothing by default. */
open class InferenceProcessorBase {
  open fun onInferenceStart(inference: ServiceHolder) {}

  open fun onProcessorSubmit(inference: ServiceHolder, processor: ExecutableTask, schedulerInfo: SchedulerInfo) {}

  open fun onProcessorStart(inference: ServiceHolder, processor: ExecutableTask, schedulerInfo: SchedulerInfo) {}

  open fun onProcessorFinish(
    inference: ServiceHolder,
    processor: ExecutableTask,
    value: Any?,
    e: Throwable?,
    schedulerInfo: SchedulerInfo
  ) {}

  open fun onInferenceFinish(inference: ServiceHolder, result: InferenceResult, value: Any?) {}
}
