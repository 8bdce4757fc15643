/*
 * Holds one switch event record as fixed strings and turns it into a Gson object, which sinks such
 * as ServiceHolder serialize.
 */
package eventlog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * One switch event record: its level ("C" for info, "E" for errors), event type, message and any
 * further fields.
 */
public class PageMetrics {
    public final String level;
    public final String eventType;
    public final String message;
    public final String[] otherFields;

    public PageMetrics(String level, String eventType, String message, String... otherFields) {
        this.level = level;
        this.eventType = eventType;
        this.message = message;
        this.otherFields = otherFields;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("level", level);
        json.addProperty("type", eventType);
        json.addProperty("message", message);
        // The "fields" array appears only when there is at least one extra field: new
        // PageMetrics("C", "t", "m") gets an empty varargs array, so its JSON holds just level,
        // type and message.
        if (otherFields != null && otherFields.length > 0) {
            JsonArray fields = new JsonArray();
            for (String field : otherFields) {
                fields.add(field);
            }
            json.add("fields", fields);
        }
        return json;
    }
}
