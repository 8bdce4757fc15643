package cdn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-host counts of failed and successful CDN loads that CDN load stats carry. A host with no
 * loads on record, or no host, counts 0.
 */
public final class CdnStats {
    private static final Map<String, Integer> failCounts = new ConcurrentHashMap<>();
    private static final Map<String, Integer> successCounts = new ConcurrentHashMap<>();

    private CdnStats() {
    }

    public static int getFailCount(String host) {
        return count(failCounts, host);
    }

    public static int getSuccessCount(String host) {
        return count(successCounts, host);
    }

    private static int count(Map<String, Integer> counts, String host) {
        Integer count = host == null ? null : counts.get(host);
        return count == null ? 0 : count;
    }
}
