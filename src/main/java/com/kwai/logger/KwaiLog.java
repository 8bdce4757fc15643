package com.kwai.logger;

import android.util.Log;

import logconfig.LogConfig;

/**
 * The app log: each entry goes to the system log under its tag.
 */
public class KwaiLog {
    /** Null until the log is configured. */
    public static LogConfig config;

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }
}
