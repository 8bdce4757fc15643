package com.facebook.react.bridge;

import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native (not served): the native modules that a set of packages gives a React
 * instance, here the packages themselves.
 */
public class NativeModuleRegistry {
    public final List<ReactPackage> packages;

    public NativeModuleRegistry(List<ReactPackage> packages) {
        this.packages = new ArrayList<>(packages);
    }
}
