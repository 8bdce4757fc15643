package com.kwai.video.devicepersona.util;

import java.util.HashMap;
import java.util.Map;

/** Helpers for the benchmark test maps (test name to a map of settings). */
public final class DevicePersonaUtil {
    private DevicePersonaUtil() {
    }

    /** A copy whose nested maps are copies too, so changing one side leaves the other as it was. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> copyTestMap(Map<String, Object> in) {
        Map<String, Object> copy = new HashMap<>();
        if (in == null) {
            return copy;
        }
        for (Map.Entry<String, Object> entry : in.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof Map ? copyTestMap((Map<String, Object>) value) : value);
        }
        return copy;
    }

    /** The map under key, or null when there is none or the value is not a map. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapMap(Map<String, Object> map, String key) {
        if (map == null) {
            return null;
        }
        Object value = map.get(key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }
}
