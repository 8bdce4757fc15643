package app.prefetch.log;

import android.util.Log;

import app.prefetch.state.PrefetcherState;

import prefetchmodel.PrefetchTaskModel;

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

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    /** The task queue's trace: where the run is. */
    public static void logTrace(String tag, String message) {
        Log.v(TAG, tag + ": " + message);
    }

    public static void logFailure(String message) {
        Log.w(TAG, message);
    }

    public static void logSubmit(String message) {
        Log.i(TAG, message);
    }

    public static void logTask(String tag, String message, PrefetchTaskModel model) {
        Log.i(TAG, tag + ": " + message + ", " + model);
    }

    /** A task report: its source, the task state and the model that was running. */
    public static void logState(String source, String state, PrefetchTaskModel model, PrefetcherState environment) {
        Log.d(TAG, source + ": " + state + ", " + model);
    }
}
