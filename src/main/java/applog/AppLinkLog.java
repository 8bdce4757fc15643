package applog;

import android.util.Log;

/** Log of the app-link and plugin start-up steps. */
public final class AppLinkLog {
    private static final String TAG = "AppLink";

    private AppLinkLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
