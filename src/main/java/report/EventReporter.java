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
