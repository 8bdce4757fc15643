package com.velbeno.utility;

/** The app's leveled log, written to logcat. */
public final class KLogger {
  private KLogger() {
  }

  public static void d(String tag, String message) {
    debug(tag, message);
  }

  public static void debug(String tag, String message) {
    android.util.Log.d(tag, message);
  }

  public static void info(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void warn(String tag, String message) {
    android.util.Log.w(tag, message);
  }

  public static void error(String tag, String message) {
    android.util.Log.e(tag, message);
  }
}
