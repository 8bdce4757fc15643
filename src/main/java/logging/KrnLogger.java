/*
 * Writes the KRN framework's messages to the platform log under the fixed tag "Krn". The one
 * exception is the three-argument log, which takes the caller's tag and writes at info level even
 * when given a throwable.
 */
package logging;

import android.util.Log;

/**
 * The KRN framework's log.
 */
public final class KrnLogger {
    private static final String TAG = "Krn";

    private KrnLogger() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * log and info both go through i, so all three write the same info line.
     */
    public static void log(String message) {
        i(message);
    }

    public static void info(String message) {
        i(message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
