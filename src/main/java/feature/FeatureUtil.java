package feature;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread scheduling helpers.
 */
public final class FeatureUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FeatureUtil() {}

    /** Runs {@code task} on the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs {@code task} on the main thread after {@code delayMs}, replacing an earlier pending run. */
    public static void scheduleReset(Runnable task, long delayMs) {
        MAIN.removeCallbacks(task);
        MAIN.postDelayed(task, delayMs);
    }
}
