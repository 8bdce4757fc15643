/*
 * Passes tagged messages to the platform log at info, warn or error level, with an optional
 * throwable for its stack trace. The single instance holds no state. get and getInstance return
 * the same object, while the logging methods are static.
 */
package logging;

import android.util.Log;

/**
 * The app's log, reached through its one instance.
 */
public final class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger get() {
        return INSTANCE;
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
