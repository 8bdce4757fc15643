package com.kwai.sdk.eve.internal.common.utils

import android.util.Log

/** The eve SDK's log, to logcat. */
object EveLog {
  private const val TAG = "Eve"

  @JvmStatic
  fun i(message: String) {
    Log.i(TAG, message)
  }

  @JvmStatic
  fun w(message: String) {
    Log.w(TAG, message)
  }
}
