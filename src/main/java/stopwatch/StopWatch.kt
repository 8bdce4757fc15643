package stopwatch

import android.os.SystemClock
import com.kwai.sdk.eve.internal.common.utils.Ticker
import java.util.concurrent.ConcurrentHashMap

/** Named tickers, each collecting the spans it ran; the result is set when the watch is read out. */
class StopWatch(val clock: () -> Long = { SystemClock.elapsedRealtime() }) {
  val tickers: MutableMap<String, Ticker> = ConcurrentHashMap()
  var result: WatchResult? = null
  private val tick = TickSource(clock)

  /** Starts a new ticker; throws IllegalStateException if it is already running. */
  fun begin(name: String): Mark = tickers.getOrPut(name) { Ticker() }.start(name, tick)

  /** Closes the ticker's running span (if any) and starts a new one from now. */
  fun markStart(name: String, tag: String): Mark {
    val ticker = tickers[name] ?: throw IllegalStateException("ticker $name not begun")
    ticker.end(tag, false, tick)
    return ticker.start(tag, tick)
  }

  /** Closes the ticker's running span; throws IllegalStateException if none runs. */
  fun markFinish(name: String, tag: String): Mark {
    val ticker = tickers[name] ?: throw IllegalStateException("ticker $name not begun")
    return ticker.end(tag, true, tick)!!
  }

  /** Each ticker's pieces, and their union. */
  data class WatchResult(
    val snapshots: Map<String, Ticker.Snapshot>,
    val pieces: List<TimePiece>,
    val summary: PieceSummary
  )
}
