package data;

import com.google.gson.JsonPrimitive;

/**
 * One JSON primitive value (Gson's JsonPrimitive underneath); toString gives its JSON text.
 */
public class AnalyticsHub {
    private final JsonPrimitive value;

    public AnalyticsHub(JsonPrimitive value) {
        this.value = value;
    }

    public boolean isNumber() {
        return value.isNumber();
    }

    public boolean isBoolean() {
        return value.isBoolean();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
