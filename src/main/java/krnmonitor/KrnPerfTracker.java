package krnmonitor;

/**
 * Start-up performance marks of KRN: whether the JS runtime preload started, and how long after
 * the app's launch (ms).
 */
public final class KrnPerfTracker {
    public static boolean sPreloadJsRuntimeStarted;
    public static long sPreloadJsRuntimeStartCost;

    private KrnPerfTracker() {
    }
}
