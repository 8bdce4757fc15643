/*
 * Runs a task on the main thread, at once when already there and queued otherwise.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class UiThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        // Inline runs finish before the call returns; posted runs happen later, after queued
        // main-thread work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
