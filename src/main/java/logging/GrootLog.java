package logging;

import android.util.Log;

/**
 * The log of the slide (Groot) pager.
 */
public final class GrootLog {

    private GrootLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
