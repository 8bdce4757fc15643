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
            reactInstanceManager.setJsExceptionCallback(new telnelix.JsExceptionHandler());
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

    /** Set once creating its React context has ended, in success or failure. */
    public volatile boolean reactContextCreateFinished;

    public void onReactContextCreateFinished() {
        reactContextCreateFinished = true;
    }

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

    /** The catalyst instance set on it, else the one of its engine's React context. */
    public CatalystInstance getCatalystInstance() {
        if (catalystInstance == null && reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
            return reactInstanceManager.getCurrentReactContext().getCatalystInstance();
        }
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

    /** Why the instance was made: a page's bundle, a code-cache run, or a business preload. */
    public enum InstanceType {
        NORMAL,
        CODE_CACHE,
        PRELOAD_BUSINESS
    }

    public InstanceType instanceType = InstanceType.NORMAL;
    /** The id the pool keeps the instance under: "core" for a pooled runtime, else the page's id. */
    private volatile String instanceId;
    private volatile boolean unused;
    private volatile long lastUsedTime = System.currentTimeMillis();
    /** Pages showing the instance now, and pages it has served in all. */
    public int activePageCount;
    public int totalPageCount;
    public volatile boolean forDevtools;
    public volatile boolean destroyed;
    public volatile boolean fromCache;
    /** The meta of the bundle the instance was built from; null until a bundle is loaded. */
    public volatile bundle.BundleMeta bundleMeta;

    public JsFramework getJsFramework() {
        return jsFramework;
    }

    public String getInstanceId() {
        return instanceId != null ? instanceId : bundleId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public InstanceType getInstanceType() {
        return instanceType;
    }

    public boolean isPreloaded() {
        return preload;
    }

    /** Marks the instance free (true) or taken by a page (false); either stamps its last use. */
    public void setUnused(boolean unused) {
        this.unused = unused;
        this.lastUsedTime = System.currentTimeMillis();
    }

    public boolean isUnused() {
        return unused;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public int getPageCount() {
        return activePageCount;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public bundle.BundleMeta getBundleMeta() {
        return bundleMeta;
    }

    /** The key the engine's logs name the instance by: its catalyst instance's hash, 0 before it has one. */
    public Integer getInstanceKey() {
        CatalystInstance catalyst = getCatalystInstance();
        return catalyst != null ? catalyst.hashCode() : 0;
    }

    /** The engine has made the instance's React context: it is ready, and counts as used now. */
    public void onCreated() {
        lastUsedTime = System.currentTimeMillis();
    }

    /** Memory is short: an instance no page shows drops its meta disk cache. */
    public void onTrimMemory(int level) {
        if (activePageCount <= 0 && reactInstanceManager != null) {
            reactInstanceManager.metaDiskCache = null;
        }
    }
}
