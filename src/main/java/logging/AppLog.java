/*
 * Passes a message with its caller's tag to the platform log. log and info both write at info
 * level, while warn and error write at their own levels.
 */
package logging;

import android.util.Log;

/**
 * The app's plain log by tag.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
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
}
