package report;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import json.ButtonData;
import searchlog.ExceptionReporter;

/** Search business events with JSON context, sent as ExceptionReporter sends them. */
public class EventReporter {

    public static void reportEvent(String type, String level, String content, JsonObject context,
            JsonObject newContext, boolean sendOnEmulator) {
        ExceptionReporter.reportInternal(type, level, content, toButtonData(context), toButtonData(newContext),
                sendOnEmulator);
    }

    /** A custom event whose value is the params as a JSON object. */
    public static void report(String key, Map<String, ?> params) {
        app.feed.log.AnalyticsReporter.logCustomEvent(key, new com.google.gson.Gson().toJson(params));
    }

    private static ButtonData toButtonData(JsonObject json) {
        if (json == null) {
            return null;
        }
        ButtonData data = ButtonData.create();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
        return data;
    }
}
