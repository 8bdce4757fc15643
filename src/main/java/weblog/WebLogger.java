/*
 * One shared instance writes each message at info level under the fixed tag WebLogger.
 */
package weblog;

import android.util.Log;

/** The web container's plain-message log. */
public final class WebLogger {
    public static final WebLogger INSTANCE = new WebLogger();

    private WebLogger() {
    }

    public void log(String message) {
        Log.i("WebLogger", message);
    }
}
