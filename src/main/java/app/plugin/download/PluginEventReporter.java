package app.plugin.download;

import app.feed.log.AnalyticsReporter;

/** Sends a plugin event that is always kept (not sampled), such as a successful install. */
public final class PluginEventReporter {
    private PluginEventReporter() {
    }

    public static void report(String key, String value) {
        AnalyticsReporter.report(key, value);
    }
}
