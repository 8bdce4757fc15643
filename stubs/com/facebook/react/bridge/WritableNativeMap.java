/*
 * Holds a bridge map as an insertion-ordered Java map; the typed getters cast the stored values
 * out of it, and toHashMap copies them into plain maps and lists.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): a map that native code hands to JS.
 */
public class WritableNativeMap implements WritableMap, ReadableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        values.put(key, value);
    }

    @Override
    public ReadableType getType(String name) {
        // A missing key gives Null in this stub, unlike React Native, which throws
        // NoSuchKeyException.
        return ReadableType.of(values.get(name));
    }

    @Override
    public double getDouble(String name) {
        return ((Number) values.get(name)).doubleValue();
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) values.get(name);
    }

    void put(String key, Object value) {
        values.put(key, value);
    }

    public void merge(WritableNativeMap source) {
        values.putAll(source.values);
    }

    /** A plain copy, nested maps and arrays included, as React Native's. */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            copy.put(entry.getKey(), plain(entry.getValue()));
        }
        return copy;
    }

    static Object plain(Object value) {
        if (value instanceof WritableNativeMap) {
            return ((WritableNativeMap) value).toHashMap();
        } else if (value instanceof NativeArray) {
            java.util.ArrayList<Object> list = new java.util.ArrayList<>();
            for (Object item : ((NativeArray) value).toArrayList()) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }

    @Override
    public java.util.Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return new LinkedHashMap<>(values).entrySet().iterator();
    }

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) values.get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) values.get(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WritableNativeMap && ((WritableNativeMap) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
