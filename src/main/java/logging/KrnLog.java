package logging;

import android.util.Log;

/**
 * The log of the KRN pages: messages by tag, errors with their cause.
 */
public final class KrnLog {

    private KrnLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** A message that is always written, at info level. */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A message at verbose level (callers check their verbose switch first). */
    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
