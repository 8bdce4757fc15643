package debug;

/** Post debug settings that the dynamic .so loader reads. */
public final class PageMetrics {
    /** Set by the debug tools to make dynamic .so loads fail on purpose; off otherwise. */
    public static boolean mockSoLoadFailed;

    private PageMetrics() {
    }

    public static boolean isMockSoLoadFailed() {
        return mockSoLoadFailed;
    }
}
