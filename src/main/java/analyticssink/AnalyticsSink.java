/*
 * Keeps a process-wide, insertion-ordered map of dimensions and sends a snapshot of it with each
 * custom event, serialized as JSON alongside the payload, token and business id.
 */
package analyticssink;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.log.AnalyticsReporter;

/**
 * Page analytics (rubas): dimensions put once are sent with every event tracked after.
 */
public final class AnalyticsSink {
    private static final Map<String, String> dimensions = new LinkedHashMap<>();

    private AnalyticsSink() {
    }

    public static synchronized void put(String key, String value) {
        dimensions.put(key, value);
    }

    public static synchronized Map<String, String> getDimensions() {
        // Copied under the class lock, so track serializes a stable snapshot even while other
        // threads call put.
        return new LinkedHashMap<>(dimensions);
    }

    public static void track(String event, String payload, String token, String bizId) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("payload", payload);
        record.put("token", token);
        record.put("bizId", bizId);
        record.put("dimensions", getDimensions());
        AnalyticsReporter.logCustomEvent(event, new Gson().toJson(record));
    }
}
