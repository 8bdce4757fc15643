/*
 * Sends each tagged message straight to Android's Log, at info or warning priority.
 */
package logging;

import android.util.Log;

/**
 * The preload log.
 */
public final class PreloadLog {

    private PreloadLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
