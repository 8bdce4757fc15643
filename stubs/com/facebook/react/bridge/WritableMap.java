package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): a map that native code hands to JS.
 */
public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putNull(String key);

    void putMap(String key, ReadableMap value);

    void putArray(String key, ReadableArray value);
}
