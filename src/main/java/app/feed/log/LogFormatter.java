/*
 * Formats a message with String.format and logs it as an event using the current LogConfig; a
 * format mismatch throws before anything is logged.
 */
package app.feed.log;

import com.kwai.robust.PatchProxy;

import logconfig.LogConfig;
import logging.EventLogger;

public class LogFormatter {
  public static void log(String tag, String msg, Object... args) {
    if (PatchProxy.applyVoidThreeRefs(tag, msg, args, null, LogFormatter.class, "3")) {
        return;
    }

    EventLogger.log(EventLogger.buildEvent(tag, String.format(msg, args), null), LogConfig.get());
  }
}
