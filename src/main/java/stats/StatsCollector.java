/*
 * Keeps one thread-safe counter per category name, created on first use.
 */
package stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Counts the log entries one app has written, per category. */
public class StatsCollector {
    public final String name;
    public final Map<String, AtomicLong> counts = new ConcurrentHashMap<>();

    public StatsCollector(String name) {
        this.name = name;
    }

    public void record(String category) {
        // A null category is counted under the empty key.
        String key = category != null ? category : "";
        AtomicLong count = counts.get(key);
        if (count == null) {
            // putIfAbsent makes racing threads share one counter for a new key, so no increment is
            // lost.
            counts.putIfAbsent(key, new AtomicLong());
            count = counts.get(key);
        }
        count.incrementAndGet();
    }
}
