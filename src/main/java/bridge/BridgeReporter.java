package bridge;

/** Times of the bridge's start that its launch report gives: when the last runtime preload started. */
public final class BridgeReporter {
    public static final Companion Companion = new Companion();
    public static final PreloadTracker preloadTracker = new PreloadTracker();

    private BridgeReporter() {
    }

    public static final class Companion {
    }

    public static final class PreloadTracker {
        public volatile long preloadStartTime;

        public void setPreloadStartTime(long time) {
            preloadStartTime = time;
        }
    }
}
