package perfreport;

import app.feed.log.AnalyticsReporter;

/**
 * Reports the performance components' key-value records to analytics, as the Wolverine logger
 * does.
 */
public final class PerfReporter {
    private static final PerfReporter INSTANCE = new PerfReporter();

    private PerfReporter() {
    }

    public static PerfReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key, String value) {
        AnalyticsReporter.report(key, value);
    }
}
