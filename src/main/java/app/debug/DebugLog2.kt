package app.debug

import android.util.Log

/** Debug log of the page monitor. */
object DebugLog2 {
  private const val TAG = "PageMonitor"

  @JvmStatic
  fun e(message: String) {
    Log.e(TAG, message)
  }

  /** A stage the page reached. */
  @JvmStatic
  fun record(message: String) {
    Log.d(TAG, message)
  }

  @JvmStatic
  fun recordError(message: String) {
    e(message)
  }
}
