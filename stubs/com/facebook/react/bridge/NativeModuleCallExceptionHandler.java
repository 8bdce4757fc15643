package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): receives the
 * exceptions thrown by native module calls, and (in the in-house fork) those that a caller caught
 * and handled itself, for reporting.
 */
public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);

    default void handleCaughtException(Throwable throwable) {
    }
}
