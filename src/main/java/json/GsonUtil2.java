package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Writes maps as JSON with their declared key and value types.
 */
public final class GsonUtil2 {

    private static final Gson GSON = new Gson();

    private GsonUtil2() {
    }

    /** A primitive class (Long.TYPE) stands for its boxed type. */
    private static Type mapType(Type keyType, Type valueType) {
        return TypeToken.getParameterized(Map.class, box(keyType), box(valueType)).getType();
    }

    private static Type box(Type type) {
        return type instanceof Class && ((Class<?>) type).isPrimitive()
                ? com.google.gson.internal.Primitives.wrap((Class<?>) type) : type;
    }

    public static String toJson(Map<?, ?> map, Type keyType, Type valueType) {
        return GSON.toJson(map, mapType(keyType, valueType));
    }

    public static JsonElement toTypedMap(Map<?, ?> map, Type keyType, Type valueType) {
        return GSON.toJsonTree(map, mapType(keyType, valueType));
    }
}
