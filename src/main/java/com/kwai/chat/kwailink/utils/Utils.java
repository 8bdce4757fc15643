package com.kwai.chat.kwailink.utils;

public final class Utils {

    private Utils() {
    }

    /** The string, or "" for null. */
    public static String getStringNotNull(String value) {
        return value == null ? "" : value;
    }
}
