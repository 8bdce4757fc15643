package com.facebook.react.bridge;

/** Stand-in for React Native (not served): the type of a value in a ReadableMap or ReadableArray. */
public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array;

    /** The type of a value as the bridge holds it (numbers as Double). */
    static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        } else if (value instanceof java.lang.Boolean) {
            return Boolean;
        } else if (value instanceof java.lang.Number) {
            return Number;
        } else if (value instanceof java.lang.String) {
            return String;
        } else if (value instanceof ReadableMap) {
            return Map;
        } else if (value instanceof ReadableArray) {
            return Array;
        }
        throw new IllegalArgumentException("Unknown value type " + value.getClass());
    }
}
