/*
 * Writes the SDKs' debug lines to the Android log under the fixed tag YodaDebug, and errors under
 * the caller's own tag.
 */
package monitor;

import android.util.Log;

/**
 * Debug lines of the SDKs (web container, wake, ...).
 */
public class DebugLogger {
    public static final DebugLogger instance = new DebugLogger();
    /**
     * The same object as instance.
     */
    public static final DebugLogger INSTANCE = instance;

    public void log(String message) {
        Log.d("YodaDebug", message);
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
