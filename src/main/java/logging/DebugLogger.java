/*
 * Passes messages to the platform log through a stateless single instance. The public logger
 * field, getInstance and get all give the same object. log and the three-argument error take the
 * caller's tag, while debug and the two-argument error use the fixed tag "DebugLogger".
 */
package logging;

import android.util.Log;

/**
 * The debug log, reached through its one instance (getInstance() or the logger field).
 */
public final class DebugLogger {

    public static final DebugLogger logger = new DebugLogger();

    private static final String TAG = "DebugLogger";

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return logger;
    }

    public static DebugLogger get() {
        return logger;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
