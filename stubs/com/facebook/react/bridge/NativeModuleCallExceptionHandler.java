package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): receives the
 * exceptions thrown by native module calls.
 */
public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
