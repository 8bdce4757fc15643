package com.kwai.video.hodor.util;

import android.util.Log;

/** Stand-in for the video cache engine's log (the engine is not here): writes to logcat. */
public final class HodorLog {
    private static final String TAG = "Hodor";

    private HodorLog() {
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object[] args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
