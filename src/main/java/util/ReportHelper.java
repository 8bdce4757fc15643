package util;

import org.json.JSONObject;

import java.util.Map;

import app.feed.log.AnalyticsReporter;

/** The album page's event reports. */
public final class ReportHelper {
    private ReportHelper() {
    }

    /** A picked item refused for its length; selected tells whether it was already picked. */
    public static void reportMediaError(boolean selected, long duration) {
        JSONObject value = new JSONObject();
        try {
            value.put("selected", selected);
            value.put("duration", duration);
        } catch (org.json.JSONException ignored) {
        }
        AnalyticsReporter.logCustomEvent("album_media_duration_error", value.toString());
    }

    /** An action of the album page (e.g. 406 "click_next") with its params and where it leads. */
    public static void reportEvent(int action, String name, String content, Map<String, String> params, String destination, String source) {
        JSONObject value = new JSONObject();
        try {
            value.put("action", action);
            if (content != null) {
                value.put("content", content);
            }
            if (params != null) {
                value.put("params", new JSONObject(params));
            }
            value.put("destination", destination);
            value.put("source", source);
        } catch (org.json.JSONException ignored) {
        }
        AnalyticsReporter.logCustomEvent(name, value.toString());
    }
}
