package com.facebook.react.common;

/** Stand-in for React Native (not served): the lifecycle state of a React host (activity or fragment). */
public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
