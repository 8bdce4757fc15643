package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): makes the maps and arrays that native code hands
 * to JS; nested maps, lists, arrays and bundles are converted too, numbers become doubles.
 */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeArray makeNativeArray(Object[] values) {
        return makeNativeArray(Arrays.asList(values));
    }

    public static WritableNativeArray makeNativeArray(List<Object> values) {
        WritableNativeArray array = new WritableNativeArray();
        for (Object value : values) {
            array.push(convert(value));
        }
        return array;
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> values) {
        WritableNativeMap map = new WritableNativeMap();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            map.put(entry.getKey(), convert(entry.getValue()));
        }
        return map;
    }

    public static WritableNativeMap makeNativeMap(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        for (String key : bundle.keySet()) {
            map.put(key, convert(bundle.get(key)));
        }
        return map;
    }

    /** The arguments of a JS function call. */
    public static NativeArray fromJavaArgs(Object[] args) {
        return makeNativeArray(args);
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value) {
        if (value instanceof Number && !(value instanceof Integer)) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        } else if (value instanceof List) {
            return makeNativeArray((List<Object>) value);
        } else if (value instanceof Object[]) {
            return makeNativeArray((Object[]) value);
        } else if (value instanceof Bundle) {
            return makeNativeMap((Bundle) value);
        }
        return value;
    }
}
