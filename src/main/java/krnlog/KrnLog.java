/*
 * Forwards messages to android.util.Log at debug, info, warn and error level, each under the
 * shared tag except where a caller passes its own.
 */
package krnlog;

import android.util.Log;

/**
 * The log of the KRN runtime, under the tag "KRN".
 */
public final class KrnLog {
    private static final String TAG = "KRN";

    public static final KrnLog INSTANCE = new KrnLog();

    private KrnLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /**
     * Unlike its neighbours this is an instance method, reached through INSTANCE.
     */
    public void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
