package com.kwai.imsdk.internal.util;

import java.util.Collection;
import java.util.Map;

/**
 * Replacement for the messaging SDK's collection helper (the SDK is not served): the emptiness
 * checks and the size that the app's CDN and IM code use, under each name they call.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmptyMap(map);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** The items for a log line, e.g. "[a, b]"; "null" for none. */
    public static String toLogString(Collection<?> collection) {
        return String.valueOf(collection);
    }
}
