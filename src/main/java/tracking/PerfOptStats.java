package tracking;

/** Start-up optimisation stats of the KRN SDK that page-load reports read. */
public final class PerfOptStats {
    /** When the bundle registration finished at start-up (ms); -1 until it is recorded. */
    public static volatile long registerBundleCompleteTime = -1;

    private PerfOptStats() {
    }

    public static long getRegisterBundleCompleteTime() {
        return registerBundleCompleteTime;
    }
}
