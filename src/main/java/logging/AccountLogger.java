package logging;

import android.util.Log;
import pagelog.LogPage;

/** Log of the account screens: page views and errors, to the Android log. */
public final class AccountLogger {
    private static final String TAG = "AccountLogger";

    private AccountLogger() {
    }

    public static void logPageView(LogPage page) {
        Log.i(TAG, "page " + (page == null ? null : page.page));
    }

    public static void logError(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag == null ? TAG : tag, String.valueOf(message));
    }

    /** Logs a throwable; mask bit 2 means the tag was left to its default. */
    public static void logError(Throwable error, String tag, int mask, Object unused) {
        Log.e((mask & 2) != 0 || tag == null ? TAG : tag, String.valueOf(error), error);
    }

    public static void logExceptionWithTag(Throwable error, String tag) {
        Log.e(tag, String.valueOf(error), error);
    }

    public static void d(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    /** Logs a business event: its key and parameters (JSON). */
    public static void logEvent(String key, String params, Object unused, int mask, Object unused2) {
        Log.i(TAG, key + " " + params);
    }

    public static void logEvent(String key, String params) {
        logEvent(key, params, null, 0, null);
    }
}
