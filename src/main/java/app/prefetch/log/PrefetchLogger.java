package app.prefetch.log;

import android.util.Log;

import app.prefetch.state.PrefetcherState;

/** The prefetcher's log; environment is the prefetcher state once its environment is ready. */
public final class PrefetchLogger {

    private static final String TAG = "Prefetcher";

    public static PrefetcherState environment;

    private PrefetchLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void warn(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
