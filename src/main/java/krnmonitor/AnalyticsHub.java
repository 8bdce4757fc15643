package krnmonitor;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Where KRN's custom report events go: each is handed to the registered reporters.
 */
public final class AnalyticsHub {
    public static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public final Set<Reporter> reporters = new CopyOnWriteArraySet<>();

    private AnalyticsHub() {
    }

    public void report(String key, Object value) {
        for (Reporter reporter : new ArrayList<>(reporters)) {
            reporter.report(key, value);
        }
    }

    /** Receives report events. */
    public interface Reporter {
        void report(String key, Object value);
    }
}
