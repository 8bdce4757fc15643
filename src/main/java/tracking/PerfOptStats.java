package tracking;

/** Start-up optimisation stats of the KRN SDK that page-load reports read. */
public final class PerfOptStats {
    /** When the bundle registration finished at start-up (ms); -1 until it is recorded. */
    public static volatile long registerBundleCompleteTime = -1;

    /** Whether the pool's stats are recorded; when the core runtime's preload finished, and after how long (ms). */
    public static volatile boolean enabled = true;
    public static volatile boolean preloadRuntimeFinished;
    public static volatile long preloadRuntimeDuration;

    private PerfOptStats() {
    }

    public static long getRegisterBundleCompleteTime() {
        return registerBundleCompleteTime;
    }
}
