/*
 * Manages pooled React instances through one KrnHub per JS framework, and the constructor
 * registers a hub only for REACT, sized by the configured min and max ready counts. Pages call
 * getReactInstance to obtain either a reused preloaded candidate or a freshly created instance,
 * then enterPage and exitPage to count usage. exitPage asks the hub to drop unused instances,
 * either unconditionally or depending on whether a newer bundle is installed. preload, trimPools
 * and the registered memory callbacks fill or shrink the hubs. exitPage, preload, getReactInstance
 * and the low-memory callback end by passing every pooled instance to KrnPageLoadTimeReport
 * through collectAllInstances.
 */
package krn.pool;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.modules.diskcache.MetaDiskCache;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.KrnBundleLoadInfo;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.async.AsyncHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridge.BridgeReporter;

import resolver.BundleIdResolver;

import app.krn.react.KrnHub;


import common.KrnInitCommonParams;

import debug.KrnDebugConfig;

import installed.BundleInfo;

import kds.config2.EnabledSwitchHolder;
import kds.config2.KdsConfig;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import config.ExecutorConfig;
import krnconfig.InstancePoolLogger;
import krnconfig.ReactInstanceConfig;

import loadtime.KrnPageLoadTimeReport;

import logging.KrnLogger;

import app.rn.bridge.BundleManager;

import bundle.BundleMeta;

import tracking.PerfOptStats;

import reflection.DevToolsBridge;

import util.FeatureUtil;

/**
 * Keeps one KrnHub per JsFramework. Every public method except removeDevtoolsAgent,
 * isBundleUpdated and trimPools is synchronized on this pool. The memory callbacks take the same
 * lock, so instance counts and caches are never changed concurrently. In each method, if
 * PatchProxy returns anything other than PatchProxyResult.class, that value replaces the normal
 * result.
 */
public final class ReactInstancePool {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Mutable, but only the REACT hub is ever added here. Lookups for other frameworks return
     * null: getInstances then returns an empty list, destroyInstance, exitPage and preload skip
     * the hub work, and getReactInstance throws.
     */
    @NotNull
    public final Map<JsFramework, KrnHub> pools;

    /**
     * Increments both counters without checking that the instance belongs to a hub. exitPage later
     * decrements activePageCount but never totalPageCount.
     */
    public final synchronized void enterPage(@NotNull KrnReactInstance krnReactInstance) {
        if (PatchProxy.applyVoidOneRefs(krnReactInstance, this, ReactInstancePool.class, "9")) {
            return;
        }
        Intrinsics.checkNotNullParameter(krnReactInstance, "reactInstance");
        krnReactInstance.activePageCount++;
        krnReactInstance.totalPageCount++;
        logInfo(krnReactInstance.getJsFramework(), "enter krn page: " + krnReactInstance);
    }

    /**
     * Never returns null. A missing hub and a null list from the hub both yield an empty list.
     */
    @NotNull
    public final synchronized List<KrnReactInstance> getInstances(@NotNull JsFramework jsFramework) {
        Object applyOneRefs = PatchProxy.applyOneRefs(jsFramework, this, ReactInstancePool.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        KrnHub reactInstanceCache = this.pools.get(jsFramework);
        if (reactInstanceCache == null) {
            return CollectionsKt.emptyList();
        }
        List<KrnReactInstance> instances = reactInstanceCache.getInstances();
        return instances == null ? CollectionsKt.emptyList() : instances;
    }

    /**
     * Not synchronized. exitPage calls it with the instance's bundle id as the agent id, and the
     * devtools manager is reached reflectively by class name.
     */
    public final void removeDevtoolsAgent(String agentId) {
        Object devtoolsManager;
        if (PatchProxy.applyVoidOneRefs(agentId, this, ReactInstancePool.class, "11")) {
            return;
        }
        KrnLogger.log("KdsDevtools: removeDevtoolsAgentIfEnabled: " + agentId);
        // The assignment sits last in the condition, so the reflective lookup runs only after
        // agentId is non-null and devtools are enabled. A null manager also ends the call quietly.
        if (agentId == null || !KrnDebugConfig.getInstance().isDevtoolsEnabled() || (devtoolsManager = DevToolsBridge.invoke("com.kuaishou.krn.debug.devtools.KdsDevtoolsManager", "getInstance")) == null) {
            return;
        }
        DevToolsBridge.invoke(devtoolsManager, "removeAgent", agentId);
    }

    public final synchronized void destroyInstance(@NotNull KrnReactInstance krnReactInstance) {
        if (PatchProxy.applyVoidOneRefs(krnReactInstance, this, ReactInstancePool.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(krnReactInstance, "reactInstance");
        logInfo(krnReactInstance.getJsFramework(), "try destroyedInstance, KrnReactInstance=" + krnReactInstance);
        KrnHub reactInstanceCache = this.pools.get(krnReactInstance.getJsFramework());
        if (reactInstanceCache == null) {
            return;
        }
        // The mask value 2 marks the boolean argument as omitted, so removeInstance uses its
        // declared default rather than the false written here.
        KrnHub.removeInstance$default(reactInstanceCache, krnReactInstance, false, 2, null);
    }

    public final synchronized void collectAllInstances(String trigger) {
        if (PatchProxy.applyVoidOneRefs(trigger, this, ReactInstancePool.class, "18")) {
            return;
        }
        // Flattens every hub's instance list into one list for the load-time report. With no hubs,
        // the report receives an empty list.
        Collection values = this.pools.values();
        // collectionSizeOrDefault returns the size of a Collection, so 10 is only the fallback for
        // non-collections.
        ArrayList instanceLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator poolIterator = values.iterator();
        while (poolIterator.hasNext()) {
            instanceLists.add(((KrnHub) poolIterator.next()).getInstances());
        }
        List<KrnReactInstance> instances = CollectionsKt.flatten(instanceLists);
        KrnPageLoadTimeReport.INSTANCE.collectAllInstances(instances, trigger);
    }

    /**
     * Not synchronized itself, but it takes the pool lock through logInfo. It returns true only
     * when the installed bundle has a strictly higher versionCode than the instance's meta.
     * Example: installed 12 against instance 10 gives true, and 10 against 10 gives false.
     */
    public final boolean isBundleUpdated(KrnReactInstance krnReactInstance) {
        Object applyOneRefs = PatchProxy.applyOneRefs(krnReactInstance, this, ReactInstancePool.class, "12");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The core bundle is never treated as updated, so exitPage with a bundle check leaves its
        // instances to the hub's non-forced removal.
        if (Intrinsics.areEqual(krnReactInstance.getBundleId(), "core")) {
            logInfo(krnReactInstance.getJsFramework(), "bundle id is core");
            return false;
        }
        BundleMeta bundleMeta = krnReactInstance.getBundleMeta();
        if (bundleMeta == null) {
            logInfo(krnReactInstance.getJsFramework(), "bundle meta is null");
            return false;
        }
        // Installed bundles are looked up under a per-framework key together with the bundle id,
        // so the same bundle id under another framework is not compared.
        String frameworkKey = BundleIdResolver.INSTANCE.resolve(krnReactInstance.getJsFramework());
        BundleInfo globalBundleInfo = BundleManager.INSTANCE.getInstalledBundle(frameworkKey, krnReactInstance.getBundleId());
        if (globalBundleInfo == null) {
            logInfo(krnReactInstance.getJsFramework(), "can't find installed bundle");
            return false;
        }
        if (globalBundleInfo.getVersionCode() <= bundleMeta.versionCode) {
            return false;
        }
        logInfo(krnReactInstance.getJsFramework(), "bundle has updated, current: " + globalBundleInfo.getVersionCode() + ", instance: " + bundleMeta.versionCode);
        return true;
    }

    /**
     * The registered callbacks hold a reference to this pool, and no method in this class
     * unregisters them from the context.
     */
    public ReactInstancePool(@NotNull Context context, @NotNull ReactInstanceConfig reactInstanceConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reactInstanceConfig, "config");
        Pair[] pairs = new Pair[1];
        JsFramework jsFramework = JsFramework.REACT;
        pairs[0] = TuplesKt.to(jsFramework, new KrnHub(reactInstanceConfig.minReadyCount, reactInstanceConfig.maxReadyCount, jsFramework));
        this.pools = MapsKt.mutableMapOf(pairs);
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onConfigurationChanged(@NotNull Configuration configuration) {
                if (PatchProxy.applyVoidOneRefs(configuration, this, getClass(), "2")) {
                    return;
                }
                // Only validates the argument; configuration changes leave the pools untouched.
                Intrinsics.checkNotNullParameter(configuration, "newConfig");
            }

            @Override
            public void onLowMemory() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // Runs three steps in order: trimPools drops candidates, the shared init params
                // get a complete-level trim, then what remains is reported. trimPools and
                // collectAllInstances each take the pool lock separately, so other pool calls may
                // interleave between the steps.
                KrnLogger.log("[onLowMemory]try to clean on low memory");
                ReactInstancePool.this.trimPools();
                KrnInitCommonParams.INSTANCE.onTrimMemory(80);
                ReactInstancePool.this.collectAllInstances("onLowMemory");
            }

            @Override
            public void onTrimMemory(int level) {
                // A patched callback skips both the instance loop and the forwarding to the init
                // params.
                if (PatchProxy.applyVoidInt(getClass(), "3", this, level)) {
                    return;
                }
                // TRIM_MEMORY_RUNNING_CRITICAL or TRIM_MEMORY_COMPLETE
                if (level == 15 || level == 80) {
                    ReactInstancePool pool = ReactInstancePool.this;
                    // Takes the same monitor as the synchronized methods, so the hubs' instance
                    // lists cannot change through this pool while they are iterated.
                    synchronized (pool) {
                        // A second PatchProxy check, keyed to the pool class, can replace the
                        // per-instance loop while the lock is held.
                        if (!PatchProxy.applyVoidInt(ReactInstancePool.class, "3", pool, level)) {
                            for (Map.Entry<JsFramework, KrnHub> entry : pool.pools.entrySet()) {
                                Iterator<KrnReactInstance> iterator = entry.getValue().getInstances().iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onTrimMemory(level);
                                }
                            }
                        }
                    }
                }
                // Every level, including the two handled above, is forwarded outside the pool
                // lock.
                KrnInitCommonParams.INSTANCE.onTrimMemory(level);
            }
        });
    }

    /**
     * Balances enterPage. When checkBundleUpdate is false, the cache always receives true as the first release
     * argument. Otherwise it receives true only if the installed bundle is newer than the
     * instance's.
     */
    public final synchronized void exitPage(@NotNull KrnReactInstance krnReactInstance, boolean checkBundleUpdate) {
        if (PatchProxy.applyVoidObjectBoolean(ReactInstancePool.class, "10", this, krnReactInstance, checkBundleUpdate)) {
            return;
        }
        Intrinsics.checkNotNullParameter(krnReactInstance, "reactInstance");
        // The counter is floored at zero, so an exitPage without a matching enterPage does not
        // make it negative.
        int activePages = krnReactInstance.activePageCount;
        if (activePages > 0) {
            krnReactInstance.activePageCount = activePages - 1;
        }
        // getPageCount is read after the decrement. When it reports zero or less, the devtools
        // agent registered under the bundle id is removed.
        if (krnReactInstance.getPageCount() <= 0) {
            removeDevtoolsAgent(krnReactInstance.getBundleId());
        }
        logInfo(krnReactInstance.getJsFramework(), "exit krn page: " + krnReactInstance);
        // isBundleUpdated runs only when checkBundleUpdate is true, so its installed-bundle lookup
        // and logging are skipped otherwise.
        boolean removeAllUnused = !checkBundleUpdate ? true : isBundleUpdated(krnReactInstance);
        KrnHub reactInstanceCache = this.pools.get(krnReactInstance.getJsFramework());
        if (reactInstanceCache != null) {
            // Mask 2 again leaves the second boolean at removeInstances' declared default.
            KrnHub.removeInstances$default(reactInstanceCache, removeAllUnused, false, 2, null);
        }
        // collectAllInstances is also synchronized; Java monitors are reentrant, so calling it
        // while this lock is held does not block.
        collectAllInstances("exitKrnPage");
    }

    /**
     * Synchronized, so any logging from unsynchronized methods such as isBundleUpdated or
     * removeDevtoolsAgent also takes the pool lock briefly.
     */
    public final synchronized void logInfo(JsFramework jsFramework, String message) {
        if (PatchProxy.applyVoidTwoRefs(jsFramework, message, this, ReactInstancePool.class, "19")) {
            return;
        }
        InstancePoolLogger.INSTANCE.log("[" + jsFramework + "] ==> " + message);
    }

    public final synchronized void preload(@Nullable Long startTime, @NotNull JsFramework jsFramework) {
        if (PatchProxy.applyVoidTwoRefs(startTime, jsFramework, this, ReactInstancePool.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        // A skip requested by the manager returns silently. The check below logs the low-power
        // flag even when the debug preload switch is the cause.
        if (KrnManager.getInstance().shouldSkipPreload()) {
            return;
        }
        if (!KrnDebugConfig.getInstance().isPreloadEnabled() || EnabledSwitchHolder.isLowPowerMode()) {
            logInfo(jsFramework, "isLowPowerMode = " + EnabledSwitchHolder.isLowPowerMode());
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        BridgeReporter.Companion reporterCompanion = BridgeReporter.Companion;
        // Unless PatchProxy handles it, the wall-clock start is stored in the shared preload
        // tracker before the hub prepares anything. startTime itself may be null and is passed to
        // the hub unchanged.
        if (!PatchProxy.applyVoidLong(BridgeReporter.class, "14", null, currentTimeMillis)) {
            BridgeReporter.preloadTracker.setPreloadStartTime(currentTimeMillis);
        }
        KrnHub reactInstanceCache = this.pools.get(jsFramework);
        if (reactInstanceCache != null) {
            reactInstanceCache.prepareInstance(startTime);
        }
        collectAllInstances("preload " + jsFramework);
    }

    @NotNull
    public final KrnReactInstance getReactInstance(@NotNull ReactInstanceParams reactInstanceParams, @NotNull final LoadingStateTrack loadingStateTrack, boolean reportLoadMonitor) {
        // The whole call holds the pool lock, including instance creation and scheduling of
        // follow-up preload tasks.
        synchronized (this) {
            Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(ReactInstancePool.class, "5", this, reactInstanceParams, loadingStateTrack, reportLoadMonitor);
            if (applyObjectObjectBoolean != PatchProxyResult.class) {
                return (KrnReactInstance) applyObjectObjectBoolean;
            }
            Intrinsics.checkNotNullParameter(reactInstanceParams, "reactInstanceParams");
            Intrinsics.checkNotNullParameter(loadingStateTrack, "track");
            Objects.requireNonNull(loadingStateTrack);
            // Stamps when the request began into the load info unless PatchProxy handles either
            // step. requireNonNull makes a missing loadInfo throw before any instance work starts.
            if (!PatchProxy.applyVoid(loadingStateTrack, LoadingStateTrack.class, "5")) {
                KrnBundleLoadInfo loadInfo = loadingStateTrack.loadInfo;
                Objects.requireNonNull(loadInfo);
                if (!PatchProxy.applyVoid(loadInfo, KrnBundleLoadInfo.class, "31")) {
                    loadInfo.getInstanceStartTime = System.currentTimeMillis();
                }
            }
            KrnHub reactInstanceCache = this.pools.get(reactInstanceParams.getJsFramework());
            // Unlike the other lookups, a missing hub throws here, so frameworks without a hub
            // cannot be served.
            Intrinsics.checkNotNull(reactInstanceCache);
            KrnReactInstance krnReactInstance = null;
            if (reactInstanceParams.usedPreloadEngine) {
                krnReactInstance = reactInstanceCache.getCandidate(reactInstanceParams);
            }
            // Stamped before the branch, so for a new instance this time excludes how long
            // createReactInstance takes below.
            loadingStateTrack.setInstanceReadyTime(System.currentTimeMillis());
            if (krnReactInstance != null) {
                // The meta disk cache is attached only to reused candidates, and only when the
                // bundle has a code-cache config. The track is marked enabled even if the
                // candidate has no catalyst instance to receive the cache.
                if (KdsConfig.isMetaDiskCacheEnabled()) {
                    KrnCodeCachePathManager.CacheConfig codeCacheInfo = KrnCodeCachePathManager.getInstance().getCacheConfig(reactInstanceParams.getBundleId());
                    if (codeCacheInfo != null) {
                        MetaDiskCache metaDiskCache = MetaDiskCache.open(null, codeCacheInfo.metaDiskCachePath, loadingStateTrack, codeCacheInfo.maxCacheSize);
                        CatalystInstance catalystInstance = krnReactInstance.getCatalystInstance();
                        if (catalystInstance != null) {
                            catalystInstance.setMetaDiskCache(metaDiskCache);
                        }
                        loadingStateTrack.setMetaDiskCacheEnabled(Boolean.TRUE);
                    }
                }
                loadingStateTrack.setUsePreloadEngine(1);
                Object asyncPreloadEnabled = PatchProxy.apply(null, KdsConfig.class, "52");
                // Starts a replacement preload immediately when async preload is on and the hub
                // now reports zero core instances.
                if ((Boolean) (asyncPreloadEnabled == PatchProxyResult.class ? KdsConfig.preloadAsyncEnabled.getValue() : asyncPreloadEnabled) && reactInstanceCache.countCoreInstances() == 0) {
                    FeatureUtil.execute(new ImmediatePreloadTask(this));
                    KrnLogger.log("[perfOpt] readyInstanceCount.size <= 0, then tryAyncPreload-Async.execute");
                }
                Object delayedPreloadEnabled = PatchProxy.apply(null, KdsConfig.class, "51");
                // Independent of the immediate task, so one reuse can trigger both an immediate
                // and a delayed preload. The delay comes from config and is passed unchanged to
                // executeDelayed.
                if ((Boolean) (delayedPreloadEnabled == PatchProxyResult.class ? KdsConfig.preloadDelayedEnabled.getValue() : delayedPreloadEnabled)) {
                    Object delayTime = PatchProxy.apply(null, KdsConfig.class, "53");
                    long longValue = ((Number) (delayTime == PatchProxyResult.class ? KdsConfig.preloadDelayTimeMs.getValue() : delayTime)).longValue();
                    KrnLogger.log("[perfOpt] tryAyncPreload-Async.execute, delayTime is " + longValue);
                    FeatureUtil.executeDelayed(new PreloadTask(this), longValue);
                }
            } else {
                loadingStateTrack.setUsePreloadEngine(0);
                // Records how many instances the hub already held when a new one had to be built;
                // this is done only while perf stats are enabled.
                if (PerfOptStats.enabled) {
                    int size = reactInstanceCache.getInstances().size();
                    if (!PatchProxy.applyVoidInt(LoadingStateTrack.class, "68", loadingStateTrack, size)) {
                        loadingStateTrack.loadInfo.allInstanceCount = size;
                    }
                }
                String instanceId = reactInstanceParams.getInstanceId();
                String bundleId = reactInstanceParams.getBundleId();
                ExecutorConfig executorConfig = reactInstanceParams.loadConfig;
                boolean asyncCreate;
                // Normal business bundles always pass asyncCreate true. Other load types follow
                // the preloadEnabled config, so with that flag false a non-business load passes
                // false.
                if (loadingStateTrack.getLoadType() != LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE) {
                    Lazy delegate = KdsConfig.cacheDelegate;
                    Object enabled = PatchProxy.apply(null, KdsConfig.class, "57");
                    asyncCreate = (Boolean) (enabled == PatchProxyResult.class ? KdsConfig.preloadEnabled.getValue() : enabled);
                } else {
                    asyncCreate = true;
                }
                krnReactInstance = reactInstanceCache.createReactInstance(instanceId, bundleId, executorConfig, loadingStateTrack, asyncCreate, reportLoadMonitor, reactInstanceParams.loadFromCache, reactInstanceParams.isForceShareEngine());
                KrnReactInstance.InstanceType type = reactInstanceParams.getInstanceType();
                Objects.requireNonNull(krnReactInstance);
                // Only new instances receive the requested type; a reused candidate keeps the type
                // it already had.
                if (!PatchProxy.applyVoidOneRefs(type, krnReactInstance, KrnReactInstance.class, "2")) {
                    Intrinsics.checkNotNullParameter(type, "<set-?>");
                    krnReactInstance.instanceType = type;
                }
            }
            // Both paths converge here. The track receives the engine state and reuse flag, then
            // becomes a marker listener and the manager's loadTrack, so later load events are
            // recorded against it.
            CatalystInstance instanceCatalyst = krnReactInstance.getCatalystInstance();
            if (instanceCatalyst != null) {
                instanceCatalyst.setReportLoadMonitor(reportLoadMonitor);
            }
            loadingStateTrack.setEngineState(krnReactInstance.getReactInstanceManager().getEngineState());
            boolean reused = krnReactInstance.getReactInstanceManager().getAndSetReused();
            // hasReusedEngine is set to 1 only when the manager reports reuse; nothing here resets
            // it to 0.
            if (!PatchProxy.applyVoidBoolean(LoadingStateTrack.class, "7", loadingStateTrack, reused) && reused) {
                loadingStateTrack.loadInfo.hasReusedEngine = 1;
            }
            ReactMarker.addDirectionalMarkerListener(loadingStateTrack);
            krnReactInstance.getReactInstanceManager().loadTrack = loadingStateTrack;
            MetaDiskCache metaDiskCache = krnReactInstance.getReactInstanceManager().metaDiskCache;
            if (metaDiskCache != null) {
                // The track is assigned while holding the cache's own monitor, so it is ordered
                // with other code that synchronizes on the same cache.
                synchronized (metaDiskCache) {
                    metaDiskCache.loadingStateTrack = loadingStateTrack;
                }
            }
            collectAllInstances("getReactInstance");
            return krnReactInstance;
        }
    }

    public final void trimPools() {
        if (PatchProxy.applyVoid(this, ReactInstancePool.class, "20")) {
            return;
        }
        synchronized (this) {
            // Not declared synchronized, but it locks the pool before touching any hub, so
            // onLowMemory can call it from the callbacks thread. Every hub removes its candidates
            // with the flags true and false.
            if (!PatchProxy.applyVoidBoolean(ReactInstancePool.class, "1", this, false)) {
                for (Map.Entry<JsFramework, KrnHub> entry : this.pools.entrySet()) {
                    entry.getValue().removeCandidates(true, false);
                }
            }
        }
    }

    /**
     * The scheduling time is captured on the calling thread and passed with delaySeconds. Any delay is
     * therefore measured from this call, not from when the task starts.
     */
    public final synchronized void scheduleCleanup(long delaySeconds) {
        if (PatchProxy.applyVoidLong(ReactInstancePool.class, "6", this, delaySeconds)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The task receives the pool itself and is only submitted; this method does not wait for
        // it to run.
        AsyncHelper.submit(new ServiceHolder(delaySeconds, currentTimeMillis, this));
    }

    /**
     * Holds no state; the static field is built through the marker constructor, which ignores its
     * argument.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
