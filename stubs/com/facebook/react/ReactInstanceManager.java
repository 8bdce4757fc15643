package com.facebook.react;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uimanager.layout.ViewNodeWrapper;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the host of one JS runtime. Its current React
 * context is null before the runtime has
 * started. Root views that run an application on it are attached to it (getAttachedRootViews lists them).
 */
public class ReactInstanceManager {
    private ReactContext currentContext;
    private jserror.JsExceptionCallback jsExceptionCallback;
    private final List<ViewNodeWrapper> attachedRoots = new CopyOnWriteArrayList<>();

    public ReactInstanceManager(ReactContext context) {
        this.currentContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    /** Tells this instance apart from the others (the fork's id, here its identity hash). */
    public int getUniqueId() {
        return System.identityHashCode(this);
    }

    /** The packages whose modules this instance has. */
    private final java.util.Set<ReactPackage> registeredPackages = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    /** Whether every package is registered already (nothing to add). */
    public boolean arePackagesRegistered(List<ReactPackage> packages) {
        return registeredPackages.containsAll(packages);
    }

    /** Registers the packages not yet registered and gives their modules. */
    public com.facebook.react.bridge.NativeModuleRegistry processPackages(com.facebook.react.bridge.ReactApplicationContext context,
            List<ReactPackage> packages, boolean checkAndUpdatePackageMembership, boolean isPrewarm) {
        List<ReactPackage> added = new java.util.ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            if (registeredPackages.add(reactPackage)) {
                added.add(reactPackage);
            }
        }
        return new com.facebook.react.bridge.NativeModuleRegistry(added);
    }

    private handler.DynamicRegisterHandler dynamicRegisterHandler;

    /** What this instance asks when a JS call names a native module it lacks. */
    public void setDynamicRegisterHandler(handler.DynamicRegisterHandler handler) {
        dynamicRegisterHandler = handler;
    }

    /**
     * A JS call named a native module that the bridge lacks (the JS engine's side, which is not
     * here): the handler may load the module's plug-in and add its modules to the bridge.
     */
    public void onNativeModuleNotFound(String moduleName) {
        if (dynamicRegisterHandler != null && currentContext != null
                && currentContext.getCatalystInstance() instanceof com.facebook.react.bridge.CatalystInstanceImpl) {
            dynamicRegisterHandler.didNotFindModule(this,
                    (com.facebook.react.bridge.CatalystInstanceImpl) currentContext.getCatalystInstance(), moduleName);
        }
    }

    /** Errors that this runtime's JS code raises go to the callback. */
    public void setJsExceptionCallback(jserror.JsExceptionCallback callback) {
        jsExceptionCallback = callback;
    }

    /** The JS code raised an error (the JS engine's side, which is not here): the callback is told of it. */
    public void onJsException(boolean isFatal, String message, String extraData) {
        if (jsExceptionCallback != null) {
            jsExceptionCallback.onJsException(currentContext, isFatal, message, extraData);
        }
    }

    /** Exceptions of native code run for this runtime go to the handler. */
    public void setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        if (currentContext != null) {
            currentContext.setNativeModuleCallExceptionHandler(handler);
        }
    }

    public void attachRootView(ViewNodeWrapper root) {
        if (!attachedRoots.contains(root)) {
            attachedRoots.add(root);
        }
    }

    public void detachRootView(ViewNodeWrapper root) {
        attachedRoots.remove(root);
    }

    /** The attached root views. */
    public List<ViewNodeWrapper> getAttachedRootViews() {
        return attachedRoots;
    }

    /**
     * The fork's instance-event listener: onCatalystInstanceDestroyed when the catalyst instance is
     * destroyed, onReactContextInitialized when the React context is ready, onReactContextCreated
     * when it is created, onReactContextCreateFailed on a start error, onCatalystInstanceCreated when
     * the catalyst instance is made, onReactContextDestroyed when the context is destroyed.
     */
    public interface ReactInstanceEventListener {
        void onCatalystInstanceDestroyed(ReactContext reactContext, com.facebook.react.bridge.CatalystInstance catalystInstance);

        void onReactContextInitialized(ReactContext reactContext);

        void onReactContextCreated(ReactContext reactContext);

        void onReactContextCreateFailed(ReactInstanceManager manager, Throwable error);

        void onCatalystInstanceCreated(com.facebook.react.bridge.CatalystInstance catalystInstance);

        void onReactContextDestroyed(ReactContext reactContext);
    }

    private final List<ReactInstanceEventListener> eventListeners = new CopyOnWriteArrayList<>();

    /** Adds a listener; the runtime here starts with its context, so one added later hears at once that it is ready. */
    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        eventListeners.add(listener);
        if (currentContext != null) {
            listener.onReactContextInitialized(currentContext);
        }
    }

    /** Whether creating the React context has started (createReactContextInBackground). */
    public volatile boolean startedCreatingInitialContext;

    /**
     * Starts creating the React context. The runtime here has its context from the start, so the
     * listeners hear at once that it is initialized (created, then initialized); after destroy it fails.
     */
    public void createReactContextInBackground() {
        startedCreatingInitialContext = true;
        ReactContext context = currentContext;
        for (ReactInstanceEventListener listener : eventListeners) {
            if (context == null) {
                listener.onReactContextCreateFailed(this, new IllegalStateException("the JS runtime is destroyed"));
            } else {
                listener.onReactContextCreated(context);
                listener.onReactContextInitialized(context);
            }
        }
    }

    /** Recreates the React context: the runtime keeps its one context, and the listeners hear again that it is ready. */
    public void recreateReactContextInBackground() {
        createReactContextInBackground();
    }

    /** Whether creating the React context has started. */
    public boolean hasStartedCreatingInitialContext() {
        return startedCreatingInitialContext;
    }

    /** Removes a listener. */
    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        eventListeners.remove(listener);
    }

    /** Destroys the runtime: its catalyst instance is destroyed and the listeners are told. */
    public void destroy() {
        ReactContext context = currentContext;
        if (context == null) {
            return;
        }
        com.facebook.react.bridge.CatalystInstance catalyst = context.getCatalystInstance();
        if (catalyst instanceof com.facebook.react.bridge.CatalystInstanceImpl) {
            ((com.facebook.react.bridge.CatalystInstanceImpl) catalyst).destroy();
        }
        currentContext = null;
        for (ReactInstanceEventListener listener : eventListeners) {
            listener.onReactContextDestroyed(context);
            listener.onCatalystInstanceDestroyed(context, catalyst);
        }
    }

    /** The load track of the page the runtime serves now, and the runtime's meta disk cache. */
    public Object loadTrack;
    public com.facebook.react.modules.diskcache.MetaDiskCache metaDiskCache;

    /** The engine's state for the load track: 1 once the runtime has its context, else 0. */
    public int getEngineState() {
        return currentContext != null ? 1 : 0;
    }

    private boolean reused;

    /** Whether the runtime has already served a page (set when it is handed to a second one). */
    public boolean getAndSetReused() {
        boolean wasReused = reused;
        reused = true;
        return wasReused;
    }

    private final DevSupport devSupport = new DevSupport();

    /** The developer support of the runtime. */
    public DevSupport getDevSupportManager() {
        return devSupport;
    }

    /**
     * Developer support (the app's GarsaLinManager): the dev server the runtime loads its bundle
     * from, whether it runs, and the NSR template files fetched from it. No dev menu, overlay or
     * packager polling.
     */
    public static final class DevSupport implements app.garsalin.GarsaLinManager {
        public String debugServerHost;
        private okhttp3.OkHttpClient client;

        /** Fetches http://host/url from the dev server; the callback hears on OkHttp's thread. */
        @Override
        public void downloadBundle(String url, okhttp3.Headers headers, nsr.NsrCallback callback) {
            if (debugServerHost == null) {
                callback.onFailure();
                return;
            }
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url("http://" + debugServerHost + "/" + url).headers(headers).build();
            client().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, java.io.IOException e) {
                    callback.onFailure();
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                    try (okhttp3.Response body = response) {
                        callback.onSuccess(body.body() != null ? body.body().string() : null, body.code());
                    }
                }
            });
        }

        /**
         * Tells the listener whether the dev server (packager) runs: its /status page answers
         * "packager-status:running".
         */
        @Override
        public void setLoadListener(app.garsalin.FlagCallback callback) {
            if (debugServerHost == null) {
                callback.onResult(false);
                return;
            }
            okhttp3.Request request = new okhttp3.Request.Builder().url("http://" + debugServerHost + "/status").build();
            client().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, java.io.IOException e) {
                    callback.onResult(false);
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                    try (okhttp3.Response body = response) {
                        callback.onResult(body.body() != null && "packager-status:running".equals(body.body().string()));
                    }
                }
            });
        }

        private synchronized okhttp3.OkHttpClient client() {
            if (client == null) {
                client = new okhttp3.OkHttpClient();
            }
            return client;
        }

        @Override
        public void reportException(String err, Throwable throwable) {
            android.util.Log.e("DevSupport", err, throwable);
        }

        @Override
        public void handleException(Exception e) {
            reportException(String.valueOf(e.getMessage()), e);
        }

        @Override
        public void setDebugServerHostName(String host) {
            debugServerHost = host;
        }

        @Override
        public String getDebugServerHost() {
            return debugServerHost;
        }

        @Override
        public String getDevServerUrl() {
            return debugServerHost == null ? null : "http://" + debugServerHost + "/";
        }

        @Override public void logDevMessage(String message) { }
        @Override public void showDevMenu() { }
        @Override public void openDevMenu() { }
        @Override public boolean isSupportEnable() { return false; }
        @Override public boolean isDevSupportEnabled() { return false; }
        @Override public void setLiveReloadEnabled(boolean enabled) { }
        @Override public void setHotModuleReload(boolean enabled) { }
        @Override public void setRemoteDebugging(boolean enabled) { }
        @Override public void setJsDevMode(boolean enabled) { }
        @Override public String getSourceUrl() { return null; }
        @Override public String getJSBundleURLForRemoteDebugging() { return null; }
        @Override public String getBundleAssetName() { return null; }
        @Override public devprefs.DevSettings getDevSettings() { return null; }
        @Override public void destroy() { }
        @Override public void emitDevEvent(String json, com.facebook.react.bridge.ReadableArray array, int index) { }
        @Override public void queryPackagerInfo(String url, app.garsalin.PackagerInfoCallback callback) { }
        @Override public void hideRedBox() { }
        @Override public void dismissRedBox() { }
        @Override public void invokeDevMethod(String json, com.facebook.react.bridge.ReadableArray arr, int index) { }
        @Override public app.garsalin.StackFrameInfo[] getStackFrames() { return new app.garsalin.StackFrameInfo[0]; }
        @Override public void setStackTransformer(app.garsalin.StackTransformer transformer) { }
        @Override public android.view.View createDevLoadingView(String text) { return null; }
        @Override public void removeDevOverlay(android.view.View view) { }
        @Override public void fetchBundleFile(String url, String path, okhttp3.Headers headers) { }
        @Override public void onContextCreated(ReactContext context) { }
        @Override public void startPolling() { }
        @Override public void stopPolling() { }
        @Override public void onNewContext(ReactContext context) { }
        @Override public java.io.File downloadToFile(String url, java.io.File dest) { return null; }
    }
}
