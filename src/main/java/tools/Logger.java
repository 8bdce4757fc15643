/*
 * Sends log lines to Android's log. Info uses the caller's tag; the other methods use the fixed
 * tag.
 */
package tools;

import android.util.Log;

/** The web container's log. */
public final class Logger {
    private static final String TAG = "Yoda";

    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable error) {
        // A null message becomes the text "null"; the stack trace goes with it.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
