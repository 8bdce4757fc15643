package logging;

import android.util.Log;

/**
 * A plain log by tag.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
