package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): an array handed across the bridge.
 */
public class NativeArray {
    protected final List<Object> values = new ArrayList<>();

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NativeArray && ((NativeArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
