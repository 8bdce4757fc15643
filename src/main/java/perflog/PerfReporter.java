package perflog;

import krnlog.KrnLogger;

/** Records a start-up time of the bridge (the SDK's perf log). */
public final class PerfReporter {
    private PerfReporter() {
    }

    public static long now() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public static void record(long delay, String key, long time, long type) {
        KrnLogger.info("[perf] " + key + "=" + time + " (type " + type + ", delay " + delay + ")");
    }
}
