package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;

/**
 * Runs work on the UI thread.
 */
public final class FeatureUtil {
    public static final Random random = new Random();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FeatureUtil() {}

    /** The reference itself; a null one throws NullPointerException. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postOnUiThread(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
