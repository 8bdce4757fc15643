package tracking;

import app.feed.log.AnalyticsReporter;
import com.google.gson.Gson;

/** The KRN SDK's event hub: events go to the app's event log as JSON. */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    public static final class AnalyticsDispatcher {
        private static final Gson GSON = new Gson();

        private AnalyticsDispatcher() {
        }

        /** Logs the value under key, as JSON, at the level of the SDK's other events (20). */
        public static void logEvent(String key, Object value) {
            AnalyticsReporter.reportEvent(key, GSON.toJson(value), 20);
        }
    }
}
