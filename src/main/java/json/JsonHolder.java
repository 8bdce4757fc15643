package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's shared Gson for plain config objects.
 */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();

    private final Gson gson = new Gson();

    private JsonHolder() {
    }

    /** The object that json holds, or null when it is missing or not of that form. */
    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
