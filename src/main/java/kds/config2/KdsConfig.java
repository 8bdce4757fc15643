/*
 * Holds the KRN switches as static Kotlin Lazy values, alongside static accessors that read
 * ExpConfig. Each Lazy runs its initializer on its first getValue and keeps that result for the
 * rest of the process, so later config changes never reach it. The initializer is usually a
 * singleton Function0 such as BlockBeforePrepareV8.INSTANCE, or else an inline lambda. Some
 * accessors first try the PatchProxy hook and then unwrap a Lazy, while others query ExpConfig
 * afresh on every call. Several fields are aliases that hold the very same Lazy object as another
 * field, and static initialization in textual order lets them be set from their targets.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import com.google.gson.reflect.TypeToken;

import app.config.exp.ExpConfig;

import debug.KrnDebugConfig;
import et.ActivityPreloadConfig;
import pageconfig.PageSwitchConfig;

/**
 * Switches read lazily from ExpConfig. Each accessor first lets a Robust hot patch
 * supply the value; only when none is installed is the lazy value used.
 */
public final class KdsConfig {
    /** Written by BooleanFieldSetter when its switch changes. */
    public static boolean flag = false;

    /**
     * Kotlin's lazy defaults to synchronized mode. Concurrent first reads therefore run the
     * initializer once, and every reader gets that single cached result.
     */
    @NotNull
    public static final Lazy kdsLowPowerModeFlag = LazyKt.lazy(KdsLowPowerModeFlag.INSTANCE);
    @NotNull
    public static final Lazy krnAsyncSnapshotFlag = LazyKt.lazy(KrnAsyncSnapshotFlag.INSTANCE);
    @NotNull
    public static final Lazy reusePreloadInstanceFlag = LazyKt.lazy(ReusePreloadInstanceFlag.INSTANCE);
    @NotNull
    public static final Lazy krnViewLoadAsyncFlag = LazyKt.lazy(KrnViewLoadAsyncFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsSdkLaunchReportSampleRatio = LazyKt.lazy(KdsSdkLaunchReportSampleRatio.INSTANCE);
    @NotNull
    public static final Lazy krnForceUsedV8JitFlag = LazyKt.lazy(KrnForceUsedV8JitFlag.INSTANCE);
    @NotNull
    public static final Lazy krnRemoveV8LiteDelayNum = LazyKt.lazy(KrnRemoveV8LiteDelayNum.INSTANCE);
    @NotNull
    public static final Lazy renderMonitorConfig = LazyKt.lazy(RenderMonitorConfig.INSTANCE);
    @NotNull
    public static final Lazy krnLazyViewManagerFirstInstanceFlag = LazyKt.lazy(KrnLazyViewManagerFirstInstanceFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsSamplePssFlag = LazyKt.lazy(KdsSamplePssFlag.INSTANCE);
    @NotNull
    public static final Lazy krnApiSuccessLogRatio = LazyKt.lazy(KrnApiSuccessLogRatio.INSTANCE);
    @NotNull
    public static final Lazy krnPlatformUpdateFlag = LazyKt.lazy(KrnPlatformUpdateFlag.INSTANCE);
    @NotNull
    public static final Lazy krnBridgeLaunchTimeSampleNumber = LazyKt.lazy(KrnBridgeLaunchTimeSampleNumber.INSTANCE);
    @NotNull
    public static final Lazy kdsDiskCacheSampleRate = LazyKt.lazy(KdsDiskCacheSampleRate.INSTANCE);
    @NotNull
    public static final Lazy cpuMonitorFlag = LazyKt.lazy(CpuMonitorFlag.INSTANCE);
    /**
     * Its initializer reads "krn_needBlockBeforePrepareV8", which is off when absent. The alias
     * needBlockBeforePrepareV8 is this same object, so both names share one read.
     */
    @NotNull
    public static final Lazy blockBeforePrepareV8 = LazyKt.lazy(BlockBeforePrepareV8.INSTANCE);
    @NotNull
    public static final Lazy bundleAutoRatioMapConfig = LazyKt.lazy(BundleAutoRatioMapConfig.INSTANCE);
    @NotNull
    public static final Lazy reportT1ByBusinessKeyConfig = LazyKt.lazy(ReportT1ByBusinessKeyConfig.INSTANCE);
    @NotNull
    public static final Lazy kdsMemoryMonitorSampleRatio = LazyKt.lazy(KdsMemoryMonitorSampleRatio.INSTANCE);
    @NotNull
    public static final Lazy memoryMonitorFlag = LazyKt.lazy(MemoryMonitorFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsAdvancedMemoryMonitorFlag = LazyKt.lazy(KdsAdvancedMemoryMonitorFlag.INSTANCE);
    @NotNull
    public static final Lazy uiManagerOnTurboModuleFlag = LazyKt.lazy(UiManagerOnTurboModuleFlag.INSTANCE);
    /**
     * Built on ReportTempLog, so it stays on unless "kdsEnableReportTempLog" is configured false
     * before the first read.
     */
    @NotNull
    public static final Lazy reportTempLog = LazyKt.lazy(ReportTempLog.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableClearBitmapMemoryCaches = LazyKt.lazy(KdsEnableClearBitmapMemoryCaches.INSTANCE);
    /**
     * preloadDelayedEnabled holds this same Lazy object, so both names see one cached value.
     */
    @NotNull
    public static final Lazy kdsEnablePreloadOpt = LazyKt.lazy(KdsEnablePreloadOpt.INSTANCE);
    /**
     * preloadAsyncEnabled holds this same Lazy object rather than a copy.
     */
    @NotNull
    public static final Lazy kdsEnablePreloadImmediatelyOpt = LazyKt.lazy(KdsEnablePreloadImmediatelyOpt.INSTANCE);
    /**
     * On by default, because ColdLaunchOptimizeV8Lite reads its key with true as the fallback.
     */
    @NotNull
    public static final Lazy coldLaunchOptimizeV8Lite = LazyKt.lazy(ColdLaunchOptimizeV8Lite.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableFmpUIOperationBegin = LazyKt.lazy(KdsEnableFmpUIOperationBegin.INSTANCE);
    @NotNull
    public static final Lazy kdsRemoveRootViewCrashFixFlag = LazyKt.lazy(KdsRemoveRootViewCrashFixFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableForceLazyViewManager = LazyKt.lazy(KdsEnableForceLazyViewManager.INSTANCE);

    /** Whether the JS engine is prepared in the executor factory's create (KrnExecutorFactory). */
    public static boolean isJsiPrepareOptEnable() {
        // This and the next two methods skip both the Lazy cache and the PatchProxy step. They
        // query ExpConfig on every call, so a value changed at runtime shows up at the next call.
        return app.config.exp.ExpConfig.INSTANCE.getBoolean("isJsiPrepareOptEnable", false);
    }

    /** Whether a forced engine is created without waiting for the V8 preparation. */
    public static boolean isJsiForceCreateWithoutV8OptOpen() {
        return app.config.exp.ExpConfig.INSTANCE.getBoolean("isJsiForceCreateWithoutV8OptOpen", false);
    }

    /** Whether the alternative V8 executor factory is used for V8 JIT. */
    public static boolean preferAltV8Executor() {
        return app.config.exp.ExpConfig.INSTANCE.getBoolean("preferAltV8Executor", false);
    }

    /**
     * The JS engine that the switch "KdsEnableForceLazyViewManager" forces, read as a number
     * (app.krn2.JsExecutorSelector): 1 V8 JIT, 2 V8 lite, anything else none (0 when absent).
     */
    public static int KdsEnableForceLazyViewManager() {
        // The Lazy field kdsEnableForceLazyViewManager above keeps its own first read, while this
        // method reads the int afresh each time. For example, a stored 2 yields V8 lite, and a
        // stored 7 yields no engine.
        return app.config.exp.ExpConfig.INSTANCE.getInt("KdsEnableForceLazyViewManager", 0);
    }
    @NotNull
    public static final Lazy KdsLoadNativeLoadLibraryByPlugin = LazyKt.lazy(KdsLoadNativeLoadLibraryByPluginFlag.INSTANCE);
    @NotNull
    public static final Lazy heuristicImageResizeConfig = LazyKt.lazy(HeuristicImageResizeConfig.INSTANCE);
    @NotNull
    public static final Lazy kdsBackgroundDecorViewFlag = LazyKt.lazy(KdsBackgroundDecorViewFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsFpsMonitorEnabled = LazyKt.lazy(KdsFpsMonitorEnabled.INSTANCE);
    @NotNull
    public static final Lazy useKrnViewFromRootTag = LazyKt.lazy(UseKrnViewFromRootTag.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableCatalystCleanupFix = LazyKt.lazy(KdsEnableCatalystCleanupFix.INSTANCE);
    @NotNull
    public static final Lazy kdsTempFixCatalystLeak = LazyKt.lazy(KdsTempFixCatalystLeak.INSTANCE);
    @NotNull
    public static final Lazy dispatchViewUpdateOnUIWhiteList = LazyKt.lazy(DispatchViewUpdateOnUIWhiteList.INSTANCE);
    @NotNull
    public static final Lazy krnCsOnTextCutFlag = LazyKt.lazy(KrnCsOnTextCutFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableFmpDetector = LazyKt.lazy(KdsEnableFmpDetector.INSTANCE);
    @NotNull
    public static final Lazy kdsLeakDetectorFlag = LazyKt.lazy(KdsLeakDetectorFlag.INSTANCE);
    @NotNull
    public static final Lazy krnCvConfigOnTextCut = LazyKt.lazy(KrnCvConfigOnTextCut.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableRemoveChildShadowNode = LazyKt.lazy(KdsEnableRemoveChildShadowNode.INSTANCE);
    @NotNull
    public static final Lazy krnEnableFontWeightOptimized = LazyKt.lazy(KrnEnableFontWeightOptimized.INSTANCE);
    /**
     * Starts true and is not final, so any code may reassign it. isDefaultEnabled simply returns
     * whatever it holds at that moment.
     */
    public static boolean defaultEnabled = true;
    @NotNull
    public static final Lazy krnLaunchLogAsyncFlag = LazyKt.lazy(KrnLaunchLogAsyncFlag.INSTANCE);
    @NotNull
    public static final Lazy jsTraceEnabled = LazyKt.lazy(KrnJsTraceEnabledFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsDiskCacheSizeConfig = LazyKt.lazy(KdsDiskCacheSizeConfig.INSTANCE);
    @NotNull
    public static final Lazy krnSnapshotSceneFlag = LazyKt.lazy(KrnSnapshotSceneFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsLowStorageFlag = LazyKt.lazy(KdsLowStorageFlag.INSTANCE);
    /**
     * Yields a Long number of milliseconds, which is 2000 when "KdsPreloadDelayTimeMs" is unset.
     * The value is fixed at its first read.
     */
    @NotNull
    public static final Lazy preloadDelayTimeMs = LazyKt.lazy(PreloadDelayTimeMs.INSTANCE);
    @NotNull
    public static final Lazy heuristicFontOColorConfig = LazyKt.lazy(HeuristicFontOColorConfig.INSTANCE);
    /**
     * Shares the KrnPreRequestEnable initializer with krnPreRequestEnabled further down, but it is
     * a separate Lazy. Each one caches its own first read.
     */
    @NotNull
    public static final Lazy krnPreRequestEnable = LazyKt.lazy(KrnPreRequestEnable.INSTANCE);
    @NotNull
    public static final Lazy krnNetworkOptimize2Flag = LazyKt.lazy(KrnNetworkOptimize2Flag.INSTANCE);
    /**
     * removeV8LiteAsync is this same object, so reading either name triggers the one computation.
     */
    @NotNull
    public static final Lazy krnAsyncRemoveV8LiteFlag = LazyKt.lazy(KrnAsyncRemoveV8LiteFlag.INSTANCE);
    @NotNull
    public static final Lazy krnTypefaceOptimizedFlag = LazyKt.lazy(KrnTypefaceOptimizedFlag.INSTANCE);
    @NotNull
    public static final Lazy bundleSampleRatioConfig = LazyKt.lazy(BundleSampleRatioConfig.INSTANCE);
    @NotNull
    public static final Lazy krnLaunchLogStatisticsFlag = LazyKt.lazy(KrnLaunchLogStatisticsFlag.INSTANCE);
    @NotNull
    public static final Lazy sampleGatherLaunchTimeConfig = LazyKt.lazy(SampleGatherLaunchTimeConfig.INSTANCE);
    @NotNull
    public static final Lazy krnAutoRetryOnLoadExceptionFlag = LazyKt.lazy(KrnAutoRetryOnLoadExceptionFlag.INSTANCE);
    @NotNull
    public static final Lazy checkClickNoResponseIntervalDefaultConfig = LazyKt.lazy(CheckClickNoResponseIntervalDefaultConfig.INSTANCE);
    @NotNull
    public static final Lazy regularCodeCacheList = LazyKt.lazy(RegularCodeCacheList.INSTANCE);
    @NotNull
    public static final Lazy shareRuntimeBundleGroupsConfig = LazyKt.lazy(ShareRuntimeBundleGroupsConfig.INSTANCE);
    @NotNull
    public static final Lazy codeCacheStorageSizeConfig = LazyKt.lazy(CodeCacheStorageSizeConfig.INSTANCE);
    @NotNull
    public static final Lazy krnCsOnFontLoadFlag = LazyKt.lazy(KrnCsOnFontLoadFlag.INSTANCE);
    @NotNull
    public static final Lazy krnRemoveSucHandledFlag = LazyKt.lazy(KrnRemoveSucHandledFlag.INSTANCE);
    /**
     * Both getSharedRuntimeNumConfig and getMaxSharedRuntimeNum unwrap this one Lazy, but only the
     * former offers the value to a patch first.
     */
    @NotNull
    public static final Lazy sharedRuntimeNumConfig = LazyKt.lazy(SharedRuntimeNumConfig.INSTANCE);
    /** The names the instance pool (krn/pool, app/krn/react) reads these switches under. */
    public static final Lazy needBlockBeforePrepareV8 = blockBeforePrepareV8;
    /**
     * Like needBlockBeforePrepareV8 above, these aliases copy the reference, not the value, so an
     * alias and its target always agree. Each target must stay declared above its alias, because
     * Java runs static initializers in textual order and rejects reading a later field by its
     * simple name.
     */
    public static final Lazy removeInstanceDelay = krnRemoveV8LiteDelayNum;
    public static final Lazy removeV8LiteAsync = krnAsyncRemoveV8LiteFlag;
    public static final Lazy preloadAsyncEnabled = kdsEnablePreloadImmediatelyOpt;
    public static final Lazy preloadDelayedEnabled = kdsEnablePreloadOpt;
    /**
     * This is a Lazy of its own, not an alias, so its value is computed independently of
     * kdsEnablePreloadOpt.
     */
    public static final Lazy asyncPreloadAfterV8LiteRemoval = LazyKt.lazy(KdsEnablePreloadByRemoveV8LiteOpt.INSTANCE);
    public static final Lazy preloadEnabled = krnViewLoadAsyncFlag;
    /**
     * cacheDelegate, preloadEnabled and krnViewLoadAsyncFlag are three names for one Lazy, so
     * KrnViewLoadAsyncFlag runs at most once among them.
     */
    public static final Lazy cacheDelegate = preloadEnabled;

    /** The most shared JS runtimes (KdsMaxSharedRuntimeNum). */
    public static int getMaxSharedRuntimeNum() {
        // Unwraps the Lazy directly without the PatchProxy step, so a patch on
        // getSharedRuntimeNumConfig does not change this result. Number.intValue accepts any
        // numeric type the initializer returns and drops any fraction, so 2.7 becomes 2.
        return ((Number) sharedRuntimeNumConfig.getValue()).intValue();
    }

    /** Whether preloaded business instances may be handed to pages. */
    public static boolean isPreloadEnabled() {
        // Reads the same Lazy as isReusePreloadInstanceFlag, but with no patch step, and the
        // Boolean is auto-unboxed on return.
        return (Boolean) reusePreloadInstanceFlag.getValue();
    }

    /** Whether a preloaded instance gets the bundle's meta disk cache. */
    public static boolean isMetaDiskCacheEnabled() {
        // Backed by the same Lazy as isKdsCodeCacheConfigByBundleFlag. The field is declared
        // further down, which is allowed because this reference sits in a method body, and the
        // class has finished initializing by the time it runs.
        return (Boolean) kdsCodeCacheConfigByBundleFlag.getValue();
    }
    @NotNull
    public static final Lazy preRequestBridgeNestedParamsFlag = LazyKt.lazy(PreRequestBridgeNestedParamsFlag.INSTANCE);
    @NotNull
    public static final Lazy checkClickNoResponseIntervalConfig = LazyKt.lazy(CheckClickNoResponseIntervalConfig.INSTANCE);
    @NotNull
    public static final Lazy krnEngineLaunchReporterRatio = LazyKt.lazy(KrnEngineLaunchReporterRatio.INSTANCE);
    @NotNull
    public static final Lazy krnRecreateRootViewOnRetryFlag = LazyKt.lazy(KrnRecreateRootViewOnRetryFlag.INSTANCE);
    @NotNull
    public static final Lazy krnKlinkUrlNewRuleFlag = LazyKt.lazy(KrnKlinkUrlNewRuleFlag.INSTANCE);
    @NotNull
    public static final Lazy krnSubBundleMonitorFlag = LazyKt.lazy(KrnSubBundleMonitorFlag.INSTANCE);
    @NotNull
    public static final Lazy krnTextCutFix2Config = LazyKt.lazy(KrnTextCutFix2Config.INSTANCE);
    @NotNull
    public static final Lazy pageReportAggregationConfig = LazyKt.lazy(PageReportAggregationConfig.INSTANCE);
    @NotNull
    public static final Lazy krnEnableRemoveInvalidRequestConfig = LazyKt.lazy(KrnEnableRemoveInvalidRequestConfig.INSTANCE);
    @NotNull
    public static final Lazy krnBundleAutoRatioFlag = LazyKt.lazy(KrnBundleAutoRatioFlag.INSTANCE);
    @NotNull
    public static final Lazy krnLimitJsExecutorCount = LazyKt.lazy(KrnLimitJsExecutorCount.INSTANCE);
    @NotNull
    public static final Lazy krnBlockWhenCreateV8ExecutorFlag = LazyKt.lazy(KrnBlockWhenCreateV8ExecutorFlag.INSTANCE);
    @NotNull
    public static final Lazy krnKeepLeakDetectorFlag = LazyKt.lazy(KrnKeepLeakDetectorFlag.INSTANCE);
    @NotNull
    public static final Lazy bundleSampleListConfig = LazyKt.lazy(BundleSampleListConfig.INSTANCE);
    @NotNull
    public static final Lazy kdsWhiteScreenDetectFlag = LazyKt.lazy(KdsWhiteScreenDetectFlag.INSTANCE);
    @NotNull
    public static final Lazy checkClickNoResponseMinIntervalConfig = LazyKt.lazy(CheckClickNoResponseMinIntervalConfig.INSTANCE);
    @NotNull
    public static final Lazy krnJsMapPreMapReportFlag = LazyKt.lazy(KrnJsMapPreMapReportFlag.INSTANCE);
    @NotNull
    public static final Lazy krnViewLoadingTraitFlag = LazyKt.lazy(KrnViewLoadingTraitFlag.INSTANCE);
    @NotNull
    public static final Lazy krnPreRequireFlag = LazyKt.lazy(KrnPreRequireFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableV8Upgrade = LazyKt.lazy(KdsEnableV8Upgrade.INSTANCE);
    @NotNull
    public static final Lazy krnPageLoadMonitorFlag = LazyKt.lazy(KrnPageLoadMonitorFlag.INSTANCE);
    @NotNull
    public static final Lazy krnFaradayModeFlag = LazyKt.lazy(KrnFaradayModeFlag.INSTANCE);
    @NotNull
    public static final Lazy krnCheckClickNoResponse = LazyKt.lazy(KrnCheckClickNoResponse.INSTANCE);
    @NotNull
    public static final Lazy shareRuntimeBundleGroupsFlag = LazyKt.lazy(ShareRuntimeBundleGroupsFlag.INSTANCE);
    @NotNull
    public static final Lazy krnBridgeRejectWithUserInfoFlag = LazyKt.lazy(KrnBridgeRejectWithUserInfoFlag.INSTANCE);
    @NotNull
    public static final Lazy classForNameHookFlag = LazyKt.lazy(ClassForNameHookFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsExitPageForceUiThreadFlag = LazyKt.lazy(KdsExitPageForceUiThreadFlag.INSTANCE);
    @NotNull
    public static final Lazy krnOptimizeSyncQuery = LazyKt.lazy(KrnOptimizeSyncQuery.INSTANCE);
    @NotNull
    public static final Lazy krnBusinessPreloadCodeCacheFlag = LazyKt.lazy(KrnBusinessPreloadCodeCacheFlag.INSTANCE);
    @NotNull
    public static final Lazy activityResumeFallbackConfig = LazyKt.lazy(ActivityResumeFallbackConfig.INSTANCE);
    @NotNull
    public static final Lazy krnPerfLoggerFlag = LazyKt.lazy(KrnPerfLoggerFlag.INSTANCE);
    @NotNull
    public static final Lazy krnPageLoadTimeFmpSampleRatio = LazyKt.lazy(KrnPageLoadTimeFmpSampleRatio.INSTANCE);
    @NotNull
    public static final Lazy bundleSampleRatioMapConfig = LazyKt.lazy(BundleSampleRatioMapConfig.INSTANCE);
    @NotNull
    public static final Lazy krnLayoutCacheOpenFlag = LazyKt.lazy(KrnLayoutCacheOpenFlag.INSTANCE);
    @NotNull
    public static final Lazy uiMemoryMonitorFlag = LazyKt.lazy(UiMemoryMonitorFlag.INSTANCE);
    @NotNull
    public static final Lazy jsExceptionJudgementConfig = LazyKt.lazy(JsExceptionJudgementConfig.INSTANCE);
    @NotNull
    public static final Lazy krnMoveResumedFlagPosition = LazyKt.lazy(KrnMoveResumedFlagPosition.INSTANCE);
    @NotNull
    public static final Lazy whiteScreenDetectConfig = LazyKt.lazy(WhiteScreenDetectConfig.INSTANCE);
    @NotNull
    public static final Lazy krnTextInputFixedConfig = LazyKt.lazy(KrnTextInputFixedConfig.INSTANCE);
    @NotNull
    public static final Lazy krnEnableRemoveRootViewChildrenFlag = LazyKt.lazy(KrnEnableRemoveRootViewChildrenFlag.INSTANCE);
    @NotNull
    public static final Lazy checkRejectPromiseBelowApi26 = LazyKt.lazy(CheckRejectPromiseBelowApi26.INSTANCE);
    @NotNull
    public static final Lazy krnLoadBundleInWorkerThreadFlag = LazyKt.lazy(KrnLoadBundleInWorkerThreadFlag.INSTANCE);
    @NotNull
    public static final Lazy krnPageLoadTimeWithColdLaunchTag = LazyKt.lazy(KrnPageLoadTimeWithColdLaunchTag.INSTANCE);
    @NotNull
    public static final Lazy enableKrnReloadOnBundleUpdate = LazyKt.lazy(EnableKrnReloadOnBundleUpdate.INSTANCE);
    @NotNull
    public static final Lazy layoutCacheMaxCountConfig = LazyKt.lazy(LayoutCacheMaxCountConfig.INSTANCE);
    @NotNull
    public static final Lazy krnSdkLifecycleFixFlag = LazyKt.lazy(KrnSdkLifecycleFixFlag.INSTANCE);
    @NotNull
    public static final Lazy replacePreRequestConfigFlag = LazyKt.lazy(ReplacePreRequestConfigFlag.INSTANCE);
    @NotNull
    public static final Lazy krnCodecacheBugFixedFlag = LazyKt.lazy(KrnCodecacheBugFixedFlag.INSTANCE);
    @NotNull
    public static final Lazy kdsEnableJsJankMonitor = LazyKt.lazy(KdsEnableJsJankMonitor.INSTANCE);
    /**
     * Read with the patch step by isKdsCodeCacheConfigByBundleFlag and without it by
     * isMetaDiskCacheEnabled.
     */
    @NotNull
    public static final Lazy kdsCodeCacheConfigByBundleFlag = LazyKt.lazy(KdsCodeCacheConfigByBundleFlag.INSTANCE);
    /**
     * Its initializer defaults to off. isKdsExceptionForUei reads it after trying the patch hook.
     */
    @NotNull
    public static final Lazy enableKdsExceptionForUei = LazyKt.lazy(EnableKdsExceptionForUei.INSTANCE);
    /** Whether native exceptions that a KRN instance catches are reported (switch "captureExceptionEnabled", off when absent). */
    @NotNull
    public static final Lazy captureExceptionEnabled = LazyKt.lazy(() -> ExpConfig.INSTANCE.getBoolean("captureExceptionEnabled", false));

    /**
     * Whether a native exception of a KRN instance unmounts its pages (when the bridge failed) and
     * reloads them (after a JS error), rather than handing it to each page (switch "isNativeErrorEnabled").
     */
    public static boolean isNativeErrorEnabled() {
        // Read afresh on each call, unlike captureExceptionEnabled just above, which keeps its
        // first read.
        return ExpConfig.INSTANCE.getBoolean("isNativeErrorEnabled", false);
    }
    @NotNull
    public static final Lazy replaceGetRnViewConfig = LazyKt.lazy(ReplaceGetRnViewConfig.INSTANCE);
    @NotNull
    public static final Lazy runOnUiThreadTidConfig = LazyKt.lazy(RunOnUiThreadTidConfig.INSTANCE);

    public static final boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public static final boolean isReusePreloadInstanceFlag() {
        // Static accessors in this form call PatchProxy.apply with a null receiver and a
        // per-method index string. A result other than the PatchProxyResult.class sentinel is a
        // patched answer and is cast straight to the return type; otherwise the Lazy is unwrapped.
        Object obj = PatchProxy.apply(null, KdsConfig.class, "5");
        return obj == PatchProxyResult.class ? ((Boolean) reusePreloadInstanceFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    @NotNull
    public static final List<SharedRuntimeBundleGroup> getShareRuntimeBundleGroups() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "66");
        // An unchecked cast. The raw List is assumed to hold SharedRuntimeBundleGroup elements,
        // and an element of another type fails only when a caller uses it.
        return obj == PatchProxyResult.class ? (List) shareRuntimeBundleGroupsConfig.getValue() : (List) obj;
    }

    @NotNull
    public static final PageSwitchConfig getKrnTextCutFix2Config() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "79");
        // Returns the PageSwitchConfig the Lazy built on its first read, or the patched object if
        // a patch answered.
        return obj == PatchProxyResult.class ? (PageSwitchConfig) krnTextCutFix2Config.getValue() : (PageSwitchConfig) obj;
    }

    public static final boolean isKrnPlatformUpdateFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "14");
        return obj == PatchProxyResult.class ? ((Boolean) krnPlatformUpdateFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnAutoRetryOnLoadExceptionFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "62");
        return obj == PatchProxyResult.class ? ((Boolean) krnAutoRetryOnLoadExceptionFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isFixSampleRatioEnabled() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "85");
        // After the patch step, this reads ExpConfig on every call rather than through a Lazy. It
        // is on when "krn_fix_sample_ratio" is unset.
        return obj == PatchProxyResult.class ? ExpConfig.INSTANCE.getBoolean("krn_fix_sample_ratio", true) : ((Boolean) obj).booleanValue();
    }

    @NotNull
    public static final HashMap<String, ActivityPreloadConfig> getActivityPreloadMap() {
        // Returns a patched map as is, without parsing the config.
        Object obj = PatchProxy.apply(null, KdsConfig.class, "98");
        if (obj != PatchProxyResult.class) {
            return (HashMap) obj;
        }
        // The anonymous TypeToken subclass keeps the full HashMap<String, ActivityPreloadConfig>
        // type at runtime, which a plain HashMap.class could not express. This lets the values
        // come back as ActivityPreloadConfig objects.
        Type type = new TypeToken<HashMap<String, ActivityPreloadConfig>>() {
        }.getType();
        ExpConfig expConfig = ExpConfig.INSTANCE;
        // Nothing is cached: each call reads the key again. When the key is absent, the caller
        // receives a new empty HashMap, so its own edits never leak into later calls.
        return expConfig.getValue("krnActivityPreloadMap", type, new HashMap<>());
    }

    @NotNull
    public static final List<String> getPreloadBusinessWithPreEngineList() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "127");
        if (obj != PatchProxyResult.class) {
            return (List) obj;
        }
        ExpConfig expConfig = ExpConfig.INSTANCE;
        // The TypeToken keeps List<? extends String> at runtime. For reading, this is the same as
        // a list of strings.
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        // When the key is unset, the fallback is Kotlin's shared read-only empty list, so callers
        // must not add to the result.
        return (List) expConfig.getValue("kdsPreloadBusinessWithPreEngineList", type, CollectionsKt.emptyList());
    }

    @NotNull
    public static final Map<String, Map<String, Map<String, Double>>> getPreCreateViewConfig() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "101");
        // Passing the raw HashMap.class leaves the nested Map<String, Map<String, Map<String,
        // Double>>> shape unchecked. If a leaf is parsed as a string, the ClassCastException
        // surfaces in the caller that reads it as Double, not here.
        return obj != PatchProxyResult.class ? (Map) obj : ExpConfig.INSTANCE.getValue("krnPreCreateViewConfig", HashMap.class, new HashMap<>());
    }

    public static final boolean isKrnBusinessPreloadCodeCacheFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "115");
        return obj == PatchProxyResult.class ? ((Boolean) krnBusinessPreloadCodeCacheFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    /** The slowest a KRN page's data request may take (ms) before the page-load report lists it. */
    @NotNull
    public static final Lazy slowRequestThreshold = LazyKt.lazy(() -> ExpConfig.INSTANCE.getDouble("krnSlowRequestThreshold", 1000d));
    /** The share of KRN pages whose load stages are collected in debug mode. */
    @NotNull
    public static final Lazy sampleRatio = LazyKt.lazy(() -> ExpConfig.INSTANCE.getDouble("krnPageLoadSampleRatio", 1d));

    /** Whether page-load reports carry the start-up perf stats (register time, memory). */
    public static final boolean isPerfStatsEnabled() {
        // This and the next two switches are read from ExpConfig on each call, with no patch step,
        // and are off when unset.
        return ExpConfig.INSTANCE.getBoolean("krnPerfStatsEnabled", false);
    }

    /** Whether NSR exceptions are also reported to the app's KRN error listener. */
    public static final boolean isKdsException() {
        return ExpConfig.INSTANCE.getBoolean("kdsNsrExceptionReport", false);
    }

    /** Whether page loads build a stage tree for their root view. */
    public static final boolean isStageTraceEnabled() {
        return ExpConfig.INSTANCE.getBoolean("krnStageTraceEnabled", false);
    }

    public static final boolean isCpuMonitorFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "17");
        return obj == PatchProxyResult.class ? ((Boolean) cpuMonitorFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnCheckClickNoResponse() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "109");
        return obj == PatchProxyResult.class ? ((Boolean) krnCheckClickNoResponse.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsEnableFmpDetector() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "43");
        return obj == PatchProxyResult.class ? ((Boolean) kdsEnableFmpDetector.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsFpsMonitorEnabled() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "36");
        return obj == PatchProxyResult.class ? ((Boolean) kdsFpsMonitorEnabled.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isPageReportAggregationConfig() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "81");
        return obj == PatchProxyResult.class ? ((Boolean) pageReportAggregationConfig.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsExceptionForUei() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "140");
        // Unwraps enableKdsExceptionForUei, whose initializer returns false unless
        // "enableKdsExceptionForUei" is set.
        return obj == PatchProxyResult.class ? ((Boolean) enableKdsExceptionForUei.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsLeakDetectorFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "44");
        return obj == PatchProxyResult.class ? ((Boolean) kdsLeakDetectorFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsWhiteScreenDetectFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "94");
        return obj == PatchProxyResult.class ? ((Boolean) kdsWhiteScreenDetectFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnKeepLeakDetectorFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "92");
        return obj == PatchProxyResult.class ? ((Boolean) krnKeepLeakDetectorFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnCodecacheBugFixedFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "137");
        return obj == PatchProxyResult.class ? ((Boolean) krnCodecacheBugFixedFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnPageLoadMonitorFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "105");
        return obj == PatchProxyResult.class ? ((Boolean) krnPageLoadMonitorFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsEnableV8Upgrade() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "104");
        return obj == PatchProxyResult.class ? ((Boolean) kdsEnableV8Upgrade.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isEnableKrnReloadOnBundleUpdate() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "133");
        return obj == PatchProxyResult.class ? ((Boolean) enableKrnReloadOnBundleUpdate.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsExitPageForceUiThreadFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "113");
        return obj == PatchProxyResult.class ? ((Boolean) kdsExitPageForceUiThreadFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsCodeCacheConfigByBundleFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "139");
        // A patch installed here answers only this accessor. isMetaDiskCacheEnabled still unwraps
        // the same Lazy directly.
        return obj == PatchProxyResult.class ? ((Boolean) kdsCodeCacheConfigByBundleFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKdsEnableJsJankMonitor() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "138");
        return obj == PatchProxyResult.class ? ((Boolean) kdsEnableJsJankMonitor.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isActivityResumeFallbackConfig() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "116");
        return obj == PatchProxyResult.class ? ((Boolean) activityResumeFallbackConfig.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnLaunchLogAsyncFlag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "49");
        return obj == PatchProxyResult.class ? ((Boolean) krnLaunchLogAsyncFlag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final int getKrnLimitJsExecutorCount() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "84");
        // Both a patched value and the cached one pass through Number.intValue. Any numeric type
        // is accepted, and fractions are truncated toward zero.
        return obj == PatchProxyResult.class ? ((Number) krnLimitJsExecutorCount.getValue()).intValue() : ((Number) obj).intValue();
    }

    public static final boolean isKrnMoveResumedFlagPosition() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "123");
        return obj == PatchProxyResult.class ? ((Boolean) krnMoveResumedFlagPosition.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnOptimizeSyncQuery() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "114");
        return obj == PatchProxyResult.class ? ((Boolean) krnOptimizeSyncQuery.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final boolean isKrnPageLoadTimeWithColdLaunchTag() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "132");
        return obj == PatchProxyResult.class ? ((Boolean) krnPageLoadTimeWithColdLaunchTag.getValue()).booleanValue() : ((Boolean) obj).booleanValue();
    }

    public static final int getSharedRuntimeNumConfig() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "72");
        // Same Lazy as getMaxSharedRuntimeNum, but a patch can replace the value here.
        return obj == PatchProxyResult.class ? ((Number) sharedRuntimeNumConfig.getValue()).intValue() : ((Number) obj).intValue();
    }

    public static final float getKrnApiSuccessLogRatio() {
        Object obj = PatchProxy.apply(null, KdsConfig.class, "13");
        // floatValue narrows a Double if that is what the Lazy holds, so 0.1 comes back as the
        // nearest float.
        return obj == PatchProxyResult.class ? ((Number) krnApiSuccessLogRatio.getValue()).floatValue() : ((Number) obj).floatValue();
    }

    /** KRN network pre-request switches, read once; all off unless set (krnPreRequestEnabled: on). */
    @NotNull
    public static final Lazy<Boolean> kdsPreRequestEnabled = LazyKt.lazy(() -> ExpConfig.INSTANCE.getBoolean("kdsPreRequestEnabled", false));
    @NotNull
    public static final Lazy<Boolean> kdsPreCreateViewEnabled = LazyKt.lazy(() -> ExpConfig.INSTANCE.getBoolean("kdsPreCreateViewEnabled", false));
    /**
     * This is a distinct Lazy from krnPreRequestEnable, although both use the KrnPreRequestEnable
     * initializer. If the switch changes between their first reads, the two can disagree for the
     * rest of the process.
     */
    @NotNull
    public static final Lazy<Boolean> krnPreRequestEnabled = LazyKt.lazy(KrnPreRequestEnable.INSTANCE);
    @NotNull
    public static final Lazy<Boolean> kdsPreConnectEnabled = LazyKt.lazy(() -> ExpConfig.INSTANCE.getBoolean("kdsPreConnectEnabled", false));
    /**
     * Like its neighbours, this holds the first read of "preRequestAllowed", false when unset.
     */
    @NotNull
    public static final Lazy<Boolean> preRequestAllowed = LazyKt.lazy(() -> ExpConfig.INSTANCE.getBoolean("preRequestAllowed", false));

    public static final boolean isPreRenderEnabled() {
        // Read on each call with no caching; it is off when "kdsPreRenderEnabled" is unset.
        return ExpConfig.INSTANCE.getBoolean("kdsPreRenderEnabled", false);
    }

    /** Share (0..1) of launches whose pre-requests are sent. */
    public static final double getPreRequestRatio() {
        // Returned exactly as stored, with no clamping to 0..1. An unset key gives 0.0.
        return ExpConfig.INSTANCE.getDouble("kdsPreRequestRatio", 0.0d);
    }

    public static final <T> T getConfig(@NotNull String key, @NotNull Type type, T defaultValue) {
        // applyThreeRefs offers key, type and defaultValue to a patch. A non-sentinel result is
        // cast to T unchecked, so a wrong type fails only in the caller.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(key, type, defaultValue, null, KdsConfig.class, "102");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (T) applyThreeRefs;
        }
        // No caching: every call asks ExpConfig again, and defaultValue is handed over as its
        // fallback.
        return ExpConfig.INSTANCE.getValue(key, type, defaultValue);
    }

    /** The FPS monitor runs for developers with KRN debugging on. */
    public static final boolean isFpsMonitorForced() {
        // Depends only on the KrnDebugConfig singleton, not on ExpConfig, so no remote switch
        // affects it.
        return KrnDebugConfig.getInstance().isDebugEnabled();
    }

    /** The FPS monitor runs for a share of sessions: KdsFpsMonitorSampleRatio, none when unset. */
    public static final boolean isFpsMonitorSampled() {
        // Math.random returns a value in [0, 1). A ratio of 0 therefore never samples, 1 always
        // does, and 0.3 passes about 30% of calls. Every call draws again, so a per-session
        // decision has to be taken once and kept.
        return Math.random() < ExpConfig.INSTANCE.getDouble("KdsFpsMonitorSampleRatio", 0.0d);
    }

    /** Whether a bundle update's refreshConfig is handed to the listeners of its bundle (on when unset). */
    public static final boolean isBundleEventEnabled() {
        // Read on every call and on when "kdsEnableBundleEvent" is unset, so only an explicit
        // false stops the hand-off.
        return ExpConfig.INSTANCE.getBoolean("kdsEnableBundleEvent", true);
    }
}
