package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): an array that JS hands
 * to native code, read-only.
 */
public interface ReadableArray {
    int size();

    double getDouble(int index);

    int getInt(int index);

    ReadableMap getMap(int index);

    boolean getBoolean(int index);

    ReadableArray getArray(int index);

    java.util.ArrayList<Object> toArrayList();
}
