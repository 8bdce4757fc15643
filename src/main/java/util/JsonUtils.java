/*
 * The typed getters share primitive(), which turns a null object, an absent key, JSON null, arrays
 * and nested objects into null, so the getter returns its default.
 */
package util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads a field of a JSON object, or the default when it is missing, null or of another kind. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String getString(JsonObject json, String key, String defaultValue) {
        JsonElement value = primitive(json, key);
        // Number and boolean primitives come back as text: true gives "true" and 5 gives "5".
        return value == null ? defaultValue : value.getAsString();
    }

    public static int getInt(JsonObject json, String key, int defaultValue) {
        JsonElement value = primitive(json, key);
        try {
            // String primitives are parsed, so "12" gives 12; "abc" or true throws
            // NumberFormatException and the default is returned.
            return value == null ? defaultValue : value.getAsInt();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(JsonObject json, String key, long defaultValue) {
        JsonElement value = primitive(json, key);
        try {
            return value == null ? defaultValue : value.getAsLong();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double getDouble(JsonObject json, String key, double defaultValue) {
        JsonElement value = primitive(json, key);
        try {
            return value == null ? defaultValue : value.getAsDouble();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static JsonElement primitive(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        // JSON null is not a primitive, so an explicit null value also falls back to the default.
        return value != null && value.isJsonPrimitive() ? value : null;
    }
}
