package com.kwai.chat.kwailink.log;

import android.util.Log;

/**
 * Log facade of the long-link client; writes to the platform log.
 */
public final class LinkLog {

    private LinkLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
