package jsonstore;

import com.google.gson.Gson;
import com.kwai.framework.model.user.QCurrentUser;

import java.lang.reflect.Type;

/**
 * Turns stored values to and from JSON, and names the per-user prefix of their preference keys.
 */
public final class JsonCacheStore {
    private static final Gson GSON = new Gson();

    private JsonCacheStore() {
    }

    /** The "user" scope keys a value to the signed-in user; any other scope has no prefix. */
    public static String keyPrefix(String scope) {
        return "user".equals(scope) ? QCurrentUser.me().getId() + "_" : "";
    }

    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
