package krn.host;

/**
 * Told when a page loaded with loadAsync is ready.
 */
public interface PageTrackerCache {
    void onReady();
}
