package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): a JS function that
 * native code calls back once with its results.
 */
public interface Callback {
    void invoke(Object... args);
}
