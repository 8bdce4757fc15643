package com.kwai.performance.fluency.trace.monitor.nativesupport;

import java.nio.ByteBuffer;

/**
 * Stand-in for the native side of the online trace (the ksos library), a device engine that is not
 * here: a native trace cannot begin, so a trace whose config asks for native custom marks does not
 * start.
 */
public final class NativeProxy {
    private NativeProxy() {
    }

    public static void registerCallbackClass(NativeCallback callback) {
    }

    public static void unregisterCallbackClass() {
    }

    public static void setDirectBuffer(ByteBuffer buffer) {
    }

    public static boolean begin() {
        return false;
    }

    public static void end() {
    }
}
