package pendingtag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tags waiting for a home tab's next refresh, by tab name (e.g. its "pm_tag").
 */
public final class PendingTagRegistry {
    public static final Map<String, Map<String, String>> tagMap = new ConcurrentHashMap<>();

    private PendingTagRegistry() {
    }
}
