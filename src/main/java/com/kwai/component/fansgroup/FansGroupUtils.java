package com.kwai.component.fansgroup;

/**
 * Flags as fans-group links carry them: "1" for true (e.g. isMember=1), "0" for false.
 */
public final class FansGroupUtils {
    private FansGroupUtils() {
    }

    public static boolean stringToBoolean(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static String booleanToString(boolean value) {
        return value ? "1" : "0";
    }
}
