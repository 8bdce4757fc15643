package logging;

import android.util.Log;

/**
 * The log of the feed pager.
 */
public final class PagerLog {

    private PagerLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
