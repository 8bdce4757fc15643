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

    /** The instance's JS and native-modules queues. */
    com.facebook.react.bridge.queue.ReactQueueConfiguration getReactQueueConfiguration();

    /** Whether the instance reports its load to the load monitor. */
    void setReportLoadMonitor(boolean reportLoadMonitor);

    /** The disk cache of bundle metadata the instance uses. */
    void setMetaDiskCache(com.facebook.react.modules.diskcache.MetaDiskCache metaDiskCache);

    /** Runs the JS file at the path on the instance. */
    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);

    /**
     * Whether events go only to the root view they come from when one instance runs several roots
     * (the fork's switch; the event dispatch of the JS engine is not here).
     */
    default void setMultiReactRootViewDispatcherFilter(boolean filter) {
    }
}
