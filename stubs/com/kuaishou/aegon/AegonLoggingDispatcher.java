package com.kuaishou.aegon;

import android.util.Log;

/**
 * Stand-in for the native network stack's log dispatcher: levels 0-3 (trace, debug, info, error)
 * go to the platform log.
 */
public final class AegonLoggingDispatcher {

    private AegonLoggingDispatcher() {
    }

    public static void log(int level, String tag, String message) {
        int priority = level >= 3 ? Log.ERROR : level == 2 ? Log.INFO : level == 1 ? Log.DEBUG : Log.VERBOSE;
        Log.println(priority, tag, message);
    }
}
