package switchlistener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One remote switch value, as the JSON text the config server sent.
 */
public class SwitchValue {
    public final String json;

    public SwitchValue(String json) {
        this.json = json;
    }

    /**
     * The switch's version. The store keeps a switch as its JSON text alone, so that text stands
     * for the version: an unchanged value is the same version.
     */
    public String getVersion() {
        return json;
    }

    /** The value as JSON, or null when there is none or it does not parse. */
    public JsonElement getValue() {
        try {
            return json == null ? null : JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The value read as the given type; the default when there is none or it does not parse. */
    public <T> T getValue(Type type, T defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = new Gson().fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }

    /** The value as a boolean; the default when there is none or it is no boolean. */
    public boolean getBooleanValue(boolean defaultValue) {
        return getValue(Boolean.class, defaultValue);
    }
}
