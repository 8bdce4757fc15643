package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): runs work on the main thread.
 */
public final class UiThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadUtil() {
    }

    /** Throws when called off the main thread. */
    public static boolean isOnUiThread() {
        return android.os.Looper.getMainLooper().isCurrentThread();
    }

    public static void assertOnUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AssertionError("Expected to run on UI thread!");
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
