/*
 * Static wrappers over android.util.Log: info uses the fixed tag, while error takes the caller's
 * tag.
 */
package log;

/** KRN's log, under one tag. */
public final class KrnLogger {
    private static final String TAG = "Krn";

    private KrnLogger() {
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
