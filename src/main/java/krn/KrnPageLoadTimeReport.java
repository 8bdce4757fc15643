package krn;

/**
 * Told when going back to an already open page has finished.
 */
public interface KrnPageLoadTimeReport {

    void onBackFinished(boolean success, int statusCode);

    /** Whether every video counts as a long video (FeedUtils.isLongVideoFeed); off unless switched on. */
    static boolean isEnabled() {
        return false;
    }
}
