package com.facebook.base.log;

import android.util.Log;

/**
 * Stand-in for the performance SDK's logger (not served): debug (c) and info (f) lines go to the
 * platform log.
 */
public final class PerformanceLogger {
    private PerformanceLogger() {
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }
}
