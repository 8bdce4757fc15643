package timing;

/** The clock of the startup trackers. */
public final class FmpTracker {
    private FmpTracker() {}

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
