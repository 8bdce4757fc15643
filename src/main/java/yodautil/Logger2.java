/*
 * Sends web-container messages to Android's Log at error, warn and debug levels.
 */
package yodautil;

import android.util.Log;

/**
 * The web container's log.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, Throwable error) {
        // error must not be null; String.valueOf writes a missing message as "null".
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
