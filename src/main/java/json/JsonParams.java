package json;

import com.google.gson.JsonObject;

/** Builds the JSON body of a request; toString() gives the JSON text. */
public class JsonParams {
    private final JsonObject mJson = new JsonObject();

    public JsonParams putInt(String key, int value) {
        mJson.addProperty(key, value);
        return this;
    }

    public JsonParams putString(String key, String value) {
        mJson.addProperty(key, value);
        return this;
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
