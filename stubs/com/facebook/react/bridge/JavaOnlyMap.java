package com.facebook.react.bridge;

/** Stand-in for React Native (not served): a map for the bridge held in Java only. */
public class JavaOnlyMap extends WritableNativeMap {
    public JavaOnlyMap() {
    }

    /** A copy of the map's entries. */
    public JavaOnlyMap(ReadableMap source) {
        for (java.util.Map.Entry<String, Object> entry : source.toHashMap().entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /** A copy of the entries of a plain map. */
    public JavaOnlyMap(java.util.Map<String, Object> source) {
        for (java.util.Map.Entry<String, Object> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
