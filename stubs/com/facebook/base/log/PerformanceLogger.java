package com.facebook.base.log;

import android.util.Log;

/**
 * Stand-in for the performance SDK's logger (not served): debug (d) and info (i) lines go to the
 * platform log.
 */
public final class PerformanceLogger {
    private PerformanceLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
