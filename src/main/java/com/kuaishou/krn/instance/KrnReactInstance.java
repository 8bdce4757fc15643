package com.kuaishou.krn.instance;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.exception.KrnNativeExceptionHandler;

import resolver.BundleInfoConverter;

/**
 * One JS instance of KRN: the bundle it runs, whether it was preloaded, and its engine.
 */
public class KrnReactInstance {
    public final String bundleId;
    public final JsFramework jsFramework;
    public final boolean preload;
    public final ReactInstanceManager reactInstanceManager;
    public CatalystInstance catalystInstance;
    /** The bundle the instance loaded (component and version); null until loaded. */
    public volatile BundleInfo bundleInfo;

    public KrnReactInstance(String bundleId, JsFramework jsFramework, boolean preload,
            ReactInstanceManager reactInstanceManager) {
        this.bundleId = bundleId;
        this.jsFramework = jsFramework;
        this.preload = preload;
        this.reactInstanceManager = reactInstanceManager;
        if (reactInstanceManager != null) {
            reactInstanceManager.setNativeModuleCallExceptionHandler(new KrnNativeExceptionHandler(this));
        }
    }

    public String getBundleId() {
        return bundleId;
    }

    public boolean isPreload() {
        return preload;
    }

    /** The track of the engine's bundle load. */
    public volatile com.kuaishou.krn.model.LoadingStateTrack loadingStateTrack;

    public com.kuaishou.krn.model.LoadingStateTrack getLoadingStateTrack() {
        return loadingStateTrack;
    }

    /** The React instance the engine runs. */
    public ReactInstanceManager getReactInstance() {
        return reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    private volatile KrnReactInstanceState state;
    /** The offline-cache record and the KRN form of the bundle the instance runs; null until loaded. */
    public volatile bundle.BundleInfo kopBundle;
    public volatile BundleInfoConverter.KrnBundle krnBundle;

    public void setState(KrnReactInstanceState state) {
        this.state = state;
    }

    /** The state set last, else READY once the engine's React context has an active bridge. */
    public KrnReactInstanceState getState() {
        if (state != null) {
            return state;
        }
        ReactContext context = reactInstanceManager == null ? null : reactInstanceManager.getCurrentReactContext();
        return context != null && context.hasActiveCatalystInstance() ? KrnReactInstanceState.READY : KrnReactInstanceState.CREATED;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    @Override
    public String toString() {
        return "KrnReactInstance{" + bundleId + ", preload=" + preload + "}";
    }

    public bundle.BundleInfo getKopBundle() {
        return kopBundle;
    }

    public BundleInfoConverter.KrnBundle getKrnBundle() {
        return krnBundle;
    }

    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    /** The loaded bundle's component name and version code. */
    public static class BundleInfo {
        public final String componentName;
        public final int versionCode;

        public BundleInfo(String componentName, int versionCode) {
            this.componentName = componentName;
            this.versionCode = versionCode;
        }
    }
}
