package com.facebook.base.tracing;

/**
 * Stand-in for the JS engine's native tracing (not served): tracing is off here, so isTracingEnabled() is false
 * and no trace clock is read.
 */
public final class TracingManager {
    private TracingManager() {
    }

    public static boolean isTracingEnabled() {
        return false;
    }

    public static double jniMtrCurrentTimeUS() {
        return System.nanoTime() / 1000.0d;
    }
}
