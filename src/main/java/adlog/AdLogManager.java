/*
 * Gives out one shared AdLogger whose info writes each message through the utility Log under the
 * caller's tag.
 */
package adlog;

import com.velbeno.utility.Log;

/**
 * The ad log.
 */
public final class AdLogManager {
    private static final AdLogger LOGGER = new AdLogger();

    private AdLogManager() {
    }

    public static AdLogger getLogger() {
        return LOGGER;
    }

    /** Writes ad log lines. */
    public static final class AdLogger {
        public void info(String tag, String message) {
            // info goes to Log.d, so these lines are written at debug level, not info.
            Log.d(tag, message);
        }
    }
}
