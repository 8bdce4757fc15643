package logging;

import android.util.Log;

/**
 * A log by tag, with the error's stack trace where there is one.
 */
public final class TagLogger {

    private TagLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
