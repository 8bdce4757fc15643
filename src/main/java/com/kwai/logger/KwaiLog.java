package com.kwai.logger;

import android.util.Log;

import logconfig.LogConfig;

/**
 * The app's categorised log: each message carries a category (the business) and a tag, and goes
 * to the system log.
 */
public class KwaiLog {
    /** Null until the log is configured. */
    public static LogConfig config;

    public static void debug(String category, String tag, String msg) {
        Log.d(category, tag + ": " + msg);
    }

    public static void info(String category, String tag, String msg) {
        Log.i(category, tag + ": " + msg);
    }

    public static void warn(String category, String tag, String msg) {
        Log.w(category, tag + ": " + msg);
    }

    public static void error(String category, String tag, String msg) {
        Log.e(category, tag + ": " + msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }
}
