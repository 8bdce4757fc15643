package com.kwai.video.hodor;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the media cache/download engine's configuration (the native engine is not here):
 * it keeps which task QoS classes are active and the preload settings the app gives it.
 */
public final class HodorConfig {
    private static final Set<Integer> ACTIVE_QOS_CLASSES = new TreeSet<>();

    /** The preload settings, by the name of the call that set them. */
    public static final Map<String, Object> PRELOAD_SETTINGS = new ConcurrentHashMap<>();

    /** Where the media cache keeps its files; by default "hodor_media" in the app's cache folder. */
    public static String mediaDirFullPath;

    /** How many bytes the media cache may hold. */
    public static long mediaCacheBytesLimit = 256L * 1024 * 1024;

    private HodorConfig() {
    }

    public static synchronized String getMediaDirFullPath() {
        if (mediaDirFullPath == null) {
            mediaDirFullPath = new File(env.AppEnvironment.appContext.getCacheDir(), "hodor_media").getAbsolutePath();
        }
        return mediaDirFullPath;
    }

    public static long getMediaCacheBytesLimit() {
        return mediaCacheBytesLimit;
    }

    public static void setPreloadStrategy(int strategy) {
        PRELOAD_SETTINGS.put("preloadStrategy", strategy);
    }

    public static void enablePreloadV3VodCacheMsWhenPrepare(boolean enable) {
        PRELOAD_SETTINGS.put("preloadV3VodCacheMsWhenPrepare", enable);
    }

    public static void setPreloadV3VodCacheMsThresholdWhenPrepare(int ms) {
        PRELOAD_SETTINGS.put("preloadV3VodCacheMsThresholdWhenPrepare", ms);
    }

    public static void setPreloadV3VodCacheKbThresholdWhenPrepare(int kb) {
        PRELOAD_SETTINGS.put("preloadV3VodCacheKbThresholdWhenPrepare", kb);
    }

    public static void setPreloadV3VodPausePreloadMaxCountDueToBufferLow(int count) {
        PRELOAD_SETTINGS.put("preloadV3VodPausePreloadMaxCountDueToBufferLow", count);
    }

    public static void setPreloadV3VodBufferLowRatio(float ratio) {
        PRELOAD_SETTINGS.put("preloadV3VodBufferLowRatio", ratio);
    }

    public static void setPreloadV3VodBufferReachMsThreshold(int ms) {
        PRELOAD_SETTINGS.put("preloadV3VodBufferReachMsThreshold", ms);
    }

    public static void setPreloadV2CheckPreloadDelayTimeMs(int ms) {
        PRELOAD_SETTINGS.put("preloadV2CheckPreloadDelayTimeMs", ms);
    }

    public static void enableVodAdaptive(boolean enable) {
        PRELOAD_SETTINGS.put("vodAdaptive", enable);
    }

    public static void setNetSpeedAdjustThreshold(int threshold) {
        PRELOAD_SETTINGS.put("netSpeedAdjustThreshold", threshold);
    }

    public static synchronized void activeQosClass(int qosClass) {
        ACTIVE_QOS_CLASSES.add(qosClass);
    }

    public static synchronized boolean isQosClassActive(int qosClass) {
        return ACTIVE_QOS_CLASSES.contains(qosClass);
    }

    /** Whether an HTTP task receives its body into one direct buffer sized from the content length. */
    public static boolean imageBufferPreAllocate;

    public static boolean enableImageBufferPreAllocate() {
        return imageBufferPreAllocate;
    }
}
