package com.kwai.imsdk.internal.util;

import java.util.Collection;

/**
 * Replacement for the messaging SDK's collection helper (the SDK is not served): the emptiness
 * check that the app's CDN code uses.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
