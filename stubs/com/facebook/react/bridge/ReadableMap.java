package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): a map that JS hands to
 * native code, read-only.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    HashMap<String, Object> toHashMap();

    /** The map's entries with their values as they are (nested maps and arrays stay readable). */
    java.util.Iterator<java.util.Map.Entry<String, Object>> getEntryIterator();

    boolean getBoolean(String name);

    /** A JS number as an int (its fraction dropped). */
    int getInt(String name);

    ReadableArray getArray(String name);

    ReadableType getType(String name);

    double getDouble(String name);

    ReadableMap getMap(String name);
}
