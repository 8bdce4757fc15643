package tracking;

/**
 * The service that tracks how home tabs load.
 */
public interface TabLoadTrackerPlugin {
    TabLoadTracker getTabLoadTracker();

    /** Told when a tab's page starts, ends or fails to load. */
    interface TabLoadTracker {
        void onLoadStart(String tabKey, boolean fromCache);

        void onLoadEnd(String tabKey, boolean flag);

        void onLoadFailed(String tabKey, Throwable error);
    }
}
