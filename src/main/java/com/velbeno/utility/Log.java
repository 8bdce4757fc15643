/*
 * A static facade over android.util.Log with several names per level: record, print, i and info
 * log at info; d, debug and log at debug; v at verbose; w and warn at warn; e and error at error.
 * Each call goes straight to the platform log with no filtering or buffering.
 */
package com.velbeno.utility;

/** The app's log facade over android.util.Log. */
public final class Log {
  private Log() {
  }

  /** Records a line of the app's own log under tag. */
  public static void record(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void d(String tag, String message) {
    android.util.Log.d(tag, message);
  }

  public static void debug(String tag, String message) {
    android.util.Log.d(tag, message);
  }

  public static void print(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void log(String tag, String message) {
    android.util.Log.d(tag, message);
  }

  public static void i(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void info(String tag, String message) {
    android.util.Log.i(tag, message);
  }

  public static void v(String tag, String message) {
    android.util.Log.v(tag, message);
  }

  public static void w(String tag, String message) {
    android.util.Log.w(tag, message);
  }

  public static void warn(String tag, String message) {
    android.util.Log.w(tag, message);
  }

  public static void e(String tag, String message, Throwable error) {
    android.util.Log.e(tag, message, error);
  }

  public static void error(String tag, String message) {
    android.util.Log.e(tag, message);
  }
  public static void error(String tag, String message, Throwable error) {
    android.util.Log.e(tag, message, error);
  }

  /**
   * Logs only the stack trace text, at error level under the fixed tag "Log", with no message from
   * the caller.
   */
  public static void error(Throwable error) {
    printStackTrace(error);
  }

  public static void printStackTrace(Throwable error) {
    android.util.Log.e("Log", android.util.Log.getStackTraceString(error));
  }

  /**
   * Returns the trace text without logging anything.
   */
  public static String getStackTraceString(Throwable error) {
    return android.util.Log.getStackTraceString(error);
  }
}
