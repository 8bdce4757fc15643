package app.share3;

import model.Panel;

/**
 * Keeps the outcome of each share of one stream (OK or ERR, with the clicked item) until the hub
 * reports it.
 */
public final class PageTrackerCache {
    public final TrackerSettings settings;

    public PageTrackerCache(TrackerSettings settings) {
        this.settings = settings;
    }

    public void onNext(ShareConfiguration conf, Panel.OperationInfo panel) {
        AnalyticsHub.INSTANCE.record(conf, panel, "OK", null);
    }

    public void onError(ShareConfiguration conf, Panel.OperationInfo panel, Throwable error) {
        AnalyticsHub.INSTANCE.record(conf, panel, "ERR", error);
    }
}
