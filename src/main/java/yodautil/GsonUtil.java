package yodautil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** JSON of the web container's bridge params and results; text that does not parse gives null. */
public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
