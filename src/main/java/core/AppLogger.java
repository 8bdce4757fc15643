/*
 * A single shared logger that forwards info and error lines to Android's Log under the caller's
 * tag.
 */
package core;

import android.util.Log;

/** The app's log, by tag. */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
