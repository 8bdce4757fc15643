package com.facebook.base.cityhash;

/**
 * Stand-in for the native CityHash library of the JS engine (not served): a stable 32-bit hash of
 * a string (FNV-1a over its UTF-8 bytes), so cache keys written and dropped here match.
 */
public final class CityHash {
    private CityHash() {
    }

    public static int jniCityHash32(String value) {
        int hash = 0x811c9dc5;
        for (byte b : value.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            hash ^= b & 0xff;
            hash *= 0x01000193;
        }
        return hash;
    }
}
