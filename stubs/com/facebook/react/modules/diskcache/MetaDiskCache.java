package com.facebook.react.modules.diskcache;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the disk cache of bundle metadata; preloadPageCycleNum is the number
 * of page cycles after which preloaded pages are dropped.
 */
public final class MetaDiskCache {
    public static int preloadPageCycleNum;

    /** The load track that the cache's events are recorded against. */
    public Object loadingStateTrack;

    private static final java.util.Map<String, MetaDiskCache> CACHES = new java.util.concurrent.ConcurrentHashMap<>();

    private final java.io.File dir;
    private final long maxSize;

    private MetaDiskCache(java.io.File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /** The cache kept in the directory at path (one per path); entries are files named by key. */
    public static MetaDiskCache open(Object tracker, String path, Object loadingStateTrack, long maxCacheSize) {
        return CACHES.computeIfAbsent(path, p -> new MetaDiskCache(new java.io.File(p), maxCacheSize));
    }

    /** The cache kept in the directory at path, with no bound on its size. */
    public static MetaDiskCache open(Object tracker, String path, Object loadingStateTrack) {
        return open(tracker, path, loadingStateTrack, Long.MAX_VALUE);
    }

    /** Drops the entry of the key, if any. */
    public boolean remove(Object key) {
        return file(key).delete();
    }

    /** The entry of the key, or null. */
    public byte[] read(Object key) {
        try {
            return java.nio.file.Files.readAllBytes(file(key).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Stores the entry of the key; false when it could not be written. */
    public boolean write(Object key, byte[] data) {
        try {
            dir.mkdirs();
            java.nio.file.Files.write(file(key).toPath(), data);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** An entry's file: the key, with what a file name can't hold escaped. */
    private java.io.File file(Object key) {
        try {
            return new java.io.File(dir, java.net.URLEncoder.encode(String.valueOf(key), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
