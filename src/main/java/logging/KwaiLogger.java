/*
 * Passes messages to the platform log, under the fixed tag "KwaiLogger" or a caller's tag, at the
 * level each method names. The LogTrace overloads log the trace's summary. That summary reads the
 * clock when it is built, so the cost it shows is the time up to the moment of logging.
 */
package logging;

import android.util.Log;

/**
 * The app's general log: messages by tag, and errors with their stack traces.
 */
public final class KwaiLogger {

    private static final String TAG = "KwaiLogger";

    private KwaiLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /** A trace's summary: its tag, steps and times. */
    public static void info(LogTrace trace) {
        // getSummary gives the tag, the steps and the elapsed cost, e.g. "Load step1@5 cost 12". A
        // null trace throws.
        info(trace.getSummary());
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * The throwable's string form becomes the message; a null throwable gives "null" through
     * String.valueOf.
     */
    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(LogTrace trace) {
        debug(trace.getSummary());
    }

    /** A finished trace, for the record: its summary. */
    public static void report(LogTrace trace) {
        info(trace.getSummary());
    }

    public static void logEvent(String event, String message) {
        // The two strings are joined with no separator, so the caller must add its own space.
        Log.i(TAG, event + message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
