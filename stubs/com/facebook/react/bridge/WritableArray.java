package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): an array that native code hands to JS.
 */
public interface WritableArray extends ReadableArray {
    void pushInt(int value);
}
