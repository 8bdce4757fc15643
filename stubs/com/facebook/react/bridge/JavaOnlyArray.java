package com.facebook.react.bridge;

/** Stand-in for React Native (not served): an array for the bridge held in Java only. */
public class JavaOnlyArray extends WritableNativeArray {
}
