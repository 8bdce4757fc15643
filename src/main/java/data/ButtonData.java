package data;

import com.google.gson.JsonObject;

/**
 * A JSON object built field by field (Gson's JsonObject underneath); toString gives its JSON text.
 */
public class ButtonData {
    private final JsonObject json = new JsonObject();

    public void addString(String key, String value) {
        json.addProperty(key, value);
    }

    public void put(String key, String value) {
        addString(key, value);
    }

    public void addNumber(String key, Number value) {
        json.addProperty(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
