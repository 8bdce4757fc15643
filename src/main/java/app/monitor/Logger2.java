package app.monitor;

import android.util.Log;

/**
 * The monitors' logger: each level goes to the Android log under the given tag.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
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
