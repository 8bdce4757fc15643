package logging;

import android.util.Log;

/**
 * Diagnostic log of the web container modules.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
