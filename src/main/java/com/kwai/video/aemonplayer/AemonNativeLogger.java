package com.kwai.video.aemonplayer;

import android.util.Log;

/** Log lines of the native audio player's Java side, tagged per helper. */
public final class AemonNativeLogger {
    private AemonNativeLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
