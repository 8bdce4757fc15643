package app.log;

import android.util.Log;

/**
 * The log of the app's task and plugin machinery.
 */
public final class AppLinkLog {

    private static final String TAG = "AppLink";

    private AppLinkLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
