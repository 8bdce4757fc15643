package logging;

import android.util.Log;

/**
 * The log of the container modules. Callers use it both through static calls (log, error, warn)
 * and through its one instance (getInstance() / INSTANCE).
 */
public final class Logger2 {

    private static final String TAG = "Logger2";

    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** The form that Kotlin's default arguments compile to: a null tag logs under this class's. */
    public static void log(Logger2 logger, String tag, String message, int defaults, Object marker) {
        Log.i(tag == null ? TAG : tag, message);
    }

    /** The default-argument form of an error with its cause: a null tag logs under this class's. */
    public static void logError(Logger2 logger, String tag, String message, Throwable error, int defaults, Object marker) {
        Log.e(tag == null ? TAG : tag, message, error);
    }

    /** The default-argument form of an error of the NSR engine modules, with its cause or null. */
    public static void logError(String message, Throwable error, int defaults, Object marker) {
        Log.e(TAG, message, error);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
