/*
 * Keeps the pool of KrnReactInstance objects for one JsFramework and decides which instance serves
 * a request. prepareInstance warms "core" instances up to maxCoreInstanceCount, choosing a V8 lite
 * or V8 JIT executor. getCandidate first tries an instance sharing the engine by instance id, then
 * a preloaded one keyed by bundle id, then the most advanced core instance, and renames whichever
 * it returns. createReactInstance builds or reuses instances and registers InstanceCreateCallback
 * on each new one. removeCandidates and removeV8LiteInstances prune the pool through
 * removeInstance. addInstance and removeInstance change the instances list while holding the hub's
 * monitor, and createReactInstance calls findGroupId under that same monitor; nextGroupId and
 * firstAdd are static and shared by every hub. Most methods first offer the call to PatchProxy and
 * return its value whenever that value is not PatchProxyResult.class.
 */
package app.krn.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.instance.BaseJsExecutorType;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceUtils;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kuaishou.krn.model.KrnBundleLoadInfo;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kuaishou.krn.instance.KrnReactInstance.BundleInfo;
import resolver.BundleIdResolver;
import bundleload.BundleInfoFactory;
import collections.CollectionUtils;
import collections.ListUtils;
import comparisons.ComparatorUtils;
import kds.config2.KdsConfig;
import kds.config2.WhiteListChecker;
import debug.KrnDebugConfig;
import devserver.DevServerInfo;
import config.ExecutorConfig;
import engine.InstanceLogger;
import engine.ShareEngineMatcher;
import env.KrnRuntime;
import logging.KrnLogger;
import offlinecache.BundleCacheService;
import krn.pool.ReactInstanceParams;
import perflog.PerfReporter;
import util.FeatureUtil;
import v8.V8LibraryLoader;

public final class KrnHub {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Group ids handed out by findGroupId start here and grow across every hub, because the
     * counter is static. findGroupId returns 0 when runtime sharing is off, and this counter
     * starts above that.
     */
    public static int nextGroupId = 2;
    /**
     * Cleared by the first addInstance call on any hub and read through Companion.isFirstAdd.
     */
    public static boolean firstAdd = true;
    /**
     * Limit checked by prepareInstance against the number of entries whose id is "core", whatever
     * their state.
     */
    public final int maxCoreInstanceCount;
    /**
     * Used by getUnusedInstancesToRemove as a threshold on both the total list size and the unused
     * count, and as the number of unused instances left in place.
     */
    public final int maxUnusedDirtyInstanceCount;
    @NotNull
    public final JsFramework jsFramework;
    @NotNull
    public final CopyOnWriteArrayList<KrnReactInstance> instances;
    @NotNull
    public final LinkedList<Integer> lruGroupIds;

    /**
     * Returns the live list itself rather than a copy, so callers see later adds and removals.
     */
    @NotNull
    public final synchronized List<KrnReactInstance> getInstances() {
        return instances;
    }

    /**
     * Counts entries whose id is exactly "core" in any state, ERROR included. An instance renamed
     * by getCandidate no longer counts.
     */
    public final synchronized int countCoreInstances() {
        Object apply = PatchProxy.apply(this, KrnHub.class, "12");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        CopyOnWriteArrayList<KrnReactInstance> items = instances;
        int count = 0;
        if (!(items instanceof Collection) || !items.isEmpty()) {
            Iterator<KrnReactInstance> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (Objects.equals(iterator.next().getInstanceId(), "core")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Not synchronized itself; removeCandidates calls it while holding the hub monitor. It returns
     * empty when the hub holds no more than maxUnusedDirtyInstanceCount instances, since the
     * unused ones cannot then exceed the limit.
     */
    public final List<KrnReactInstance> getUnusedInstancesToRemove() {
        Object apply = PatchProxy.apply(this, KrnHub.class, "28");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        if (instances.size() <= maxUnusedDirtyInstanceCount) {
            return CollectionUtils.emptyList();
        }
        ArrayList<KrnReactInstance> unused = new ArrayList<>();
        for (KrnReactInstance instance : instances) {
            Object result;
            boolean isUnused;
            // Each instance is tested with KrnInstanceUtils.isUnused in non-strict mode, unless
            // PatchProxy supplies the answer.
            if (PatchProxy.isSupport(KrnInstanceUtils.class) && (result = PatchProxy.applyFourRefs(instance,
                    Boolean.FALSE, 1, null, null, KrnInstanceUtils.class, "5")) != PatchProxyResult.class) {
                isUnused = (Boolean) result;
            } else {
                isUnused = KrnInstanceUtils.isUnused(instance, false);
            }
            if (isUnused) {
                unused.add(instance);
            }
        }
        log("found " + unused.size() + " unused react instance. (maxUnusedDirtyInstanceCount=" + maxUnusedDirtyInstanceCount + ")");
        // With a limit of 2, two unused instances give an empty result. With five, the list is
        // ordered by LastUsedComparator and the count handed to take is 5 - 2 = 3.
        if (unused.size() <= maxUnusedDirtyInstanceCount) {
            return CollectionUtils.emptyList();
        }
        // keep the most recently used ones, drop the rest
        return ListUtils.take(ListUtils.sortedWith(unused, new LastUsedComparator<>()), unused.size() - maxUnusedDirtyInstanceCount);
    }

    /**
     * Removes READY core instances that do not run a V8 JIT executor, but only when at least one
     * READY core instance does. Without such a JIT instance nothing is removed, so lite instances
     * stay until a later call finds one.
     */
    public final synchronized void removeV8LiteInstances() {
        if (PatchProxy.applyVoid(this, KrnHub.class, "11")) {
            return;
        }
        log("try to remove V8_Lite");
        ArrayList<KrnReactInstance> readyCoreInstances = new ArrayList<>();
        for (KrnReactInstance instance : instances) {
            if (Objects.equals(instance.getInstanceId(), "core") && instance.getState() == KrnReactInstanceState.READY) {
                readyCoreInstances.add(instance);
            }
        }
        ArrayList<KrnReactInstance> jitInstances = new ArrayList<>(2);
        ArrayList<KrnReactInstance> liteInstances = new ArrayList<>(2);
        for (KrnReactInstance instance : readyCoreInstances) {
            CatalystInstance catalystInstance = instance.getCatalystInstance();
            // A missing catalyst instance or executor leaves type null, which puts the instance in
            // the lite group.
            JavaScriptExecutor.Type type = null;
            JavaScriptExecutor jsExecutor = catalystInstance == null ? null : catalystInstance.getJsExecutor();
            if (jsExecutor != null) {
                type = jsExecutor.getType();
            }
            // Both V8 and NEW_V8 count as JIT here.
            if (type == JavaScriptExecutor.Type.V8 || type == JavaScriptExecutor.Type.NEW_V8) {
                jitInstances.add(instance);
            } else {
                liteInstances.add(instance);
            }
        }
        if (jitInstances.size() >= 1) {
            log("try to remove V8_Lite and v8_jit count >= 1");
            for (KrnReactInstance instance : liteInstances) {
                log("start removeV8Lite");
                // Passing true makes removeInstance schedule the destroy after
                // KdsConfig.removeInstanceDelay instead of destroying at once.
                removeInstance(instance, true);
            }
        }
    }

    public final void log(String message) {
        if (PatchProxy.applyVoidOneRefs(message, this, KrnHub.class, "32")) {
            return;
        }
        InstanceLogger.INSTANCE.log(jsFramework, message);
    }

    /**
     * Adding an instance that is already present leaves the list unchanged, but firstAdd is still
     * cleared.
     */
    public final synchronized void addInstance(KrnReactInstance krnReactInstance) {
        if (PatchProxy.applyVoidOneRefs(krnReactInstance, this, KrnHub.class, "29")) {
            return;
        }
        if (!instances.contains(krnReactInstance)) {
            instances.add(krnReactInstance);
            log("add react instance to cache: " + krnReactInstance);
        }
        if (firstAdd) {
            firstAdd = false;
        }
    }

    /**
     * Looks up the installed bundle for the requested bundle id through BundleCacheService and
     * converts it to BundleInfo, or uses null when none is found. It then tries
     * findShareEngineInstance before findPreloadedInstance. It returns null when the debug config
     * disables the instance cache.
     */
    @Nullable
    public final synchronized KrnReactInstance getCandidate(@NotNull ReactInstanceParams reactInstanceParams) {
        Object applyOneRefs = PatchProxy.applyOneRefs(reactInstanceParams, this, KrnHub.class, "14");
        if (applyOneRefs != PatchProxyResult.class) {
            return (KrnReactInstance) applyOneRefs;
        }
        log("getCandidate: " + reactInstanceParams);
        if (KrnDebugConfig.getInstance().isInstanceCacheDisabled()) {
            return null;
        }
        String source = BundleIdResolver.INSTANCE.resolve(reactInstanceParams.getJsFramework());
        installed.BundleInfo cachedBundle = BundleCacheService.INSTANCE.find(source, reactInstanceParams.getBundleId());
        BundleInfo bundleInfo = cachedBundle != null ? BundleInfoFactory.create(cachedBundle) : null;
        KrnReactInstance candidate = findShareEngineInstance(reactInstanceParams, bundleInfo);
        if (candidate == null) {
            candidate = findPreloadedInstance(reactInstanceParams, bundleInfo);
        }
        // The chosen instance takes the requested instance id and its unused flag is cleared, so
        // it drops out of the "core" count and out of the preload and fallback lookups.
        if (candidate != null) {
            candidate.setInstanceId(reactInstanceParams.getInstanceId());
            candidate.setUnused(false);
        }
        return candidate;
    }

    /**
     * True if the debug config, the manager settings or forceShareEngine asks for a shared engine;
     * PatchProxy can override the answer.
     */
    public final boolean isSharedEngineEnabled(boolean forceShareEngine) {
        Object booleanRefs = PatchProxy.applyBoolean(KrnHub.class, "5", this, forceShareEngine);
        return booleanRefs != PatchProxyResult.class ? (Boolean) booleanRefs
                : KrnDebugConfig.getInstance().isShareEngineEnabled() || KrnManager.getInstance().getSettings().isShareEngineEnabled() || forceShareEngine;
    }

    /**
     * Returns 0 when the shared bundle groups are empty, when the whitelist does not enable
     * sharing for all, or when the max shared runtime number is 0. Otherwise it returns an id from
     * the rotation below.
     */
    public final int findGroupId(String instanceId) {
        Object applyOneRefs = PatchProxy.applyOneRefs(instanceId, this, KrnHub.class, "35");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        if (KdsConfig.getShareRuntimeBundleGroups().isEmpty()) {
            KrnLogger.log("findGroupId return 0: sharedRuntimeBundleGroups is empty");
            return 0;
        } else if (!WhiteListChecker.hasWhateverEnableAll()) {
            KrnLogger.log("findGroupId return 0: runtime is not shared for all instances");
            return 0;
        } else if (KdsConfig.getMaxSharedRuntimeNum() == 0) {
            KrnLogger.log("findGroupId return 0: maxSharedRuntimeNum is 0");
            return 0;
        } else {
            // hand out new group ids until the limit is reached, then reuse the least recently used one
            int groupId;
            // With a max of 2 on a fresh hub and no other hub taking ids, the first two calls
            // yield 2 and 3. The third call pops 2 off the head and re-appends it, leaving [3, 2].
            if (lruGroupIds.size() < KdsConfig.getMaxSharedRuntimeNum()) {
                // The counter is static and shared by every hub, so it is locked on the class
                // rather than on this hub.
                synchronized (KrnHub.class) {
                    groupId = nextGroupId;
                    nextGroupId = groupId + 1;
                }
            } else {
                groupId = lruGroupIds.pop();
            }
            lruGroupIds.offer(groupId);
            KrnLogger.log("findGroupId " + instanceId + " " + groupId);
            return groupId;
        }
    }

    /**
     * A non-null startTime is passed to createCoreInstance for load tracking; null skips that
     * tracking.
     */
    public final synchronized void prepareInstance(@Nullable Long startTime) {
        if (PatchProxy.applyVoidOneRefs(startTime, this, KrnHub.class, "9")) {
            return;
        }
        log("try to prepare react instance");
        // The limit is checked once, before either of the creations below.
        int countCoreInstances = countCoreInstances();
        if (countCoreInstances >= maxCoreInstanceCount) {
            log("ready instance's count is " + countCoreInstances + ", not less than " + maxCoreInstanceCount);
            return;
        }
        KrnRuntime runtime = KrnRuntime.INSTANCE;
        // Lite mode applies when the V8 switch is on but the V8 library is not yet loaded.
        boolean v8LiteMode = runtime.getConfig().getV8Switch().isEnabled() && !runtime.getConfig().getV8Loader().isLoaded();
        if (v8LiteMode) {
            log("v8Library is not Ready and start prepare V8_LITE");
            // Passing true makes createCoreInstance attach a PreloadCallback, which calls into
            // lite-instance removal once this instance's context is initialized.
            createCoreInstance(startTime, new ExecutorConfig(BaseJsExecutorType.Type.V8_LITE, false), true);
            Object blockResult = PatchProxy.apply(null, KdsConfig.class, "19");
            // When blocking is configured, no JIT instance is created here. The library load is
            // subscribed with V8JitPrepareConsumer and PrepareErrorConsumer, a throw while
            // subscribing is only logged, and the method returns.
            if ((Boolean) (blockResult == PatchProxyResult.class ? KdsConfig.needBlockBeforePrepareV8.getValue() : blockResult)) {
                log("needBlockBeforePrepareV8 is true and start prepare v8Library");
                try {
                    V8LibraryLoader.INSTANCE.load(LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE).subscribe(new V8JitPrepareConsumer(this, startTime), new PrepareErrorConsumer(this));
                } catch (Throwable error) {
                    log("needBlockBeforePrepareV8 is true and prepare v8Library failed");
                }
                return;
            }
        }
        log("v8Library is Ready and start prepare V8_JIT");
        // Reached when lite mode does not apply, or when it applies without blocking. In the
        // second case the JIT instance is created right after the lite one, and it also receives
        // v8LiteMode true and so gets its own PreloadCallback.
        createCoreInstance(startTime, new ExecutorConfig(BaseJsExecutorType.Type.V8_JIT, false), v8LiteMode);
    }

    /**
     * With removeAllUnused true, every instance that isUnused accepts under strictCheck is
     * removed, along with inactive ones. With false, inactive ones are removed plus the unused
     * ones beyond maxUnusedDirtyInstanceCount. The HashSet drops instances found by both lists.
     */
    public final synchronized void removeCandidates(boolean removeAllUnused, boolean strictCheck) {
        if (PatchProxy.applyVoidBooleanBoolean(KrnHub.class, "24", this, removeAllUnused, strictCheck)) {
            return;
        }
        HashSet<KrnReactInstance> hashSet = new HashSet<>();
        hashSet.addAll(collectRemovable(removeAllUnused, strictCheck));
        if (!removeAllUnused) {
            hashSet.addAll(getUnusedInstancesToRemove());
        }
        Iterator<KrnReactInstance> it = hashSet.iterator();
        while (it.hasNext()) {
            // Mask 2 forces delayDestroy false, so each candidate is destroyed at once.
            removeInstance$default(this, it.next(), false, 2, null);
        }
    }

    /**
     * The instance leaves the list before it is destroyed, so lookups that run after this point no
     * longer find it, even while a delayed destroy is pending.
     */
    public final void removeInstance(@NotNull KrnReactInstance krnReactInstance, boolean delayDestroy) {
        synchronized (this) {
            if (!PatchProxy.applyVoidObjectBoolean(KrnHub.class, "30", this, krnReactInstance, delayDestroy)) {
                log("remove instance: " + krnReactInstance);
                // When the debug config enables remove reporting, InstanceInfoToastTask is run for
                // the removed instance.
                if (!PatchProxy.applyVoidOneRefs(krnReactInstance, this, KrnHub.class, "33") && KrnDebugConfig.getInstance().isRemoveReportEnabled()) {
                    FeatureUtil.execute(new InstanceInfoToastTask(krnReactInstance));
                }
                instances.remove(krnReactInstance);
                if (delayDestroy) {
                    DelayedDestroyTask destroyTask = new DelayedDestroyTask(krnReactInstance);
                    // The delay comes from KdsConfig.removeInstanceDelay unless PatchProxy
                    // supplies one.
                    Object delay = PatchProxy.apply(null, KdsConfig.class, "24");
                    FeatureUtil.executeDelayed(destroyTask, ((Number) (delay == PatchProxyResult.class ? KdsConfig.removeInstanceDelay.getValue() : delay)).longValue());
                } else {
                    KrnInstanceUtils.destroy(krnReactInstance);
                }
            }
        }
    }

    /**
     * Called from removeCandidates under the hub monitor.
     */
    public final List<KrnReactInstance> collectRemovable(boolean removeAllUnused, boolean strictCheck) {
        Object applyBooleanBoolean = PatchProxy.applyBooleanBoolean(KrnHub.class, "26", this, removeAllUnused, strictCheck);
        if (applyBooleanBoolean != PatchProxyResult.class) {
            return (List) applyBooleanBoolean;
        }
        ArrayList<KrnReactInstance> removable = new ArrayList<>();
        for (KrnReactInstance instance : instances) {
            Object result = PatchProxy.applyOneRefs(instance, null, KrnInstanceUtils.class, "3");
            boolean inactive;
            if (result != PatchProxyResult.class) {
                // States before READY in enum order are not treated as inactive, so instances
                // still starting up are kept.
                inactive = (Boolean) result;
            } else if (instance.getState().compareTo(KrnReactInstanceState.READY) >= 0) {
                // a ready instance whose context lost its catalyst instance is dead
                ReactContext context = instance.getReactInstanceManager().getCurrentReactContext();
                inactive = context == null || !context.hasActiveCatalystInstance();
            } else {
                inactive = false;
            }
            // && binds tighter than ||. An inactive instance is always collected; an active one is
            // collected only when removeAllUnused is true and isUnused agrees under strictCheck.
            if (inactive || removeAllUnused && KrnInstanceUtils.isUnused(instance, strictCheck)) {
                removable.add(instance);
            }
        }
        return removable;
    }

    /**
     * Gated by ShareEngineMatcher. Among non-ERROR instances whose id equals the requested
     * instance id, it picks one with a comparator over InstanceKeySelector, then
     * VersionCodeSelector. The pick is rejected if it is destroyed.
     */
    public final KrnReactInstance findShareEngineInstance(ReactInstanceParams reactInstanceParams, BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(reactInstanceParams, bundleInfo, this, KrnHub.class, "15");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (KrnReactInstance) applyTwoRefs;
        }
        if (!ShareEngineMatcher.INSTANCE.matches(reactInstanceParams, bundleInfo)) {
            return null;
        }
        log("try to share engine");
        String instanceId = reactInstanceParams.getInstanceId();
        Object cached = PatchProxy.applyOneRefs(instanceId, this, KrnHub.class, "16");
        boolean versionMatched = true;
        KrnReactInstance shared;
        if (cached != PatchProxyResult.class) {
            shared = (KrnReactInstance) cached;
        } else {
            ArrayList<KrnReactInstance> matching = new ArrayList<>();
            for (KrnReactInstance item : instances) {
                if (Objects.equals(item.getInstanceId(), instanceId) && item.getState() != KrnReactInstanceState.ERROR) {
                    matching.add(item);
                }
            }
            shared = ListUtils.pickWith(matching, ComparatorUtils.compareBy(InstanceKeySelector.INSTANCE, VersionCodeSelector.INSTANCE));
        }
        if (shared == null || shared.destroyed) {
            return null;
        }
        // The version check runs only when bundle cache is disabled. A null current bundleInfo
        // passes; otherwise the shared instance must carry bundle info with an equal versionCode.
        // For example, current 12 against instance 11 logs "current:12, instance:11" and returns
        // null.
        if (!reactInstanceParams.getEnableBundleCache()) {
            Object checked = PatchProxy.applyTwoRefs(bundleInfo, shared, this, KrnHub.class, "17");
            if (checked != PatchProxyResult.class) {
                versionMatched = (Boolean) checked;
            } else if (bundleInfo != null) {
                BundleInfo instanceBundle = shared.getBundleInfo();
                if (instanceBundle == null || bundleInfo.versionCode != instanceBundle.versionCode) {
                    versionMatched = false;
                }
            }
            if (!versionMatched) {
                StringBuilder sb = new StringBuilder();
                sb.append("check bundle version failed, current:");
                sb.append(bundleInfo != null ? Integer.valueOf(bundleInfo.versionCode) : null);
                sb.append(", instance:");
                BundleInfo instanceBundle = shared.getBundleInfo();
                sb.append(instanceBundle != null ? Integer.valueOf(instanceBundle.versionCode) : null);
                log(sb.toString());
                return null;
            }
        }
        log("found the share engine instance: " + shared);
        return shared;
    }

    /**
     * Tries a preloaded instance first, then falls back to the core instance with the most
     * advanced state. Not synchronized itself; getCandidate calls it under the hub monitor.
     */
    public final KrnReactInstance findPreloadedInstance(ReactInstanceParams reactInstanceParams, BundleInfo bundleInfo) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(reactInstanceParams, bundleInfo, this, KrnHub.class, "18");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (KrnReactInstance) applyTwoRefs;
        }
        Object applyTwoRefs2 = PatchProxy.applyTwoRefs(reactInstanceParams, bundleInfo, this, KrnHub.class, "19");
        BundleInfo cachedBundleInfo = null;
        KrnReactInstance preloaded;
        if (applyTwoRefs2 != PatchProxyResult.class) {
            preloaded = (KrnReactInstance) applyTwoRefs2;
        } else if (KdsConfig.isPreloadEnabled()) {
            preloaded = null;
            for (KrnReactInstance item : instances) {
                // A preloaded instance is matched by its id equalling the requested bundle id, and
                // the first match wins. CODE_CACHE instances are skipped when the runtime config
                // asks for it.
                if (item.isPreloaded() && Objects.equals(item.getInstanceId(), reactInstanceParams.getBundleId())
                        && (!KrnRuntime.INSTANCE.getConfig().skipCodeCacheInstances() || item.getInstanceType() != KrnReactInstance.InstanceType.CODE_CACHE)) {
                    preloaded = item;
                    break;
                }
            }
            if ((preloaded != null ? preloaded.getBundleInfo() : null) != null) {
                BundleInfo preloadBundle = preloaded.getBundleInfo();
                Object minVersionCheck = PatchProxy.applyTwoRefs(reactInstanceParams, preloadBundle, this, KrnHub.class, "21");
                // Two checks must both pass: versionCode at least minBundleVersion, and equal to
                // the installed bundle's versionCode. With minBundleVersion 5 and a preload at 7
                // the first check passes, but a null current bundleInfo or a current versionCode
                // of 8 still rejects it.
                if (minVersionCheck != PatchProxyResult.class ? !((Boolean) minVersionCheck)
                        : preloadBundle == null || preloadBundle.versionCode < reactInstanceParams.minBundleVersion) {
                    log("check min bundle version failed, " + preloadBundle);
                    preloaded = null;
                } else if (!(bundleInfo != null && preloadBundle.versionCode == bundleInfo.versionCode)) {
                    log("versionCode is different, preload:" + preloadBundle.versionCode + ", current:" + bundleInfo);
                    preloaded = null;
                }
            } else {
                log("preload bundle is null");
                preloaded = null;
            }
            // The rename happens only after the version checks above accept the instance.
            if (preloaded != null) {
                preloaded.setInstanceId(reactInstanceParams.getInstanceId());
            }
        } else {
            log("preload is disabled");
            preloaded = null;
        }
        if (preloaded != null) {
            log("found the preloaded react instance: " + reactInstanceParams.getInstanceId() + ", " + preloaded);
            return preloaded;
        }
        Object apply = PatchProxy.apply(this, KrnHub.class, "20");
        KrnReactInstance ready;
        if (apply != PatchProxyResult.class) {
            ready = (KrnReactInstance) apply;
        } else {
            // Fallback candidates are core instances not in the ERROR state.
            ArrayList<KrnReactInstance> coreInstances = new ArrayList<>();
            for (KrnReactInstance item : instances) {
                if (Objects.equals(item.getInstanceId(), "core") && item.getState() != KrnReactInstanceState.ERROR) {
                    coreInstances.add(item);
                }
            }
            // pick the core instance with the most advanced state
            Iterator<KrnReactInstance> iterator = coreInstances.iterator();
            if (!iterator.hasNext()) {
                ready = null;
            } else {
                ready = iterator.next();
                KrnReactInstanceState bestState = ready.getState();
                while (iterator.hasNext()) {
                    KrnReactInstance next = iterator.next();
                    KrnReactInstanceState state = next.getState();
                    // Only a strictly later state replaces the pick, so among equal states the
                    // earliest in the list is kept.
                    if (bestState.compareTo(state) < 0) {
                        ready = next;
                        bestState = state;
                    }
                }
            }
        }
        if (ready == null) {
            return null;
        }
        // A PRELOAD_BUSINESS request accepts the fallback only when its state is exactly READY.
        if (reactInstanceParams.getInstanceType() == KrnReactInstance.InstanceType.PRELOAD_BUSINESS && ready.getState() != KrnReactInstanceState.READY) {
            return null;
        }
        log("found the ready react instance: " + ready);
        String instanceId = reactInstanceParams.getInstanceId();
        // With bundle cache enabled, the first instance that already holds the requested instance
        // id and has bundle info lends that info to the fallback instance.
        boolean bundleCacheEnabled = reactInstanceParams.getEnableBundleCache();
        Object cacheResult = PatchProxy.applyObjectBoolean(KrnHub.class, "22", this, instanceId, bundleCacheEnabled);
        if (cacheResult != PatchProxyResult.class) {
            cachedBundleInfo = (BundleInfo) cacheResult;
        } else if (!bundleCacheEnabled) {
            log("bundle cache is disabled");
        } else {
            Object stackResult = PatchProxy.applyOneRefs(instanceId, this, KrnHub.class, "23");
            KrnReactInstance owner;
            if (stackResult == PatchProxyResult.class) {
                owner = null;
                for (KrnReactInstance item : instances) {
                    if (Objects.equals(item.getInstanceId(), instanceId) && item.getBundleInfo() != null) {
                        owner = item;
                        break;
                    }
                }
            } else {
                owner = (KrnReactInstance) stackResult;
            }
            if (owner == null) {
                log("did not found instance in stack");
            } else {
                log("found bundle cache: " + owner.getBundleInfo());
                cachedBundleInfo = owner.getBundleInfo();
            }
        }
        // A null cachedBundleInfo leaves the instance's own bundle info unchanged.
        if (cachedBundleInfo != null) {
            ready.setBundleInfo(cachedBundleInfo);
        }
        return ready;
    }

    /**
     * Both lists start empty, and the two limits stay fixed for the hub's lifetime.
     */
    public KrnHub(int maxCoreInstanceCount, int maxUnusedDirtyInstanceCount, @NotNull JsFramework jsFramework) {
        this.maxCoreInstanceCount = maxCoreInstanceCount;
        this.maxUnusedDirtyInstanceCount = maxUnusedDirtyInstanceCount;
        this.jsFramework = jsFramework;
        this.instances = new CopyOnWriteArrayList<>();
        this.lruGroupIds = new LinkedList<>();
    }

    /**
     * Creates an instance whose instance id and bundle id are both "core". A non-null startTime
     * yields a PRE_BASIC_BUNDLE LoadingStateTrack that stores it as sdkStartTime and carries the
     * framework's bundle id; null means no tracking.
     */
    public final void createCoreInstance(Long startTime, ExecutorConfig executorConfig, boolean v8LiteMode) {
        synchronized (this) {
            if (!PatchProxy.applyVoidObjectObjectBoolean(KrnHub.class, "10", this, startTime, executorConfig, v8LiteMode)) {
                LoadingStateTrack loadingStateTrack;
                if (startTime != null) {
                    loadingStateTrack = new LoadingStateTrack(LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE);
                    long startMillis = startTime;
                    if (!PatchProxy.applyVoidLong(LoadingStateTrack.class, "3", loadingStateTrack, startMillis)) {
                        KrnBundleLoadInfo loadInfo = loadingStateTrack.loadInfo;
                        if (!PatchProxy.applyVoidLong(KrnBundleLoadInfo.class, "28", loadInfo, startMillis)) {
                            loadInfo.sdkStartTime = startMillis;
                            if (loadInfo.recordInitTime) {
                                PerfReporter.record(0L, "SdkToBridgeInitTime", PerfReporter.now(), 4L);
                            }
                        }
                    }
                    loadingStateTrack.setBundleId(jsFramework.getBundleId());
                } else {
                    loadingStateTrack = null;
                }
                // Mask 192 sets bits 64 and 128, which force forDevtools and forceShareEngine
                // false; asyncCreate and reportLoadMonitor are passed as false directly.
                KrnReactInstance instance = createReactInstance$default(this, "core", "core", executorConfig, loadingStateTrack, false, false, false, false, 192, null);
                // Only lite-mode creations get a PreloadCallback.
                if (v8LiteMode) {
                    instance.getReactInstanceManager().addReactInstanceEventListener(new PreloadCallback(instance, this));
                }
                if (loadingStateTrack != null) {
                    // The load info records lite mode as 1 and any other mode as 0.
                    int mode = v8LiteMode ? 1 : 0;
                    if (!PatchProxy.applyVoidInt(LoadingStateTrack.class, "16", loadingStateTrack, mode)) {
                        loadingStateTrack.loadInfo.setV8LiteMode(mode);
                    }
                }
            }
        }
    }

    /**
     * Bit 2 of mask resets strictCheck to false; removeAllUnused is passed through unchanged.
     */
    public static void removeInstances$default(KrnHub krnHub, boolean removeAllUnused, boolean strictCheck, int mask, Object marker) {
        if (PatchProxy.isSupport(KrnHub.class) && PatchProxy.applyVoid(new Object[]{krnHub, Boolean.valueOf(removeAllUnused),
                Boolean.valueOf(strictCheck), Integer.valueOf(mask), null}, null, KrnHub.class, "25")) {
            return;
        }
        krnHub.removeCandidates(removeAllUnused, (mask & 2) != 0 ? false : strictCheck);
    }

    /**
     * Bit 2 of mask resets delayDestroy to false, which is the path removeCandidates uses.
     */
    public static void removeInstance$default(KrnHub krnHub, KrnReactInstance krnReactInstance, boolean delayDestroy, int mask, Object marker) {
        if (PatchProxy.isSupport(KrnHub.class) && PatchProxy.applyVoid(new Object[]{krnHub, krnReactInstance, Boolean.valueOf(delayDestroy),
                Integer.valueOf(mask), null}, null, KrnHub.class, "31")) {
            return;
        }
        krnHub.removeInstance(krnReactInstance, (mask & 2) != 0 ? false : delayDestroy);
    }

    /**
     * When isSharedEngineEnabled holds, a cached instance is returned instead of a new one. A
     * devtools request reuses a devtools instance with the same id, and a dev bundle reuses any
     * instance with the same id. In both cases the instance must be READY or DIRTY and is marked
     * fromCache. If nothing matches, creation proceeds.
     */
    @NotNull
    public final KrnReactInstance createReactInstance(@NotNull String instanceId, @NotNull String bundleId, @NotNull ExecutorConfig executorConfig,
            @Nullable LoadingStateTrack loadingStateTrack, boolean asyncCreate, boolean reportLoadMonitor, boolean forDevtools, boolean forceShareEngine) {
        synchronized (this) {
            if (PatchProxy.isSupport(KrnHub.class)) {
                Object result = PatchProxy.apply(new Object[]{instanceId, bundleId, executorConfig, loadingStateTrack, Boolean.valueOf(asyncCreate),
                        Boolean.valueOf(reportLoadMonitor), Boolean.valueOf(forDevtools), Boolean.valueOf(forceShareEngine)}, this, KrnHub.class, "6");
                if (result != PatchProxyResult.class) {
                    return (KrnReactInstance) result;
                }
            }
            log("create a new react instance for: " + instanceId);
            if (forDevtools && isSharedEngineEnabled(forceShareEngine)) {
                KrnReactInstance cached = null;
                for (KrnReactInstance krnReactInstance : instances) {
                    if (Objects.equals(krnReactInstance.getInstanceId(), instanceId) && krnReactInstance.forDevtools
                            && (krnReactInstance.getState() == KrnReactInstanceState.READY || krnReactInstance.getState() == KrnReactInstanceState.DIRTY)) {
                        cached = krnReactInstance;
                        break;
                    }
                }
                if (cached != null) {
                    log("find a cache react instance for: " + instanceId + ", isForDevtools=true");
                    cached.setFromCache(true);
                    return cached;
                }
            } else if (KrnRuntime.isDevBundle(bundleId, null) && isSharedEngineEnabled(forceShareEngine)) {
                KrnReactInstance cached = null;
                for (KrnReactInstance krnReactInstance : instances) {
                    if (Objects.equals(krnReactInstance.getInstanceId(), instanceId)
                            && (krnReactInstance.getState() == KrnReactInstanceState.READY || krnReactInstance.getState() == KrnReactInstanceState.DIRTY)) {
                        cached = krnReactInstance;
                        break;
                    }
                }
                if (cached != null) {
                    log("find a cache react instance for: " + instanceId);
                    cached.setFromCache(true);
                    return cached;
                }
            }
            // Each creation that reaches here asks findGroupId for a group id, which advances the
            // rotation when runtime sharing is configured.
            KrnReactInstance krnReactInstance = KrnInstanceUtils.create(jsFramework, instanceId, bundleId, loadingStateTrack, asyncCreate, executorConfig, findGroupId(instanceId));
            // InstanceCreateCallback sets the instance READY once its context is initialized, and
            // unregisters itself when the catalyst instance is destroyed.
            krnReactInstance.getReactInstanceManager().addReactInstanceEventListener(new InstanceCreateCallback(bundleId, this, krnReactInstance, reportLoadMonitor));
            krnReactInstance.forDevtools = forDevtools;
            if (forDevtools) {
                ReactInstanceManager manager = krnReactInstance.getReactInstanceManager();
                if (!PatchProxy.applyVoidOneRefs(manager, this, KrnHub.class, "8")) {
                    manager.addReactInstanceEventListener(new DevtoolsLifecycleListener(this));
                }
            }
            // For a dev bundle with the dev server enabled, the first DevServerInfo with the same
            // bundle id points the dev support manager at hostIp:hostPort.
            if (KrnRuntime.isDevBundle(bundleId, null) && KrnDebugConfig.getInstance().isDevServerEnabled()) {
                Iterator<DevServerInfo> iterator = KrnDebugConfig.getInstance().getDevServerInfoList().iterator();
                DevServerInfo devServerInfo = null;
                while (iterator.hasNext()) {
                    DevServerInfo next = iterator.next();
                    if (Objects.equals(next.getBundleId(), bundleId)) {
                        devServerInfo = next;
                        break;
                    }
                }
                if (devServerInfo != null) {
                    krnReactInstance.getReactInstanceManager().getDevSupportManager().setDebugServerHostName(devServerInfo.hostIp + ":" + devServerInfo.hostPort);
                }
            }
            // addInstance re-enters this hub's monitor, which Java allows because the lock is
            // already held by this thread.
            addInstance(krnReactInstance);
            return krnReactInstance;
        }
    }

    /**
     * Mask bits restore defaults: 8 sets loadingStateTrack to null, 16 clears asyncCreate, 64
     * clears forDevtools and 128 clears forceShareEngine. reportLoadMonitor is passed through for
     * any mask.
     */
    public static KrnReactInstance createReactInstance$default(KrnHub krnHub, String instanceId, String bundleId, ExecutorConfig executorConfig,
            LoadingStateTrack loadingStateTrack, boolean asyncCreate, boolean reportLoadMonitor, boolean forDevtools, boolean forceShareEngine, int mask, Object marker) {
        if (PatchProxy.isSupport(KrnHub.class)) {
            Object result = PatchProxy.apply(new Object[]{krnHub, instanceId, bundleId, executorConfig, loadingStateTrack, Boolean.valueOf(asyncCreate),
                    Boolean.valueOf(reportLoadMonitor), Boolean.valueOf(forDevtools), Boolean.valueOf(forceShareEngine), Integer.valueOf(mask), null}, null, KrnHub.class, "7");
            if (result != PatchProxyResult.class) {
                return (KrnReactInstance) result;
            }
        }
        return krnHub.createReactInstance(instanceId, bundleId, executorConfig, (mask & 8) != 0 ? null : loadingStateTrack, (mask & 16) != 0 ? false : asyncCreate,
                reportLoadMonitor, (mask & 64) != 0 ? false : forDevtools, (mask & 128) != 0 ? false : forceShareEngine);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * True until addInstance has been called on any hub.
         */
        public final boolean isFirstAdd() {
            return KrnHub.firstAdd;
        }
    }
}
