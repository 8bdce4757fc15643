// Stand-in for React Native's NativeModule (react-android is not served): a Java module that JS
// calls by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** The runtime that held the module is gone: let go of what the module holds. */
    default void onCatalystInstanceDestroy() {
    }
}
