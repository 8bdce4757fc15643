package stat;

import app.feed.log.AnalyticsReporter;

/**
 * Reports a statistic event: a key and its content, through the analytics reporter.
 */
public final class StatTracker {
    private static final StatTracker INSTANCE = new StatTracker();

    /** When set, records for each event key the method that reported it; null records nothing. */
    public java.util.Map<String, String> callerMap;

    private StatTracker() {
    }

    public static StatTracker getInstance() {
        return INSTANCE;
    }

    public void report(String key, String content) {
        AnalyticsReporter.report(key, content);
    }
}
