/*
 * Static wrappers that send tagged messages to android.util.Log at debug, info, warn or error
 * level; each short name (d, i, w, e) forwards to its long-named twin, so both spellings log the
 * same way.
 */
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

  public static void i(String tag, String message) {
    info(tag, message);
  }

  public static void w(String tag, String message) {
    warn(tag, message);
  }

  public static void e(String tag, String message) {
    error(tag, message);
  }

  /**
   * The stack trace is folded into the message text after a newline and logged as one string,
   * unlike error with a throwable, which hands the throwable to the platform log.
   */
  public static void e(String tag, String message, Throwable throwable) {
    error(tag, message + "\n" + android.util.Log.getStackTraceString(throwable));
  }

  /** Logged at error level with the failure's stack trace. */
  public static void error(String tag, String message, Throwable failure) {
    android.util.Log.e(tag, message, failure);
  }
}
