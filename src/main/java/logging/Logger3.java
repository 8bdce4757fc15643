/*
 * Passes each tagged message straight to Android's Log, at info or error priority, unformatted.
 */
package logging;

import android.util.Log;

/**
 * A log by tag.
 */
public final class Logger3 {

    private Logger3() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
