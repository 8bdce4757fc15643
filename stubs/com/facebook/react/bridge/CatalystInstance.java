package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the bridge of one React instance, holding its
 * native modules and calling JS functions.
 */
public interface CatalystInstance {
    <T> boolean hasNativeModule(Class<T> moduleClass);

    <T> T getNativeModule(Class<T> moduleClass);

    void callFunction(String module, String method, NativeArray arguments);

    boolean isDestroyed();

    /** The JS engine the instance runs on. */
    JavaScriptExecutor getJsExecutor();

    /** Adds the modules of the registry to those the instance already has. */
    void extendNativeModules(NativeModuleRegistry registry);
}
