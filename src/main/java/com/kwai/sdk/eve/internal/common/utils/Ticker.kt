package com.kwai.sdk.eve.internal.common.utils

import java.util.concurrent.atomic.AtomicReference
import stopwatch.Mark
import stopwatch.PieceSummary
import stopwatch.TickSource
import stopwatch.TimePiece

/** One stopwatch line: at most one running span at a time, and the pieces it has closed. */
class Ticker {
  val running = AtomicReference<Mark?>(null)
  val pieces: MutableList<TimePiece> = ArrayList()

  fun start(tag: String, tick: TickSource): Mark {
    val mark = Mark(tag, tick.now())
    check(running.compareAndSet(null, mark)) { "Ticker: already running" }
    return mark
  }

  /** With nothing running, strict throws IllegalStateException and otherwise gives null. */
  fun end(tag: String, strict: Boolean, tick: TickSource): Mark? {
    val begun = running.getAndSet(null)
    if (begun == null) {
      check(!strict) { "Ticker: not running" }
      return null
    }
    val now = tick.now()
    synchronized(pieces) { pieces.add(TimePiece(begun.time, now, tag)) }
    return Mark(tag, now)
  }

  data class Snapshot(val pieces: List<TimePiece>, val summary: PieceSummary)
}
