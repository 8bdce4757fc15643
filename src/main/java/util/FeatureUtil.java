package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI thread.
 */
public final class FeatureUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FeatureUtil() {}

    public static void postOnUiThread(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
