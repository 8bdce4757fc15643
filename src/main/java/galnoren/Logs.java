package galnoren;

import android.util.Log;

/** Tagged info and error lines of the app's log. */
public final class Logs {
    private Logs() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
