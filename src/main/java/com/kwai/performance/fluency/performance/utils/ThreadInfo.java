package com.kwai.performance.fluency.performance.utils;

import kotlin.Metadata;

import nativeload.ServiceHolder;

/**
 * 一些线程信息的获取
 *
 */
@Metadata
public final class ThreadInfo {
    public final static ThreadInfo INSTANCE = new ThreadInfo();

    public static long cachedThreadId = -1;

    public static long cachedThreadHandle = -1;

    // Loads the native library before any native method is called.
    static {
        ServiceHolder.INSTANCE.ensureLoaded();
    }

    /**
     * Not static, so callers go through INSTANCE. The static block has loaded the library first.
     */
    public final native long nativeGetThreadHandle();
}
