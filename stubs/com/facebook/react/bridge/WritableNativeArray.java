package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): an array that native code hands to JS.
 */
public class WritableNativeArray {
    private final List<Object> values = new ArrayList<>();

    public void pushArray(WritableNativeArray array) {
        values.add(array);
    }
}
