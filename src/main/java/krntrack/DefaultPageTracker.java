package krntrack;

import logging.KrnLogger;

/**
 * Tracks a KRN page's load: a failed load is kept with the time it failed at.
 */
public class DefaultPageTracker implements PageTracker {
    public volatile long loadErrorTime;
    public volatile Throwable loadError;

    public void onLoadError(long timeMillis, Throwable error) {
        loadErrorTime = timeMillis;
        loadError = error;
        KrnLogger.error("page load failed at " + timeMillis, error);
    }
}
