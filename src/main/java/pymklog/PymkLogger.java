package pymklog;

import android.util.Log;

/**
 * Log of the "people you may know" lists.
 */
public final class PymkLogger {

    private PymkLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
