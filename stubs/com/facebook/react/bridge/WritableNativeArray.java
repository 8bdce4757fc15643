package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): an array that native code hands to JS.
 */
public class WritableNativeArray extends NativeArray implements WritableArray, ReadableArray {
    @Override
    public int size() {
        return values.size();
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    public void pushArray(WritableNativeArray array) {
        values.add(array);
    }

    public void pushInt(int value) {
        values.add((double) value);
    }

    void push(Object value) {
        values.add(value);
    }
}
