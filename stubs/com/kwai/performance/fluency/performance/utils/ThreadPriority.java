package com.kwai.performance.fluency.performance.utils;

/**
 * Stand-in for the native thread-memory reader of the fluency-performance library (not here): the
 * kernel tid offset inside a thread's native object stays unknown (-1), so the sampler keeps tid 0.
 */
public final class ThreadPriority {
    public static final ThreadPriority INSTANCE = new ThreadPriority();
    public static long tidOffset = -1L;

    private ThreadPriority() {
    }

    /** The address of the thread's native object (ART's Thread.nativePeer), 0 where there is none. */
    public long getNativePeer(Thread thread) {
        try {
            java.lang.reflect.Field field = Thread.class.getDeclaredField("nativePeer");
            field.setAccessible(true);
            return field.getLong(thread);
        } catch (Throwable e) {
            return 0L;
        }
    }

    public static long searchMemory(long address, long range, int value) {
        return -1L;
    }

    public static int getTidFromAddress(long address) {
        return 0;
    }
}
