package com.facebook.react.modules.diskcache;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the disk cache of bundle metadata; m is the number
 * of page cycles after which preloaded pages are dropped.
 */
public final class MetaDiskCache {
    public static int m;

    private MetaDiskCache() {
    }
}
