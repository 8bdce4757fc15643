package imsync;

/**
 * Stand-in for the messaging SDK's sync statistics reporter (the SDK and its server are not here).
 */
public final class SyncStatsReporter {
    private static final SyncStatsReporter INSTANCE = new SyncStatsReporter();

    private SyncStatsReporter() {
    }

    public static SyncStatsReporter getInstance() {
        return INSTANCE;
    }
}
