package log;

import android.util.Log;

/** The React Native layer's log: plain lines, reported problems and caught exceptions, by tag. */
public final class RnLog {
    private RnLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A problem worth reporting: logged as a warning. */
    public static void report(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
