package stopwatch

import java.util.concurrent.atomic.AtomicLong

/** Reads the time from the clock, unless a fixed tick has been set in current. */
class TickSource(val clock: () -> Long) {
  val current = AtomicLong(-1L)

  fun now(): Long = current.get().takeIf { it >= 0 } ?: clock()
}
