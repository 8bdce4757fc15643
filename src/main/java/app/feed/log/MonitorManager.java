package app.feed.log;

import event.ClickEventBuilder;

/** Sends the element events that the feed's log builders make to the analytics log. */
public final class MonitorManager {
    private MonitorManager() {
    }

    public static void logEvent(ClickEventBuilder event) {
        AnalyticsReporter.report(event.type, event.elementPackage, event.contentPackage);
    }
}
