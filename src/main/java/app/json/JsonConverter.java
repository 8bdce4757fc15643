package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON text into a JSONObject for log-spec expressions (toJsonObject).
 */
public final class JsonConverter {

    private JsonConverter() {
    }

    /** Throws when value is no String or no JSON object text. */
    public static JSONObject fromJson(Object value) throws JSONException {
        return new JSONObject((String) value);
    }
}
