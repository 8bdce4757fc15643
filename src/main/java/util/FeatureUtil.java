package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs work on the UI thread.
 */
public final class FeatureUtil {
    public static final Random random = new Random();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private FeatureUtil() {}

    /** The reference itself; a null one throws NullPointerException. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Whether design resources load their CDN info off the caller's thread (switch enableDesignCdnAsyncLoad). */
    public static boolean isAsyncLoadEnabled() {
        return com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getBooleanValue("enableDesignCdnAsyncLoad", false);
    }

    /** True for about ratio of the calls (ratio 0.01: one in a hundred). */
    public static boolean selectByRatio(float ratio) {
        return random.nextFloat() < ratio;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void postOnUiThread(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    // The thread helpers below are the same UI-thread posting under the names other packages call.

    public static void postDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs at once on the UI thread, else posts there. */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /** Runs off the UI thread, on one background worker. */
    /** Runs the task on the worker thread. */
    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }

    /** Runs the task on the worker thread after the delay. */
    public static void executeDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(() -> WORKER.execute(runnable), delayMs);
    }

    public static void runOnWorker(Runnable runnable) {
        WORKER.execute(runnable);
    }

    /** The NSR engine runs on the UI thread: a call from another thread throws. */
    public static void checkThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("NSR engine called off the UI thread");
        }
    }

    /** The KSK asset manager must be set up before an offline bundle is looked up. */
    public static void check() {
        com.kwai.kop.pecan.KskManager.instance.ensureInitialized();
    }
}
