/*
 * Writes deep-link messages at info level under the fixed tag "AppLink".
 */
package logging;

import android.util.Log;

/**
 * The app-link (deep link) log.
 */
public final class AppLinkLog {

    private static final String TAG = "AppLink";

    private AppLinkLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
