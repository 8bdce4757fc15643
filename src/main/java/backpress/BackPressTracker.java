package backpress;

/**
 * When back was last pressed on the home screen (ms, 0: not since the last exit hint), for the
 * "press again to exit" rule.
 */
public final class BackPressTracker {
    public static long lastPressTime;

    private BackPressTracker() {
    }
}
