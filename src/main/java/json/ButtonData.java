/*
 * Collects log parameters through chained puts, each returning the same object, and writes them in
 * insertion order as one JSON object with Gson when toString is called.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a log event, written as one JSON object.
 */
public class ButtonData {

    private static final Gson GSON = new Gson();

    /**
     * LinkedHashMap keeps each key at the place it was first put; putting it again replaces only
     * the value, so put a=1, b=2, a=3 writes {"a":3,"b":2}.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static ButtonData create() {
        return new ButtonData();
    }

    /** The finished parameters: this object, once its values are put. */
    public ButtonData build() {
        // No copy is made, so puts after build still change what was built.
        return this;
    }

    public ButtonData put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public ButtonData addProperty(String key, String value) {
        values.put(key, value);
        return this;
    }

    public ButtonData add(String key, JsonElement value) {
        values.put(key, value);
        return this;
    }

    public ButtonData putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public ButtonData putNumber(String key, Number value) {
        values.put(key, value);
        return this;
    }

    public ButtonData putLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return GSON.toJson(values);
    }
}
