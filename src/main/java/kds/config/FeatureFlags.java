/*
 * Central static store of feature switches, in three kinds. Plain booleans and strings hold start
 * values. Some booleans are overwritten by ConfigListener setters when a config value changes.
 * Most Provider fields wrap one lookup class each in SingleCheckProvider or DoubleCheckProvider,
 * so the config lookup runs on the first get and its result is reused. Wrapping calls no get, so
 * initializing this class reads no config. Every lookup class reads flagsEnabled before its
 * lookup, which forces this class to initialize first.
 */
package kds.config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public class FeatureFlags {
    /**
     * The lookup classes read this only to trigger class initialization; they never test its
     * value.
     */
    public static boolean flagsEnabled = true;
    /** Whether snapshot caches are keyed apart from code caches. */
    public static boolean snapshotCacheFlag = false;
    public static boolean secondaryEnabled = true;
    public static boolean legacyEnabled = false;
    public static boolean fallbackEnabled = true;
    public static boolean warmupEnabled = true;
    public static AtomicBoolean reloadPending = new AtomicBoolean(false);
    public static boolean startupDone = false;
    public static volatile boolean volatileSwitch = false;
    public static boolean cacheWarm = true;
    public static boolean strictMode = false;
    /**
     * SmoothScrollFlagSetter overwrites this with each changed config value. It starts true,
     * matching the default of the kdsEnableFinishSmoothScrollWhenScroll lookup.
     */
    public static boolean smoothScrollFlag = true;
    /**
     * The only provider here wrapped in DoubleCheckProvider, so concurrent first calls run
     * SeparateCacheFlagProvider once under a lock. Its default is false.
     */
    public static Provider<Boolean> separateCacheEnabled = DoubleCheckProvider.wrap(SeparateCacheFlagProvider.instance);
    /**
     * Wraps KdsEnableHostLifecycleException, default true. As with the other SingleCheckProvider
     * fields, concurrent first calls may each run the lookup.
     */
    public static Provider<Boolean> hostLifecycleEnabled = SingleCheckProvider.wrap(HostLifecycleFlagProvider.instance);
    public static boolean pluginDisabled = false;
    /**
     * Starts from SnapshotConfig's field defaults: disabled, with version code "0".
     */
    public static SnapshotConfig snapshotConfig = new SnapshotConfig();
    /**
     * List of strings from krnOfflineFontEarliestLoadConfig, with an immutable empty list as the
     * default given to ExpConfig.
     */
    public static Provider<List<String>> offlineFontConfig = SingleCheckProvider.wrap(OfflineFontConfigProvider.instance);
    public static boolean logEnabled = false;
    public static boolean traceEnabled = false;
    public static boolean horizontalFlingEnabled = true;
    public static boolean scaledFontEnabled = false;
    public static boolean baselineFixEnabled = false;
    public static boolean nsrMatchEnabled = false;
    public static boolean cppLogEnabled = false;
    public static boolean animatedIndexEnabled = true;
    public static boolean reportNoSuchViewEnabled = true;
    public static boolean fixMeasureEnabled = false;
    public static boolean reactMultiInstanceEnabled = false;
    public static boolean pluginSoDataEnabled = false;
    public static boolean jsFpsExceptionEnabled = false;
    public static boolean instanceDestroyedEnabled = false;
    public static volatile boolean volatileState = false;
    public static boolean verboseEnabled = false;
    public static boolean auditEnabled = false;
    public static boolean previewEnabled = false;
    public static boolean nsrTempRefreshEnabled = false;
    public static boolean retryEnabled = false;
    public static boolean prefetchEnabled = false;
    public static boolean throttleEnabled = false;
    public static boolean batchingEnabled = false;
    public static boolean emptyStringList = true;
    public static boolean sandboxEnabled = false;
    public static boolean recoveryEnabled = true;
    public static boolean reportingEnabled = true;
    public static boolean monitorEnabled = true;
    public static boolean overlayEnabled = false;
    public static boolean profilingEnabled = false;
    public static boolean replayEnabled = false;
    public static boolean samplingEnabled = false;
    public static boolean cleanupEnabled = true;
    public static boolean mockEnabled = false;
    public static boolean experimentalEnabled = false;
    public static boolean compatEnabled = false;
    /**
     * Written by ReactMultiInstanceFlagSetter; it is separate from reactMultiInstanceEnabled and
     * reactMultiInstanceProvider.
     */
    public static boolean reactMultiInstanceSwitch = false;
    public static boolean overrideEnabled = false;
    /**
     * Key KrnEnableFixHorizontalFling, default false; the lookup also logs its result.
     */
    public static Provider<Boolean> horizontalFlingProvider = SingleCheckProvider.wrap(HorizontalFlingFlagProvider.instance);
    /**
     * Key KrnEnableFixScaledFontSize, default true, logged on lookup.
     */
    public static Provider<Boolean> scaledFontProvider = SingleCheckProvider.wrap(ScaledFontSizeFlagProvider.instance);
    /**
     * Key KrnEnableBaselineFix, default true, logged on lookup.
     */
    public static Provider<Boolean> baselineFixProvider = SingleCheckProvider.wrap(BaselineFixFlagProvider.instance);
    /**
     * Falls back to an OnlineProfileConfig with the master switch off, no business list and
     * duration 8.
     */
    public static Provider<OnlineProfileConfig> onlineProfileProvider = SingleCheckProvider.wrap(OnlineProfileConfigProvider.instance);
    /**
     * Long from kdsNativeModulesThreadPoolSize, 0 by default.
     */
    public static Provider<Long> threadPoolSizeProvider = SingleCheckProvider.wrap(NativeThreadPoolSizeProvider.instance);
    /**
     * ObservedFlagSetter writes this on each config change. observedSwitch, observedOption and
     * observedSetting below each have their own setter that works the same way.
     */
    public static boolean observedFlag = false;
    public static boolean extraEnabled = false;
    public static boolean primaryEnabled = true;
    public static boolean defaultEnabled = true;
    public static String primaryTag = "";
    public static String secondaryTag = "";
    public static boolean overrideActive = false;
    public static boolean forcedMode = false;
    public static String extraTag = "";
    public static boolean observedSwitch = false;
    public static boolean observedOption = true;
    public static boolean observedSetting = true;
    /**
     * Key KdsEnableNsrMatchException, default true.
     */
    public static Provider<Boolean> nsrMatchExceptionProvider = SingleCheckProvider.wrap(NsrMatchExceptionFlagProvider.instance);
    /**
     * Key KdsEnableCppLog, default true.
     */
    public static Provider<Boolean> cppLogProvider = SingleCheckProvider.wrap(CppLogFlagProvider.instance);
    /**
     * Key KdsTempEnableMeasureDebugWarning, default false.
     */
    public static Provider<Boolean> measureDebugWarningProvider = SingleCheckProvider.wrap(MeasureDebugWarningFlagProvider.instance);
    /**
     * Key KdsTempEnableReportNoSuchView, default false.
     */
    public static Provider<Boolean> reportNoSuchViewProvider = SingleCheckProvider.wrap(ReportNoSuchViewFlagProvider.instance);
    /**
     * Key KdsTempFixMeasure, default false.
     */
    public static Provider<Boolean> fixMeasureProvider = SingleCheckProvider.wrap(FixMeasureFlagProvider.instance);
    /**
     * Key KdsTempEnableSnapshotUsingDefaultDiskCache, default true.
     */
    public static Provider<Boolean> separateCacheDefaultProvider = SingleCheckProvider.wrap(DefaultDiskCacheFlagProvider.instance);
    public static String customValue = null;
    /**
     * Read through DelegatingConfig rather than ExpConfig directly, default true.
     */
    public static Provider<Boolean> smoothScrollProvider = SingleCheckProvider.wrap(SmoothScrollFlagProvider.instance);
    /**
     * Key KdsEnableReactInstanceMultiActifity, default true.
     */
    public static Provider<Boolean> reactMultiInstanceProvider = SingleCheckProvider.wrap(ReactMultiInstanceFlagProvider.instance);
    public static Provider<Boolean> pluginSoDataProvider = SingleCheckProvider.wrap(PluginSoDataFlagProvider.instance);
    /**
     * Key KdsEnableAnimatedFrameIndexCorrection, default true.
     */
    public static Provider<Boolean> animatedIndexProvider = SingleCheckProvider.wrap(AnimatedIndexFlagProvider.instance);
    public static boolean optionalFeature = false;
    public static boolean experimentalMode = false;
    public static boolean fallbackActive = false;
    public static boolean diagnosticsEnabled = false;
    /**
     * Wraps NsrMatchExceptionLogFlagProvider, so it reads KdsEnableNsrMatchExceptionLog, default
     * false.
     */
    public static Provider<Boolean> jsFpsExceptionProvider = SingleCheckProvider.wrap(NsrMatchExceptionLogFlagProvider.instance);
    public static Provider<Boolean> nsrTempRefreshProvider = SingleCheckProvider.wrap(NsrTempRefreshFlagProvider.instance);
    /**
     * Wraps JsFpsExceptionFlagProvider, so it reads KdsEnableJsFpsExceptionReport, default false.
     */
    public static Provider<Boolean> jsFpsProvider = SingleCheckProvider.wrap(JsFpsExceptionFlagProvider.instance);
    public static Provider<Boolean> instanceDestroyedProvider = SingleCheckProvider.wrap(InstanceDestroyedFlagProvider.instance);
    /**
     * Key KdsUILayoutTempFix, default true.
     */
    public static Provider<Boolean> uiLayoutTempProvider = SingleCheckProvider.wrap(UiLayoutTempFlagProvider.instance);
    public static List<String> emptyList = Collections.emptyList();
    /** Written by their config listeners in kds.config2 (the two switches stored inverted). */
    public static boolean invertedSwitch = false;
    public static boolean otherInvertedSwitch = false;
    public static boolean tempFlag = false;
    /** Sent as the page-load record's flag (1 when on). */
    public static boolean tempFlagO = false;
    /** Whether an inline image in RN text asks its image listener for the request's caller context. */
    public static boolean inlineImageCallerContextEnabled = false;
    /** Extra NSR log lines: each step of the native pre-render, and its layouts. */
    public static boolean nsrVerboseLog = false;
    /** Developer log lines of the NSR module registry and NSR start-up. */
    public static boolean debugLogEnabled = false;
    /** Verbose log lines of the NSR data cache and its view operation queue. */
    public static boolean verboseLogging = false;
    /** Whether events of NSR-made views keep their NSR tags instead of the tags React gave them. */
    public static boolean disableTagMapping = false;
    /**
     * A fixed lambda with no cache and no config lookup; it always returns false.
     */
    public static Provider<Boolean> nsrLayoutLog = () -> false;

}
