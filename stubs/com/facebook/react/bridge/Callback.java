package com.facebook.react.bridge;

/** Stand-in for React Native (not served): a callback that native modules call with results. */
public interface Callback {
    void invoke(Object... args);
}
