/*
 * Static helpers that map four severity methods onto AegonLoggingDispatcher.log with fixed numeric
 * levels: trace 0, debug 1, info 2, error 3.
 */
package app.network.aegon;

import com.kuaishou.aegon.AegonLoggingDispatcher;
import com.kwai.robust.PatchProxy;

/**
 * Forwards log messages with a level to the Aegon logging dispatcher.
 */
public class AegonLogger {
  public static void logTrace(String tag, String message) {
    // If the patch proxy reports the call as handled, the method returns and nothing reaches the
    // dispatcher; the other three methods follow the same rule.
    if (PatchProxy.applyVoidTwoRefs(tag, message, null, AegonLogger.class, "1")) {
      return;
    }

    AegonLoggingDispatcher.log(/*LEVEL_TRACE*/ 0, tag, message);
  }

  public static void logError(String tag, String message) {
    if (PatchProxy.applyVoidTwoRefs(tag, message, null, AegonLogger.class, "4")) {
      return;
    }

    // Error is the highest of the four levels passed by this class.
    AegonLoggingDispatcher.log(/*LEVEL_ERROR*/ 3, tag, message);
  }

  public static void logDebug(String tag, String message) {
    if (PatchProxy.applyVoidTwoRefs(tag, message, null, AegonLogger.class, "2")) {
      return;
    }

    AegonLoggingDispatcher.log(/*LEVEL_DEBUG*/ 1, tag, message);
  }

  public static void logInfo(String tag, String message) {
    if (PatchProxy.applyVoidTwoRefs(tag, message, null, AegonLogger.class, "3")) {
      return;
    }

    AegonLoggingDispatcher.log(/*LEVEL_INFO*/ 2, tag, message);
  }
}
