package com.kwai.sdk.eve.internal.statistics

import android.util.Log

/** Reports the eve SDK's own faults; here to logcat. */
object EveLogger {
  @JvmStatic
  fun logExceptionEvent(e: Throwable) {
    Log.e("EveLogger", "eve exception", e)
  }
}
