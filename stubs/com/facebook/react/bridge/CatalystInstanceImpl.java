package com.facebook.react.bridge;

import java.util.List;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the bridge of a
 * started React instance. It has no native modules; JS function calls go to its context's JS
 * listeners (RCTDeviceEventEmitter.emit by event name, others by method name).
 */
public class CatalystInstanceImpl implements CatalystInstance {
    private final ReactContext context;
    private boolean destroyed;
    /** The packages whose modules were added after the start. */
    public final List<com.facebook.react.ReactPackage> extendedPackages = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void extendNativeModules(NativeModuleRegistry registry) {
        extendedPackages.addAll(registry.packages);
    }

    public CatalystInstanceImpl(ReactContext context) {
        this.context = context;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /** No JS engine runs in this build. */
    @Override
    public JavaScriptExecutor getJsExecutor() {
        return null;
    }

    private volatile boolean hasNativeError;

    /** Whether native code of this bridge has failed. */
    public boolean hasNativeError() {
        return hasNativeError;
    }

    /** A failure in the bridge's native side (the JS engine's or C++'s): marked, then handled by the context. */
    public void onNativeException(Exception e) {
        hasNativeError = true;
        context.handleException(e);
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public <T> boolean hasNativeModule(Class<T> moduleClass) {
        return false;
    }

    @Override
    public <T> T getNativeModule(Class<T> moduleClass) {
        return null;
    }

    @Override
    public void callFunction(String module, String method, NativeArray arguments) {
        List<Object> args = arguments.toArrayList();
        if ("emit".equals(method)) {
            context.emitDeviceEvent((String) args.get(0), args.get(1));
        } else {
            context.emitDeviceEvent(method, args.toArray());
        }
    }

    private final com.facebook.react.bridge.queue.ReactQueueConfiguration queueConfiguration = new com.facebook.react.bridge.queue.ReactQueueConfiguration();
    public boolean reportLoadMonitor;
    public com.facebook.react.modules.diskcache.MetaDiskCache metaDiskCache;
    /** The JS files run on the instance, in order (no JS engine runs them here). */
    public final List<String> loadedScripts = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public com.facebook.react.bridge.queue.ReactQueueConfiguration getReactQueueConfiguration() {
        return queueConfiguration;
    }

    @Override
    public void setReportLoadMonitor(boolean reportLoadMonitor) {
        this.reportLoadMonitor = reportLoadMonitor;
    }

    @Override
    public void setMetaDiskCache(com.facebook.react.modules.diskcache.MetaDiskCache metaDiskCache) {
        this.metaDiskCache = metaDiskCache;
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        loadedScripts.add(fileName);
    }
}
