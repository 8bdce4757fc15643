package logging;

import android.util.Log;

/**
 * The log of the home tabs' players.
 */
public final class TabLogger {

    private TabLogger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
