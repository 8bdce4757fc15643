/*
 * Sends performance logs to Android's Log: messages and events at info level, and errors at error
 * level under the tag "PerfLogger". The nested Logger passes its events to the INSTANCE singleton
 * and its errors to its own error method. The outer logError goes through the static logger.
 */
package perflog;

import android.util.Log;

/**
 * Log of the performance components.
 */
public final class PerfLogger {

    public static final PerfLogger INSTANCE = new PerfLogger();

    public static final Logger logger = new Logger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void logEvent(String key, Object value) {
        // The key serves as the log tag, and String.valueOf prints a null value as "null".
        Log.i(key, String.valueOf(value));
    }

    public void logParams(String key, java.util.Map<String, ?> params) {
        Log.i(key, String.valueOf(params));
    }

    public static final class Logger {
        public void error(String tag, Throwable error) {
            Log.e("PerfLogger", tag, error);
        }

        public void logEvent(String key, Object value) {
            INSTANCE.logEvent(key, value);
        }

        public void logError(String tag, Throwable error) {
            error(tag, error);
        }
    }

    public void logError(String message, Throwable error) {
        logger.error(message, error);
    }
}
