package dispatchlog;

import android.util.Log;

/**
 * Log lines of the slide task dispatch.
 */
public class DispatchLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
