package a30;

import android.util.Log;

import c30.EventTracker;

/**
 * Writes each entry of the commercial logger to the system log, at its level ("E", "W" or "I").
 */
public final class ErrorLogger {

  private ErrorLogger() {
  }

  public static void report(EventTracker tracker, String level, String module, String msg,
      Throwable throwable) {
    int priority = "E".equals(level) ? Log.ERROR : "W".equals(level) ? Log.WARN : Log.INFO;
    Log.println(priority, module, throwable == null ? String.valueOf(msg)
        : msg + '\n' + Log.getStackTraceString(throwable));
  }
}
