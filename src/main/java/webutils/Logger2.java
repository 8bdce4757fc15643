/*
 * Static helpers that log to Android: info and error lines under a given tag, and throwables with
 * their stack under Yoda.
 */
package webutils;

import android.util.Log;

/**
 * Log lines of the web container.
 */
public class Logger2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(Throwable error) {
        Log.e("Yoda", String.valueOf(error), error);
    }
}
