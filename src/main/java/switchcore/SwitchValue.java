package switchcore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One switch as the config server delivered it: its value with the version and vartag of the
 * config that set it.
 */
public class SwitchValue {
    private final String version;
    private final String varTag;
    private final JsonElement value;

    public SwitchValue(String version, String varTag, JsonElement value) {
        this.version = version;
        this.varTag = varTag;
        this.value = value;
    }

    public String getVersion() {
        return version;
    }

    public String getVarTag() {
        return varTag;
    }

    public JsonElement getValue() {
        return value;
    }

    /** The switch as one JSON object: value, version and vartag. */
    public JsonObject getSwitchConfigJson() {
        JsonObject json = new JsonObject();
        json.add("value", value);
        json.addProperty("version", version);
        json.addProperty("vartag", varTag);
        return json;
    }

    @Override
    public String toString() {
        return getSwitchConfigJson().toString();
    }
}
