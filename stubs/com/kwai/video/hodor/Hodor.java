package com.kwai.video.hodor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native media cache/download engine's cache manager (the engine is not here):
 * it works on the files under HodorConfig.getMediaDirFullPath(). The strategy and cache-type
 * arguments select among the engine's caches; this stand-in has the one media cache.
 */
public final class Hodor {
    private static final Hodor INSTANCE = new Hodor();

    private Hodor() {
    }

    public static Hodor instance() {
        return INSTANCE;
    }

    /** Bytes that the media cache's files take. */
    public static long statEvictStrategyCacheSize(int evictStrategy, int cacheType) {
        long size = 0;
        for (File file : mediaFiles()) {
            size += file.length();
        }
        return size;
    }

    /** Deletes the least recently written files until the media cache holds at most limitBytes. */
    public synchronized void evictCacheToLimitSizeByStrategy(int evictStrategy, long limitBytes) {
        List<File> files = mediaFiles();
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (File file : files) {
            if (size <= limitBytes) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                size -= length;
            }
        }
    }

    /** Deletes the media files last written more than seconds ago (cacheKey "" means every key). */
    public synchronized void cleanEvictStrategyCacheOlderThanSeconds(int evictStrategy, int cacheType, String cacheKey, double seconds) {
        long oldest = System.currentTimeMillis() - (long) (seconds * 1000);
        for (File file : mediaFiles()) {
            if (file.lastModified() < oldest && (cacheKey == null || cacheKey.isEmpty() || file.getName().startsWith(cacheKey))) {
                file.delete();
            }
        }
    }

    private static List<File> mediaFiles() {
        List<File> files = new ArrayList<>();
        collect(new File(HodorConfig.getMediaDirFullPath()), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }
}
