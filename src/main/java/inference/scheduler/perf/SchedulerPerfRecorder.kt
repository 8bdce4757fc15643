/*
 * Records scheduler timing for one inference by putting a RecorderState with its own StopWatch on
 * the inference, which later hooks read. onInferenceStart sets up that state and begins the
 * "__commander__" timer. The processor start, submit and finish hooks mark the stopwatch under the
 * processor's key and store the latest SchedulerEvent for that key; finish also stores a
 * ProcessorResult. onInferenceFinish ends the commander timer, snapshots and empties every ticker,
 * merges their time pieces into one union, and saves all of it as the stopwatch result.
 */
package inference.scheduler.perf

import com.kwai.sdk.eve.internal.common.utils.EveLog
import com.kwai.sdk.eve.internal.common.utils.Ticker
import com.kwai.sdk.eve.internal.inference.Inference as ServiceHolder
import com.kwai.sdk.eve.internal.statistics.EveLogger
import app.inference.ExecutableTask
import scheduler.SchedulerInfo
import stopwatch.PieceFactory
import stopwatch.PieceSummary
import stopwatch.StopWatch
import stopwatch.TickSource
import stopwatch.TimePiece
import stopwatch.isCovered
import pipeline.InferenceResult
import executable.InlineExecutable
import executable.ScriptExecutable

class SchedulerPerfRecorder : InferenceProcessorBase() {
  override fun onInferenceStart(inference: ServiceHolder) {
    // stopWatch is lateinit: reading it fails until it has been created
    check(runCatching { inference.processorRecords.stopWatch }.isFailure) { "inference may already started" }
    inference.processorRecords = RecorderState(inference.sessionId)
    val recorder = inference.processorRecords
    val stopWatch = StopWatch()
    recorder.stopWatch = stopWatch
    // This timer stays open until onInferenceFinish calls markFinish on it.
    stopWatch.begin("__commander__")
  }

  override fun onProcessorStart(
    inference: ServiceHolder,
    processor: ExecutableTask,
    schedulerInfo: SchedulerInfo
  ) {
    super.onProcessorStart(inference, processor, schedulerInfo)
    val recorder = inference.processorRecords
    val key = ProcessorKey.of(processor)
    // A stopwatch state error is logged rather than thrown, so scheduling goes on and the event
    // keeps a null mark.
    val mark = try {
      recorder.stopWatch.markStart(key.id(), "scheduler_start")
    } catch (e: IllegalStateException) {
      EveLogger.logExceptionEvent(e)
      null
    }
    // Each hook assigns the entry for the same key, so only a processor's most recent phase is
    // kept.
    recorder.events[key] = SchedulerEvent("scheduler_start", schedulerInfo, mark)
  }

  override fun onProcessorSubmit(
    inference: ServiceHolder,
    processor: ExecutableTask,
    schedulerInfo: SchedulerInfo
  ) {
    super.onProcessorSubmit(inference, processor, schedulerInfo)
    val recorder = inference.processorRecords
    val key = ProcessorKey.of(processor)
    // mark the moment when the scheduler submits the processor
    try {
      recorder.stopWatch.begin(key.id())
    } catch (e: IllegalStateException) {
      EveLogger.logExceptionEvent(e)
    }
    // begin gives no mark here, so the submit event always carries null.
    recorder.events[key] = SchedulerEvent("scheduler_submit", schedulerInfo, null)
  }

  override fun onInferenceFinish(inference: ServiceHolder, result: InferenceResult, value: Any?) {
    // The commander timer is ended before the snapshot so its piece is part of the union.
    inference.processorRecords.stopWatch.markFinish("__commander__", "_")
    inference.perfRecorder.trace("t_inferencePerfRecorder_onFinish")
    val stopWatch = inference.processorRecords.stopWatch
    // stop every ticker at the same moment and take the pieces it recorded
    val tick = TickSource(stopWatch.clock)
    tick.current.set(tick.clock())
    val snapshots = stopWatch.tickers.mapValues { (_, ticker) ->
      if (ticker.running.get() != null) {
        EveLog.w("Ticker: terminate while current still running")
        ticker.end("_", false, tick)
      }
      val pieces: List<TimePiece>
      // Copying and clearing under the list's lock means no other holder of that lock can change
      // the list between the two steps.
      synchronized(ticker.pieces) {
        pieces = ticker.pieces.toList()
        ticker.pieces.clear()
      }
      Ticker.Snapshot(pieces, PieceSummary.of(pieces))
    }
    // union of all tickers' pieces: split at every piece boundary and join the covered spans
    val lists = snapshots.values.map { it.pieces }
    val constructor: (Long, Long) -> TimePiece = PieceFactory("_")
    // Boundaries shared by several pieces are kept only once.
    val points = LinkedHashSet<Long>()
    for (list in lists) {
      for (piece in list) {
        points.add(piece.start)
        points.add(piece.end)
      }
    }
    // With fewer than two distinct points there is no span to cover.
    val merged: List<TimePiece> = if (points.size < 2) {
      emptyList()
    } else {
      val sortedPoints = points.toList().sorted()
      val covered = ::isCovered
      // Each flag tells whether the gap from this point to the next is covered in any ticker's
      // list; the last flag is always false, which closes any open run. Example: pieces [0,5],
      // [3,8] and [10,12] give points 0,3,5,8,10,12 and flags T,T,T,F,T,F.
      val flags = sortedPoints.mapIndexed { index, point ->
        index != sortedPoints.size - 1 && lists.any { covered(point, sortedPoints[index + 1], it) }
      }
      val pieces = ArrayList<TimePiece>()
      var runStart = 0
      // When a flag differs from the run's first flag and that run was covered, a piece is
      // emitted; the example yields [0,8] and [10,12].
      flags.forEachIndexed { index, flag ->
        if (flag != flags[runStart]) {
          if (flags[runStart]) {
            pieces.add(constructor(sortedPoints[runStart], sortedPoints[index]))
          }
          runStart = index
        }
      }
      pieces
    }
    val union = Ticker.Snapshot(merged, PieceSummary.of(merged))
    val watchResult = StopWatch.WatchResult(snapshots, union.pieces, union.summary)
    stopWatch.tickers.clear()
    stopWatch.result = watchResult
  }

  override fun onProcessorFinish(
    inference: ServiceHolder,
    processor: ExecutableTask,
    value: Any?,
    e: Throwable?,
    schedulerInfo: SchedulerInfo
  ) {
    super.onProcessorFinish(inference, processor, value, e, schedulerInfo)
    val recorder = inference.processorRecords
    val executable = processor.executableInfo
    val result = ProcessorResult(
      value = value,
      throwable = e,
      failure = !when (executable) {
        is InlineExecutable -> executable.success
        is ScriptExecutable -> executable.success
        else -> false
      }
    )
    // The last result is stored only when the recorder's keepResult flag is set.
    if (recorder.keepResult) {
      recorder.lastResult = result
    }
    val key = ProcessorKey.of(processor)
    val mark = try {
      recorder.stopWatch.markFinish(key.id(), "scheduler_finish")
    } catch (stateError: IllegalStateException) {
      EveLogger.logExceptionEvent(stateError)
      null
    }
    recorder.events[key] = SchedulerEvent("scheduler_finish", schedulerInfo, mark)
    recorder.results[key] = result
  }

  companion object
}
