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
}
