/*
 * Collects key/value pairs in a HashMap through chainable put methods and turns them, on demand,
 * into single-line JSON object text; toString, build and toJson all return the same text. Entries
 * come out in HashMap order, not insertion order. Keys are written between quotes without
 * escaping. A later put with the same key replaces the earlier value.
 */
package app.util3;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import androidx.annotation.NonNull;
import org.json.JSONException;
import org.json.JSONObject;
import util.StringUtils;

/**
 * Builds a JSON object string. Null and Boolean values are written bare, numbers unquoted,
 * putObject values as their bare toString() JSON text, and every other value as its escaped,
 * quoted toString().
 */
public class JsonObjectBuilder {
    /**
     * The map is public; entries added to it directly are written the same way as values added
     * through put.
     */
    public Map<String, Object> fields = Maps.newHashMap();

    public static JsonObjectBuilder create() {
        return new JsonObjectBuilder();
    }

    public static JsonObjectBuilder newInstance() {
        return create();
    }

    @Override
    @NonNull
    public String toString() {
        return toJson();
    }

    public String toJson() {
        // An empty builder returns an empty string, not "{}".
        if (fields.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        Iterator<Map.Entry<String, Object>> it = fields.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            sb.append("\"");
            sb.append(entry.getKey());
            sb.append("\"");
            sb.append(':');
            // A null value is written as the bare word null. A NestedJson is written through its
            // toString, which is the bare text of the wrapped object.
            if (value == null || (value instanceof Boolean) || (value instanceof NestedJson)) {
                sb.append(value);
                sb.append(',');
            } else if (value instanceof Number) {
                String value_str;
                try {
                    // If numberToString throws, the plain toString() text is written as a quoted
                    // string instead.
                    value_str = JSONObject.numberToString((Number) value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    value_str = JSONObject.quote(value.toString());
                }
                sb.append(value_str);
                sb.append(',');
            } else {
                String value_str = value.toString();
                sb.append("\"");
                int len = value_str.length();
                for (int i = 0; i < len; i++) {
                    char ch = value_str.charAt(i);
                    switch (ch) {
                        case '\b':
                            sb.append("\\b");
                            break;
                        case '\t':
                            sb.append("\\t");
                            break;
                        case '\n':
                            sb.append("\\n");
                            break;
                        case '\f':
                            sb.append("\\f");
                            break;
                        case '\r':
                            sb.append("\\r");
                            break;
                        case '\"':
                        case '/':
                        case '\\':
                            sb.append('\\');
                            sb.append(ch);
                            break;
                        default:
                            if (ch <= 31) {
                                sb.append(String.format("\\u%04x", Integer.valueOf(ch)));
                                break;
                            } else {
                                sb.append(ch);
                                break;
                            }
                    }
                }
                sb.append("\"");
                sb.append(',');
            }
        }
        // Each entry ends with a comma, so the last one is removed before the closing brace. The
        // empty check above keeps this from removing the opening brace instead.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("}");
        return sb.toString();
    }

    public JsonObjectBuilder put(@NonNull String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** A nested object; it is written as its JSON text. */
    public JsonObjectBuilder putObject(@NonNull String key, Object value) {
        // Wrapping the value marks it so toJson writes it without quotes; a null object becomes
        // the bare word null through String.valueOf.
        fields.put(key, new NestedJson(value));
        return this;
    }

    /** Marks a putObject value, whose toString() is written without quotes. */
    private static final class NestedJson {
        final Object value;

        NestedJson(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public String build() {
        return toJson();
    }

    /**
     * A null Boolean is stored and written as the bare word null.
     */
    public JsonObjectBuilder putBoolean(@NonNull String key, Boolean bool) {
        fields.put(key, bool);
        return this;
    }

    /**
     * Numbers are written unquoted through numberToString when the builder is serialised.
     */
    public JsonObjectBuilder putNumber(@NonNull String key, Number value) {
        fields.put(key, value);
        return this;
    }

    public JsonObjectBuilder putString(@NonNull String key, String value) {
        // The value passes through nullToEmpty before it is stored, then is written as an escaped,
        // quoted string.
        fields.put(key, StringUtils.nullToEmpty(value));
        return this;
    }

    public JsonObjectBuilder add(@NonNull String key, String value) {
        return putString(key, value);
    }
}
