/*
 * Writes tagged messages unchanged to Android's Log at info priority.
 */
package logging;

import android.util.Log;

/**
 * The React Native pages' log.
 */
public final class ReactLog {

    private ReactLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Identical to log: same priority, tag and message.
     */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
