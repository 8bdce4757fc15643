/*
 * Declares two native sleep entry points. One takes seconds plus nanoseconds and the other takes
 * microseconds. A static initializer loads the native library before either can be called.
 */
package com.kwai.performance.fluency.performance.utils;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import nativeload.ServiceHolder;

@Metadata
public final class SleepUtils {
    public final static SleepUtils INSTANCE = new SleepUtils();

    // Loads the native library before any native method is called.
    static {
        ServiceHolder.INSTANCE.ensureLoaded();
    }

    @JvmStatic
    public static final native void nativeNanosleep(long req_sec, long req_nsec);

    @JvmStatic
    public static final native int nativeUsleep(long microseconds);
}
