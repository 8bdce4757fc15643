/*
 * Forwards debug and info messages to the logger, always under one fixed location-log category
 * placed ahead of the caller's tag.
 */
package app.location;

import com.kwai.logger.KwaiLog;

public class LocationLogger {
    public static void debug(String tag, String msg) {
      KwaiLog.debug("TENCENT_LOCATION_LOG", tag, msg);
    }
    public static void info(String tag, String msg) {
      KwaiLog.info("TENCENT_LOCATION_LOG", tag, msg);
    }
}
