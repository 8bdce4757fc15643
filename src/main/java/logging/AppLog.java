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
}
