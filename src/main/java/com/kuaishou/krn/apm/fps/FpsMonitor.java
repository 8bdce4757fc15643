package com.kuaishou.krn.apm.fps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The JS frame rates measured per page key and kind; -1 when none was measured. */
public final class FpsMonitor {
    public enum FpsType {
        PAGE_ACTIVITY,
        SCROLL
    }

    private static final Map<String, Float> FPS = new ConcurrentHashMap<>();

    private FpsMonitor() {
    }

    public static void record(String key, FpsType type, float fps) {
        FPS.put(type + ":" + key, fps);
    }

    public static float getFps(String key, FpsType type) {
        Float fps = FPS.get(type + ":" + key);
        return fps != null ? fps : -1f;
    }
}
