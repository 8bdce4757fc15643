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

    /** The log writer's write delay: per entry, over a batch of count entries and size bytes. */
    public void report(long delayPerEntry, long count, long time, int size, long start) {
        report("OBIWAN_WRITE_DELAY", "{\"delay\":" + delayPerEntry + ",\"count\":" + count + ",\"time\":" + time
                + ",\"size\":" + size + ",\"start\":" + start + "}");
    }
}
