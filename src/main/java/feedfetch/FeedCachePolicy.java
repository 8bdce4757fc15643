package feedfetch;

/**
 * Whether an empty home feed list waits for its cached page instead of fetching at once; off unless
 * switched on.
 */
public final class FeedCachePolicy {
    private FeedCachePolicy() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
