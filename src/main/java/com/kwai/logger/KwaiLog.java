package com.kwai.logger;

import android.util.Log;

/**
 * The app's categorised log: each message carries a category (the business) and a tag.
 */
public final class KwaiLog {
    private KwaiLog() {}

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
}
