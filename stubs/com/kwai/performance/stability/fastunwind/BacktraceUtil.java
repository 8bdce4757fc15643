package com.kwai.performance.stability.fastunwind;

/**
 * Stand-in for the fast-unwind native library (plt-unwind), a device engine that is not here:
 * InitUtil reports failure, so the trace monitor takes its fallback path and samples Java stacks
 * with Thread.getStackTrace; the unwind calls are never reached while isInitialized is false.
 */
public final class BacktraceUtil {
    public static boolean isInitialized;

    private BacktraceUtil() {
    }

    /** Nonzero: no native unwinder. */
    public static int InitUtil() {
        return -1;
    }

    public static String GetTraceElementsString(Thread thread, boolean isCurrent, Boolean dumpJavaNative, boolean raw) {
        throw new UnsupportedOperationException("no native unwinder");
    }

    public static String GetTraceElementsStringForNative(int tid) {
        throw new UnsupportedOperationException("no native unwinder");
    }
}
