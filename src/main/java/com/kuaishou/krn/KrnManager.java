/*
 * KrnManager is the process-wide manager that sets up the KRN React Native layer and then serves
 * it. The first getInstance call after initParams is set runs initialize. initialize registers
 * providers, delegates and bridge listeners. It copies remote switches and AB settings into
 * ReactFeatureFlags and other static fields, installs a custom-event reporter, adds lifecycle
 * observers and submits background init tasks. After that, the manager hands out parameters, Gson
 * and preferences, preloads JS runtimes and business bundles, broadcasts events to every React
 * instance, and can capture screenshots for text-layout reports. Most methods first ask
 * PatchProxy: any result other than the PatchProxyResult.class sentinel replaces the method body.
 */
package com.kuaishou.krn;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;

import bridge.BridgeListenerRegistry;

import bridgeimpl.KrnBridgeListener;

import app.bundle.BundleManager;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.diskcache.MetaDiskCache;
import com.facebook.react.modules.fresco.FrescoModule;
import com.facebook.react.modules.systeminfo.AndroidInfoModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.gson.Gson;
import com.kuaishou.krn.bundle.preload.KrnReactRootPreloadManager;
import com.kuaishou.krn.bundle.preload.PreloadAppLifecycleListener;
import com.kuaishou.krn.bundle.preload.PreloadType;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.exception.KrnException;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kuaishou.krn.model.KrnSharedState;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kuaishou.krn.utils.WatermarkConfig;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.async.AsyncExecutor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import font.KrnFontRegistry;

import kds.config.ReactFeatureFlags;
import kds.config.NativeModuleOptimizeSwitchListener;
import kds.config.UseSnapshotWhenCreatingSwitchListener;
import kds.config.ComponentNameMapSwitchListener;
import kds.config.JsQueueMonitorSwitchListener;
import kds.config.StackCaptureInPromiseSwitchListener;
import kds.config.PackageOrderFixSwitchListener;
import kds.config.NativeDelegateHolder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import krnconfig.KrnAbConfig;

import krncontainer.KrnContainer;

import krncontext.KrnContext;
import krncontext.KrnContextManager;

import krnenv.KSwitchPreloadTask;
import krnenv.KrnAgreePrivacyProvider;
import krnenv.KrnEnv;
import krnenv.KrnEventEmitter;
import krnenv.KrnInitAsyncTask;
import krnenv.KrnInitGuard;

import krnevent.KrnCustomEvent;

import krninit.KrnInitCommonParams;
import krninit.KrnInitConfig;
import krninit.KrnInitParams;

import krnlog.KrnLog;
import krnlog.KrnLoggingDelegate;

import krnmonitor.AnalyticsHub;
import krnmonitor.KrnPerfTracker;

import krnpreload.JsRuntimePreloader;
import krnpreload.PreloadBundleConfig;

import krnprovider.KrnProviderRegistry;

import krnproviderimpl.KrnDefaultProvider;

import krnscheduler.KrnSchedulers;

import krnswitch.CodeCacheByV8LiteSwitchListener;
import krnswitch.CodeCacheSwitchListener;
import krnswitch.JsGcSwitchListener;
import krnswitch.KrnSwitchManager;
import krnswitch.NullifyCatalystSwitchListener;
import krnswitch.PowerModeUtils;
import krnswitch.ReportLoadInfoSwitchListener;
import krnswitch.SnapshotByV8LiteSwitchListener;
import krnswitch.SnapshotSwitchListener;

import kswitch.KSwitchConfig;

import nativedelegate.KrnNativeDelegate;

import app.spantext.CustomFontManager;

import reflect.ReflectUtils;

import screencapture.CleanCaptureDirTask;
import screencapture.ScreenCaptureBundleConfig;
import screencapture.ScreenCaptureConfig;
import screencapture.ScreenCaptureToolbox;

import appconfig.AppContextHolder;
import utility.CollectionUtils;
import utility.ExecutorUtils;
import com.kuaishou.llmerchant.R;

/**
 * Single instance held by SingletonHolder. initParams must be assigned before getInstance, because
 * initialize reads it through getInitParams and getCommonParams, and both throw KrnException while
 * it is null.
 */
public final class KrnManager {
    /**
     * Assigned from outside. getInstance starts initialization only once this is non-null, and
     * getInitParams throws while it is null.
     */
    public KrnInitParams initParams;
    public KrnInitCommonParams commonParams;
    public static AtomicBoolean sStarted = new AtomicBoolean(false);
    public static KrnSharedState sSharedState = new KrnSharedState();
    /**
     * Set to true under the class lock just before initialize runs, so one manager is initialized
     * at most once by getInstance.
     */
    public boolean initialized;
    private KrnInitConfig instanceConfig;
    /**
     * The preload listener created by initialize and registered with AppLifecycleManager. It is
     * kept here so other code can reach the same observer.
     */
    public PreloadAppLifecycleListener bundlePreloader;
    /**
     * Wall-clock milliseconds taken at the start and end of initialize. Both stay 0 until it has
     * run, and their difference is what initialize logs as its duration.
     */
    public long initStartTime;
    public long initEndTime;

    /**
     * initReactFeatureFlags reads several flags through this method, so while instanceConfig is
     * null those flags come from KrnEnv's start-up config.
     */
    public KrnInitConfig getInstanceConfig() {
        // The app's start-up config is the instance config unless one was set on the manager.
        return this.instanceConfig != null ? this.instanceConfig : KrnEnv.INSTANCE.getInitConfig();
    }

    /**
     * When PatchProxy handles the constructor, the fields still hold Java's defaults of false and
     * 0, which match what the body would assign.
     */
    public KrnManager() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "1")) {
            return;
        }
        this.initialized = false;
        this.initStartTime = 0L;
        this.initEndTime = 0L;
    }

    /**
     * Lazily caches the common params taken from initParams. If initParams is null, getInitParams
     * throws first. If the provider returns null, nothing is cached and this throws, so a later
     * call asks the provider again.
     */
    public KrnInitCommonParams getCommonParams() {
        Object apply = PatchProxy.apply(this, KrnManager.class, "13");
        if (apply != PatchProxyResult.class) {
            return (KrnInitCommonParams) apply;
        }
        if (this.commonParams == null) {
            this.commonParams = getInitParams().getCommonParams();
        }
        KrnInitCommonParams krnInitCommonParams = this.commonParams;
        if (krnInitCommonParams != null) {
            return krnInitCommonParams;
        }
        throw new KrnException("KrnInitCommonParams cannot be null! Please return non null for method KrnInitParams.getCommonParams()");
    }

    /**
     * Every Gson handed out comes from the common params, so it follows the same null rules as
     * getCommonParams.
     */
    public Gson getGson() {
        Object apply = PatchProxy.apply(this, KrnManager.class, "16");
        return apply != PatchProxyResult.class ? (Gson) apply : getCommonParams().getGson();
    }

    /**
     * Has no fallback: every caller before initParams is assigned gets a KrnException instead of
     * null.
     */
    public KrnInitParams getInitParams() {
        Object apply = PatchProxy.apply(this, KrnManager.class, "12");
        if (apply != PatchProxyResult.class) {
            return (KrnInitParams) apply;
        }
        KrnInitParams krnInitParams = this.initParams;
        if (krnInitParams != null) {
            return krnInitParams;
        }
        throw new KrnException("KrnInitParams cannot be null! Please invoke KrnManager.get().initialize() first!");
    }

    /**
     * Read live from the common params on each call. initReactFeatureFlags,
     * initActivityLifecycleCallback, initDebugTools and the preload error path all branch on it.
     */
    public boolean isDebugMode() {
        Object apply = PatchProxy.apply(this, KrnManager.class, "14");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : getCommonParams().isDebugMode();
    }

    /**
     * Comes from the AB config rather than the init params. The snapshot flag and one of the
     * feature flags are forced off when it is true.
     */
    public boolean isRenderDisabled() {
        Object apply = PatchProxy.apply(this, KrnManager.class, "15");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : KrnAbConfig.getInstance().isRenderDisabled();
    }

    /** KRN's AB-test settings. */
    public krnconfig.KrnAbConfig getSettings() {
        return krnconfig.KrnAbConfig.getInstance();
    }

    /** Whether no JS runtime is to be preloaded: when pre-starting runtimes is switched off. */
    public boolean shouldSkipPreload() {
        // Looks only at the AB switch, unlike preStartJsRuntime, which also refuses to preload in
        // low-power mode.
        return !krnconfig.KrnAbConfig.getInstance().enablePreStartJsRuntime();
    }

    /**
     * Returns the singleton in every case. Calls made before initParams is set, or before
     * initialization, are first reported to KrnInitGuard with the tag "KrnManager get". The first
     * call that sees initParams set but initialized false runs initialize inside a lock on the
     * class.
     */
    public static KrnManager getInstance() {
        Object apply = PatchProxy.apply(null, KrnManager.class, "2");
        if (apply != PatchProxyResult.class) {
            return (KrnManager) apply;
        }
        KrnManager guardedManager = SingletonHolder.instance;
        if (guardedManager.initParams == null || !guardedManager.initialized) {
            KrnInitGuard.INSTANCE.check("KrnManager get");
        }
        KrnManager singleton = SingletonHolder.instance;
        // initialized is set before initialize runs, and Java locks are reentrant. So calls such
        // as getInstance().getInitParams() made during initialize on the same thread skip this
        // block and do not start initialize a second time.
        if (singleton.initParams != null && !singleton.initialized) {
            synchronized (KrnManager.class) {
                if (!singleton.initialized) {
                    singleton.initialized = true;
                    singleton.initialize();
                }
            }
        }
        return singleton;
    }

    /**
     * Preloads only when both the AB switch is on and the device is not in low-power mode. In
     * every other case it logs the current low-power state, including when the switch itself is
     * off.
     */
    public void preStartJsRuntime() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "32")) {
            return;
        }
        if (KrnAbConfig.getInstance().enablePreStartJsRuntime() && !PowerModeUtils.isLowPowerMode()) {
            preload();
            return;
        }
        KrnLog.info("preStartJsRuntime isLowPowerMode: " + PowerModeUtils.isLowPowerMode());
    }

    @Deprecated
    public final void initialize() {
        // The order matters. Provider and delegates come first, then bridge and native delegates,
        // switches, modules, app context, logging, feature flags and fonts. Observers and async
        // tasks follow, and the debug tools come last. initReactFeatureFlags calls
        // getCommonParams, so initParams must already be set.
        this.initStartTime = System.currentTimeMillis();
        KrnLog.info("KrnManager#initialize begin: " + this.initStartTime);
        // Reads the start-up config from KrnEnv directly, not through getInstanceConfig, so a
        // config set on the manager does not affect the steps here.
        KrnInitConfig initConfig = KrnEnv.INSTANCE.getInitConfig();
        boolean skipPreloadRenderFactory = initConfig.skipPreloadRenderFactory();
        // A provider registered by the host beforehand is kept. The default provider is only a
        // fallback.
        if (!KrnProviderRegistry.isRegistered()) {
            KrnProviderRegistry.register(new KrnDefaultProvider());
        }
        doGlobalDelegateReg(initConfig);
        if (!skipPreloadRenderFactory) {
            enablePreloadRenderFactory();
        }
        // A new listener is appended on every call, so running initialize twice would register two
        // bridge listeners.
        BridgeListenerRegistry.getInstance().listeners.add(new KrnBridgeListener());
        NativeDelegateHolder.getInstance().nativeDelegate = new KrnNativeDelegate();
        initReactNativeSwitches();
        initializeModules();
        initAppContext();
        initLoggingDelegate();
        initReactFeatureFlags();
        registerFonts();
        // The listener is stored in bundlePreloader before it is registered with
        // AppLifecycleManager, so the field and the observer are the same object.
        PreloadAppLifecycleListener preloadAppLifecycleListener = new PreloadAppLifecycleListener();
        this.bundlePreloader = preloadAppLifecycleListener;
        AppLifecycleManager.INSTANCE.addObserver(preloadAppLifecycleListener);
        if (KrnSwitchManager.enableBundleEventMediator()) {
            initKrnBundleEventMediator();
        }
        // The async task receives this manager and runs on AsyncExecutor's threads after
        // initialize has moved on. Nothing here waits for it.
        AsyncExecutor.submit(new KrnInitAsyncTask(this));
        initCustomReportHub();
        initActivityLifecycleCallback();
        // Both watermark settings follow the usual pattern: a PatchProxy result wins, otherwise
        // the switch's current value is copied once into WatermarkConfig's static fields.
        Object watermarkEnabled = PatchProxy.apply(null, KrnSwitchManager.class, "82");
        WatermarkConfig.enabled = (Boolean) (watermarkEnabled == PatchProxyResult.class
                ? KrnSwitchManager.watermarkEnabled.getValue() : watermarkEnabled);
        Object watermarkInterval = PatchProxy.apply(null, KrnSwitchManager.class, "83");
        WatermarkConfig.interval = ((Number) (watermarkInterval == PatchProxyResult.class
                ? KrnSwitchManager.watermarkInterval.getValue() : watermarkInterval)).intValue();
        // Work deferred behind this switch runs on AsyncExecutor and may finish after initialize
        // returns.
        if (KrnSwitchManager.enableDeferredInitTask()) {
            AsyncExecutor.submit(DeferredInitTask.INSTANCE);
        }
        initDebugTools();
        this.initEndTime = System.currentTimeMillis();
        // The elapsed time logged is initEndTime minus initStartTime in milliseconds. For example,
        // start 1000 and end 1180 gives 180.
        KrnLog.info("KrnManager#initialize 耗时" + (this.initEndTime - this.initStartTime));
    }

    /**
     * The render-factory preload is submitted only when the caller did not skip it and the switch
     * (or a PatchProxy override) is true. It runs on AsyncExecutor.
     */
    private void enablePreloadRenderFactory() {
        Object apply = PatchProxy.apply(null, KrnSwitchManager.class, "30");
        if ((Boolean) (apply == PatchProxyResult.class ? KrnSwitchManager.enablePreloadRenderFactory.getValue() : apply)) {
            AsyncExecutor.submit(PreloadRenderFactoryTask.INSTANCE);
        }
    }

    /**
     * In async mode, register(true) returns an observable that is subscribed on
     * KrnSchedulers.ASYNC. Its result is mapped with this manager and the config, and errors go to
     * the error consumer. In sync mode, registration happens on the calling thread and its return
     * value is ignored.
     */
    private void doGlobalDelegateReg(KrnInitConfig initConfig) {
        if (PatchProxy.applyVoidOneRefs(initConfig, this, KrnManager.class, "42")) {
            return;
        }
        if (initConfig.enableAsyncDelegateRegistration()) {
            initConfig.globalDelegateRegistry().register(true).subscribeOn(KrnSchedulers.ASYNC)
                    .map(new GlobalDelegateRegFunction(this, initConfig))
                    .subscribe(GlobalDelegateRegConsumer.INSTANCE, GlobalDelegateRegErrorConsumer.INSTANCE);
        } else {
            initConfig.globalDelegateRegistry().register(true);
        }
    }

    /**
     * Each flag takes the switch's current value and then gets a listener for later changes. Every
     * flag has its own try, so one failing read leaves that flag unchanged and still lets the rest
     * load. The defaults are true for the module-optimize and package-order flags and false for
     * the others.
     */
    private void initReactNativeSwitches() {
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.nativeModuleOptimize = switchConfig.getBoolean("KrnNativeModuleOptimize", true);
            switchConfig.addListener("KrnNativeModuleOptimize", boolean.class, Boolean.TRUE, NativeModuleOptimizeSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initNativeModuleOptimize failed ");
        }
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.useSnapshotWhenCreating = switchConfig.getBoolean("krnUseSnapshotWhenCreating", false);
            switchConfig.addListener("krnUseSnapshotWhenCreating", boolean.class, Boolean.FALSE, UseSnapshotWhenCreatingSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initUseSnapshotWhenCreating failed ");
        }
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.enableComponentNameMap = switchConfig.getBoolean("kdsComponentNameMap", false);
            switchConfig.addListener("kdsComponentNameMap", boolean.class, Boolean.FALSE, ComponentNameMapSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initEnableComponentNameMap failed ");
        }
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.enableJSQueueMonitor = switchConfig.getBoolean("KDSEnableJSQueueMonitor", false);
            switchConfig.addListener("KDSEnableJSQueueMonitor", boolean.class, Boolean.FALSE, JsQueueMonitorSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initEnableJSQueueMonitor failed ", throwable);
        }
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.packageOrderFix = switchConfig.getBoolean("KrnPackageOrderFix", true);
            switchConfig.addListener("KrnPackageOrderFix", boolean.class, Boolean.TRUE, PackageOrderFixSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initPackageOrderFix failed ", throwable);
        }
        try {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            ReactFeatureFlags.enableCaptureNativeStackInPromise = switchConfig.getBoolean("KDSEnableStackCaptureInPromise", false);
            switchConfig.addListener("KDSEnableStackCaptureInPromise", boolean.class, Boolean.FALSE, StackCaptureInPromiseSwitchListener.INSTANCE);
        } catch (Throwable throwable) {
            FLog.w("ReactNative", "initEnableCaptureNativeStackInPromise failed ", throwable);
        }
    }

    /**
     * Registers BundleManager as an app lifecycle observer. The two log lines bracket the
     * registration with wall-clock timestamps.
     */
    private void initKrnBundleEventMediator() {
        KrnLog.info("KrnManager#KrnBundleEventMediator begin: " + System.currentTimeMillis());
        AppLifecycleManager.INSTANCE.addObserver(BundleManager.instance);
        KrnLog.info("KrnManager#KrnBundleEventMediator end: " + System.currentTimeMillis());
    }

    /**
     * A new reporter is built on each call but installed only while the hub has none. The first
     * installed reporter therefore stays in place, and the installed flag stops later calls from
     * replacing it.
     */
    private void initCustomReportHub() {
        sc.CustomReportHub reportHub = sc.CustomReportHub.getInstance();
        sc.CustomReportHub.Reporter reporter = new sc.CustomReportHub.Reporter() {
            @Override
            public void reportCustomEvent(String eventKey, Object eventData) {
                if (PatchProxy.applyVoidTwoRefs(eventKey, eventData, this, getClass(), "1")) {
                    return;
                }
                AnalyticsHub.INSTANCE.report(eventKey, eventData);
            }

            @Override
            public void reportCustomEventWithRootTag(int eventRootTag, String eventKey, Object eventData) {
                if (PatchProxy.applyVoidIntObjectObject(getClass(), "2", this, eventRootTag, eventKey, eventData)) {
                    return;
                }
                if (eventRootTag <= 0) {
                    KrnLog.warn("reportCustomEventWithRootTag: rootTag=" + eventRootTag + " key=" + eventKey);
                    return;
                }
                KrnContext krnContext = KrnContextManager.getKrnContext(eventRootTag);
                if (krnContext == null) {
                    KrnLog.warn("reportCustomEventWithRootTag: rootTag " + eventRootTag + " context is null");
                    return;
                }
                AnalyticsHub.INSTANCE.report(eventKey, new KrnCustomEvent(krnContext, eventData));
            }

            @Override
            public void reportCustomEventWithTags(int eventViewTag, int eventRootTag, String eventKey, Object eventData) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidFourRefs(Integer.valueOf(eventViewTag), Integer.valueOf(eventRootTag), eventKey, eventData, this, getClass(), "3")) {
                    return;
                }
                if (eventRootTag <= 0) {
                    KrnLog.warn("reportCustomEventWithTags: rootTag=" + eventRootTag + " key=" + eventKey);
                    return;
                }
                KrnContext krnContext = KrnContextManager.getKrnContext(eventRootTag);
                if (krnContext == null) {
                    KrnLog.warn("reportCustomEventWithTags: rootTag " + eventRootTag + " context is null");
                    return;
                }
                KrnCustomEvent customEvent = new KrnCustomEvent(krnContext, eventData);
                // Only text-layout reports are enriched. Every other payload is reported as a
                // plain KrnCustomEvent.
                if (eventData instanceof com.facebook.react.views.text.TextLayoutReport) {
                    Object apply = PatchProxy.apply(null, KrnSwitchManager.class, "76");
                    boolean booleanValue = (Boolean) (apply == PatchProxyResult.class ? KrnSwitchManager.enableViewShot.getValue() : apply);
                    customEvent.put("enableViewShot", Boolean.valueOf(booleanValue));
                    customEvent.put("enableTextCutFix2", Boolean.valueOf(KrnSwitchManager.enableTextCutFix2()));
                    customEvent.put("enableFixScaledFontSize", Boolean.valueOf(ReactFeatureFlags.enableFixScaledFontSize.get()));
                    // The captured text content is passed along so saveScreenIfCould can hand it
                    // to the capture task with the root and view tags.
                    if (booleanValue) {
                        String reportedText = ((com.facebook.react.views.text.TextLayoutReport) eventData).mTextContent;
                        KrnLog.info("reportCustomEventWithTags: textContent=" + reportedText);
                        KrnManager.this.saveScreenIfCould(eventRootTag, eventViewTag, reportedText);
                    }
                }
                AnalyticsHub.INSTANCE.report(eventKey, customEvent);
            }
        };
        // the reporter is only installed once
        if (!reportHub.installed) {
            reportHub.reporter = reporter;
            reportHub.installed = true;
        }
    }

    /**
     * Has two branches. In low-disk mode it only schedules cleanup of the capture directory.
     * Otherwise it captures the root view according to the per-bundle or default config. Each
     * missing piece (bad tag, context, React context, config, root view, catalyst instance or
     * UIManagerModule) ends the attempt with a warning and no exception.
     */
    private void saveScreenIfCould(int rootTag, int viewTag, String textContent) {
        if (PatchProxy.applyVoidIntIntObject(KrnManager.class, "5", this, rootTag, viewTag, textContent)) {
            return;
        }
        if (this.initParams.isLowDiskMode()) {
            KrnLog.warn("saveScreenIfCould: give up for LowDiskMode");
            ScreenCaptureToolbox toolbox = ScreenCaptureToolbox.INSTANCE;
            // The toolbox's cleanup is also patchable. It needs a positive root tag and a live
            // ReactContext, which is attached to the toolbox before cleanup.
            if (!PatchProxy.applyVoidInt(ScreenCaptureToolbox.class, "2", toolbox, rootTag)) {
                if (rootTag <= 0) {
                    KrnLog.warn("ScreenCaptureToolbox cleanCaptureDir: invalid rootTag:" + rootTag);
                } else {
                    KrnContext krnContext = KrnContextManager.getKrnContext(rootTag);
                    if (krnContext == null) {
                        KrnLog.warn("ScreenCaptureToolbox cleanCaptureDir: KrnContext is null for rootTag=" + rootTag);
                    } else {
                        ReactContext reactContext = null;
                        ReactInstanceManager manager = krnContext.getReactInstanceManager();
                        if (manager != null) {
                            reactContext = manager.getCurrentReactContext();
                        }
                        if (reactContext == null) {
                            KrnLog.warn("ScreenCaptureToolbox cleanCaptureDir: ReactContext is null for rootTag=" + rootTag);
                        } else {
                            toolbox.attachContext(reactContext);
                            if (!PatchProxy.applyVoid(toolbox, ScreenCaptureToolbox.class, "3")) {
                                // The cleanup task runs through ExecutorUtils rather than on the
                                // thread that reported the text event.
                                ExecutorUtils.execute(CleanCaptureDirTask.INSTANCE);
                            }
                        }
                    }
                }
            }
        } else {
            // The capture config comes from a PatchProxy override or the switch value. It may be
            // null, and that case is handled below.
            ScreenCaptureToolbox toolbox = ScreenCaptureToolbox.INSTANCE;
            Object apply = PatchProxy.apply(null, KrnSwitchManager.class, "77");
            ScreenCaptureConfig captureConfig = (ScreenCaptureConfig) (apply == PatchProxyResult.class
                    ? KrnSwitchManager.screenCaptureConfig.getValue() : apply);
            if (!PatchProxy.applyVoidIntObjectObject(ScreenCaptureToolbox.class, "7", toolbox, rootTag, textContent, captureConfig)) {
                if (rootTag <= 0) {
                    KrnLog.warn("ScreenCaptureToolbox captureViewToFile: invalid rootTag:" + rootTag);
                } else {
                    KrnContext krnContext = KrnContextManager.getKrnContext(rootTag);
                    if (krnContext == null) {
                        KrnLog.warn("ScreenCaptureToolbox captureViewToFile: KrnContext is null for rootTag=" + rootTag);
                    } else {
                        HashMap<String, ScreenCaptureBundleConfig> bundleConfigs;
                        ScreenCaptureBundleConfig bundleConfig;
                        // fall back to the default config when the bundle has none of its own
                        if (captureConfig == null || (bundleConfigs = captureConfig.bundleConfigs) == null
                                || (bundleConfig = bundleConfigs.get(krnContext.getBundleId())) == null) {
                            if (captureConfig != null) {
                                bundleConfig = captureConfig.defaultConfig;
                            } else {
                                bundleConfig = null;
                            }
                        }
                        if (bundleConfig == null) {
                            KrnLog.warn("ScreenCaptureToolbox captureViewToFile: give up for no config for rootTag=" + rootTag);
                        } else {
                            ReactInstanceManager manager = krnContext.getReactInstanceManager();
                            ReactContext reactContext;
                            if (manager != null) {
                                reactContext = manager.getCurrentReactContext();
                            } else {
                                reactContext = null;
                            }
                            if (reactContext == null) {
                                KrnLog.warn("ScreenCaptureToolbox captureViewToFile: ReactContext is null for rootTag=" + rootTag);
                            } else {
                                toolbox.attachContext(reactContext);
                                KrnContainer container = krnContext.getContainer();
                                KrnDelegate krnDelegate;
                                KrnReactRootView rootView;
                                // The root view is reached through the container and its delegate.
                                // A null at either step leaves rootView null and ends the capture.
                                if (container != null && (krnDelegate = container.getKrnDelegate()) != null) {
                                    rootView = krnDelegate.getReactRootView();
                                } else {
                                    rootView = null;
                                }
                                if (rootView == null) {
                                    KrnLog.warn("ScreenCaptureToolbox captureViewToFile: ReactRootView is null for rootTag=" + rootTag);
                                } else {
                                    CatalystInstance catalystInstance = krnContext.getReactInstance().getCatalystInstance();
                                    if (catalystInstance == null) {
                                        KrnLog.warn("ScreenCaptureToolbox captureViewToFile: current catalystInstance is null");
                                    } else if (!catalystInstance.hasNativeModule(UIManagerModule.class)) {
                                        KrnLog.warn("ScreenCaptureToolbox captureViewToFile: UIManagerModule is null");
                                    } else {
                                        UIManagerModule uiManager = catalystInstance.getNativeModule(UIManagerModule.class);
                                        String pageIdentify = krnContext.getPageIdentify();
                                        Object dateApply = PatchProxy.apply(toolbox, ScreenCaptureToolbox.class, "8");
                                        String dateText;
                                        if (dateApply != PatchProxyResult.class) {
                                            dateText = (String) dateApply;
                                        } else {
                                            // The yyyyMMdd text is always eight digits. Even the
                                            // largest eight-digit value, 99,999,999, fits in an
                                            // int, so parseInt cannot overflow here.
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                                            long currentTimeMillis = System.currentTimeMillis();
                                            dateText = dateFormat.format(new Date(currentTimeMillis));
                                        }
                                        int date = Integer.parseInt(dateText);
                                        int maxHeight = bundleConfig.maxHeight;
                                        int viewDepth = bundleConfig.viewDepth;
                                        int quality = bundleConfig.quality;
                                        // The capture task is run directly, not submitted, so it
                                        // executes synchronously on the reporting thread.
                                        new ScreenCaptureToolbox.CaptureTask(uiManager, rootTag, pageIdentify, date, textContent,
                                                maxHeight, viewDepth, quality).run();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies switch, AB and init settings into static flags. Blocks wrapped in
     * PatchProxy.applyVoid with a KSwitch listener keep following later switch changes. Values
     * read through PatchProxy.apply or KrnAbConfig are taken once here and never refreshed by this
     * class.
     */
    private void initReactFeatureFlags() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "7")) {
            return;
        }
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "1")) {
            try {
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                ReactFeatureFlags.enableCodeCache = switchConfig.getBoolean("KdsEnableCodeCache", true);
                switchConfig.addListener("KdsEnableCodeCache", boolean.class, Boolean.TRUE, new CodeCacheSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initUseCodeCache, error : ", throwable);
            }
        }
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "2")) {
            try {
                Type parameterized = com.google.gson.reflect.TypeToken.getParameterized(hb.SnapshotConfig.class).getType();
                hb.SnapshotConfig snapshotConfig = new hb.SnapshotConfig();
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                // Snapshots are enabled only if four things hold: the switch config's enable field
                // is true, no bundle is listed as snapshot-disabled, the AB snapshot switch is on,
                // and rendering is not disabled. A single disabled bundle turns the flag off for
                // every bundle. The parsed config is also kept in
                // ReactFeatureFlags.snapshotConfig.
                ReactFeatureFlags.enableSnapshot = (ReactFeatureFlags.snapshotConfig = switchConfig.getValue("KdsEnableSnapshot_v1", parameterized, snapshotConfig)).enable
                        && getInstance().getInitParams().getSnapshotDisabledBundles().isEmpty()
                        && KrnAbConfig.getInstance().enableSnapshot() && !KrnAbConfig.getInstance().isRenderDisabled();
                switchConfig.addListener("KdsEnableSnapshot_v1", parameterized, snapshotConfig, new SnapshotSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initUseSnapshot, error : ", throwable);
            }
        }
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "48")) {
            KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
            KrnSwitchManager.enableReportLoadInfo = switchConfig.getBoolean("krnEnableReportLoadInfo", true);
            switchConfig.addListener("krnEnableReportLoadInfo", boolean.class, Boolean.TRUE, new ReportLoadInfoSwitchListener());
        }
        // From here, each value is a PatchProxy override when one exists, else the switch's
        // current value, and has no listener. A switch change after initialization does not reach
        // these fields through this method.
        Object flagLowerA = PatchProxy.apply(null, KrnSwitchManager.class, "6");
        ReactFeatureFlags.a = (Boolean) (flagLowerA == PatchProxyResult.class ? KrnSwitchManager.reactFlagLowerA.getValue() : flagLowerA);
        ReactFeatureFlags.i = KrnAbConfig.getInstance().reactFlagI();
        Object flagUpperR = PatchProxy.apply(null, KrnSwitchManager.class, "56");
        ReactFeatureFlags.R = (Boolean) (flagUpperR == PatchProxyResult.class ? KrnSwitchManager.reactFlagUpperR.getValue() : flagUpperR);
        ReactFeatureFlags.f.set(KrnSwitchManager.reactFlagF());
        ReactFeatureFlags.u = KrnSwitchManager.reactFlagU();
        Object flagUpperW = PatchProxy.apply(null, KrnSwitchManager.class, "46");
        ReactFeatureFlags.W = (Boolean) (flagUpperW == PatchProxyResult.class ? KrnSwitchManager.reactFlagUpperW.getValue() : flagUpperW);
        Object flagV = PatchProxy.apply(null, KrnSwitchManager.class, "50");
        ReactFeatureFlags.v = (Boolean) (flagV == PatchProxyResult.class ? KrnSwitchManager.reactFlagV.getValue() : flagV);
        Object flagN = PatchProxy.apply(null, KrnSwitchManager.class, "59");
        ReactFeatureFlags.N = (Boolean) (flagN == PatchProxyResult.class ? KrnSwitchManager.reactFlagN.getValue() : flagN);
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "18")) {
            try {
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                ReactFeatureFlags.enableJSGC = switchConfig.getBoolean("kdsEnableJSGC", true);
                switchConfig.addListener("kdsEnableJSGC", boolean.class, Boolean.TRUE, new JsGcSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initEnableJSGC, error : ", throwable);
            }
        }
        Object flagLowerY = PatchProxy.apply(null, KrnSwitchManager.class, "60");
        ReactFeatureFlags.y = (Boolean) (flagLowerY == PatchProxyResult.class ? KrnSwitchManager.reactFlagLowerY.getValue() : flagLowerY);
        Object flagG = PatchProxy.apply(null, KrnSwitchManager.class, "65");
        ReactFeatureFlags.g = (Boolean) (flagG == PatchProxyResult.class ? KrnSwitchManager.reactFlagG.getValue() : flagG)
                && !KrnAbConfig.getInstance().isRenderDisabled();
        // Shared instances are on exactly when the switch lists at least one bundle. An empty list
        // turns the feature off.
        ReactFeatureFlags.enableSharedInstance = !KrnSwitchManager.getSharedInstanceBundles().isEmpty();
        KrnLog.info("KrnManager#initReactFeatureFlags enableSharedInstance:  " + ReactFeatureFlags.enableSharedInstance);
        Object flagD = PatchProxy.apply(null, KrnSwitchManager.class, "7");
        ReactFeatureFlags.d = (Boolean) (flagD == PatchProxyResult.class ? KrnSwitchManager.reactFlagD.getValue() : flagD);
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "69")) {
            try {
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                ReactFeatureFlags.nullifyCatalystInstanceOnDestroy = switchConfig.getBoolean("KdsNullifyCatalystInstanceOnDestroy", true);
                switchConfig.addListener("KdsNullifyCatalystInstanceOnDestroy", boolean.class, Boolean.TRUE, new NullifyCatalystSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initNullifyCatalystInstanceOnDestroy, error : ", throwable);
            }
        }
        Object pageCycleNum = PatchProxy.apply(null, KrnSwitchManager.class, "70");
        // The switch value is narrowed to an int with Number.intValue, so a fractional value such
        // as 2.7 becomes 2.
        MetaDiskCache.preloadPageCycleNum = ((Number) (pageCycleNum == PatchProxyResult.class
                ? KrnSwitchManager.preloadPageCycleNum.getValue() : pageCycleNum)).intValue();
        Object flagUpperY = PatchProxy.apply(null, KrnSwitchManager.class, "73");
        ReactFeatureFlags.Y = (Boolean) (flagUpperY == PatchProxyResult.class ? KrnSwitchManager.reactFlagUpperY.getValue() : flagUpperY);
        Object flagX = PatchProxy.apply(null, KrnSwitchManager.class, "74");
        ReactFeatureFlags.X = (Boolean) (flagX == PatchProxyResult.class ? KrnSwitchManager.reactFlagX.getValue() : flagX);
        Object flagZ = PatchProxy.apply(null, KrnSwitchManager.class, "75");
        ReactFeatureFlags.Z = (Boolean) (flagZ == PatchProxyResult.class ? KrnSwitchManager.reactFlagZ.getValue() : flagZ);
        ReactFeatureFlags.i0 = !isDebugMode();
        // The rules map defaults to an empty HashMap when the switch has none. It is replaced
        // while holding the NsrRules object's own lock, and PatchProxy may take over the
        // assignment.
        nsr.NsrRules nsrManager = nsr.NsrRules.getInstance();
        Object nsrConfig = PatchProxy.apply(null, KrnSwitchManager.class, "97");
        Map businessConfig = (Map) (nsrConfig == PatchProxyResult.class
                ? KSwitchConfig.INSTANCE.getValue("kdsNsrBussinessConfig", HashMap.class, new HashMap<>()) : nsrConfig);
        synchronized (nsrManager) {
            if (!PatchProxy.applyVoidOneRefs(businessConfig, nsrManager, nsr.NsrRules.class, "4")) {
                FLog.i("KdsNsr", "setNsrBusinessConfig map:" + businessConfig);
                nsrManager.rules = businessConfig;
            }
        }
        ReactFeatureFlags.q = KrnAbConfig.getInstance().reactFlagQ() || KrnAbConfig.getInstance().reactFlagQOverride();
        ReactFeatureFlags.r = KrnSwitchManager.reactFlagLowerR();
        Object flagLowerW = PatchProxy.apply(null, KrnSwitchManager.class, "16");
        ReactFeatureFlags.w = (Boolean) (flagLowerW == PatchProxyResult.class ? KrnSwitchManager.reactFlagLowerW.getValue() : flagLowerW);
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "107")) {
            try {
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                // The switch key is phrased negatively, so the flag is its inverse. The default
                // switch value of true leaves code caching by V8 Lite off until the switch is
                // turned false.
                ReactFeatureFlags.codeCacheByV8Lite = !switchConfig.getBoolean("KdsUnableCodeCacheByV8Lite", true);
                switchConfig.addListener("KdsUnableCodeCacheByV8Lite", boolean.class, Boolean.TRUE, new CodeCacheByV8LiteSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initEnableCodeCacheByV8Lite, error : ", throwable);
            }
        }
        if (!PatchProxy.applyVoid(null, KrnSwitchManager.class, "106")) {
            try {
                KSwitchConfig switchConfig = KSwitchConfig.INSTANCE;
                // Uses the same inversion as the code-cache block above: snapshotting by V8 Lite
                // stays off while the switch holds its default of true.
                ReactFeatureFlags.snapshotByV8Lite = !switchConfig.getBoolean("KdsUnableSnapshotByV8Lite", true);
                switchConfig.addListener("KdsUnableSnapshotByV8Lite", boolean.class, Boolean.TRUE, new SnapshotByV8LiteSwitchListener());
            } catch (Throwable throwable) {
                KrnLog.error("krnSwitchManager initEnableSnapshotByV8Lite, error : ", throwable);
            }
        }
        ReactFeatureFlags.o0 = KrnAbConfig.getInstance().reactFlagO0();
        // These trailing values are static copies taken once: the app version, the absolute files
        // directory, and flags from getInstanceConfig.
        ReactFeatureFlags.appVersion = getCommonParams().getAppVersion();
        ReactFeatureFlags.filesDir = KrnEnv.getApplication().getFilesDir().getAbsolutePath();
        ReactFeatureFlags.skipPreloadRenderFactory = getInstanceConfig().skipPreloadRenderFactory();
        ReactFeatureFlags.F0 = getInstanceConfig().reactFlagF0();
        ReactFeatureFlags.enableAsyncDelegateRegistration = getInstanceConfig().enableAsyncDelegateRegistration();
        ReactFeatureFlags.H0 = getInstanceConfig().reactFlagH0();
        Object flagN0 = PatchProxy.apply(null, KrnSwitchManager.class, "141");
        ReactFeatureFlags.N0 = (List) (flagN0 == PatchProxyResult.class ? KrnSwitchManager.reactFlagN0.getValue() : flagN0);
    }

    /**
     * Adds the single bundled font under the name "alte-din". A failure is logged and does not
     * stop initialize.
     */
    private void registerFonts() {
        Application application = KrnEnv.getApplication();
        if (!PatchProxy.applyVoidOneRefs(application, null, KrnFontRegistry.class, "1")) {
            try {
                CustomFontManager.getInstance().addCustomFont(application, "alte-din", R.font.alte_din);
            } catch (Throwable throwable) {
                KrnLog.error("add font failed", throwable);
            }
        }
    }

    /**
     * A null KrnLoggingDelegate.INSTANCE falls back to the V8 default delegate, so the holder is
     * always given a non-null delegate here.
     */
    private void initLoggingDelegate() {
        KrnLoggingDelegate loggingDelegate = KrnLoggingDelegate.INSTANCE;
        if (loggingDelegate == null) {
            v8.LoggingDelegateHolder.delegate = v8.DefaultLoggingDelegate.INSTANCE;
        } else {
            v8.LoggingDelegateHolder.delegate = loggingDelegate;
        }
    }

    /**
     * Skipped in debug mode. The lifecycle class is looked up by name through reflection, so if it
     * is absent or its call fails, that is only logged at debug level.
     */
    private void initActivityLifecycleCallback() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "11") || getCommonParams().isDebugMode()) {
            return;
        }
        try {
            ReflectUtils.invokeStatic("com.kwai.kds.watermark.lifecycle.KrnActivityLifecycleCallbacks",
                    "registerActivityLifecycleCallbacks", KrnEnv.getApplication());
        } catch (Throwable unused) {
            KrnLog.debug("initActivityLifecycleCallback error");
        }
    }

    /**
     * Runs only in debug mode. The devtools server is started by reflection, so builds without
     * that class just log an error.
     */
    private void initDebugTools() {
        if (!isDebugMode()) {
            return;
        }
        try {
            ReflectUtils.invokeStatic("com.kuaishou.krn.debug.devtools.KdsWebsocketManager", "startServer");
        } catch (Exception e) {
            KrnLog.error("call KdsWebsocketManager.startServer() failed", e);
        }
    }

    /**
     * Fresco handling runs before the privacy provider is installed. Each step can be replaced
     * independently through PatchProxy.
     */
    private void initializeModules() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "8")) {
            return;
        }
        initializeFrescoModule();
        initializeAgreePrivacy();
    }

    /**
     * Any throw while checking Fresco is logged and swallowed, so initialize goes on without it.
     */
    private void initializeFrescoModule() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "10")) {
            return;
        }
        try {
            // Fresco is already set up by the host, so the RN module must not initialize it again
            if (Fresco.hasBeenInitialized() && !FrescoModule.hasBeenInitialized()) {
                FrescoModule.sHasBeenInitialized = true;
            }
        } catch (Throwable throwable) {
            KrnLog.error("ReactNative", "KrnManager#initializeFrescoModule", throwable);
        }
    }

    /**
     * The provider receives this manager, so AndroidInfoModule's privacy answers depend on it.
     */
    private void initializeAgreePrivacy() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "9")) {
            return;
        }
        AndroidInfoModule.setAgreePrivacyProvider(new KrnAgreePrivacyProvider(this));
    }

    /**
     * A context already set by the host is kept. The application is used only when the holder is
     * still null.
     */
    private void initAppContext() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "6")) {
            return;
        }
        if (AppContextHolder.context == null) {
            AppContextHolder.context = KrnEnv.getApplication();
        }
    }

    /**
     * Records the time from app launch to the first preload once, in elapsed-realtime
     * milliseconds. It then preloads a runtime for each JsFramework and finally preloads business
     * bundles for the OTHER scene. For example, a launch at 5000 ms and a start at 5600 ms give a
     * cost of 600.
     */
    private void preload() {
        if (PatchProxy.applyVoid(this, KrnManager.class, "33")) {
            return;
        }
        List<PreloadBundleConfig> preloadConfigs = null;
        if (!PatchProxy.applyVoid(null, KrnPerfTracker.class, "3") && !KrnPerfTracker.sPreloadJsRuntimeStarted) {
            KrnPerfTracker.sPreloadJsRuntimeStarted = true;
            long launchTime = getInstance().getCommonParams().getLaunchElapsedRealtime();
            KrnPerfTracker.sPreloadJsRuntimeStartCost = SystemClock.elapsedRealtime() - launchTime;
            KrnLog.info("[perfOpt]onKrnPreloadJsRuntimeStart=" + KrnPerfTracker.sPreloadJsRuntimeStartCost);
        }
        JsRuntimePreloader preloader = JsRuntimePreloader.INSTANCE;
        if (!PatchProxy.applyVoid(preloader, JsRuntimePreloader.class, "2")) {
            // Each framework is tried separately. A failure is rethrown in debug mode, otherwise
            // logged, and the loop moves on to the next framework.
            for (JsFramework framework : JsFramework.values()) {
                if (!PatchProxy.applyVoidOneRefs(framework, JsRuntimePreloader.INSTANCE, JsRuntimePreloader.class, "1")) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    try {
                        KrnEnv.INSTANCE.getInstanceManager().preloadRuntime(elapsedRealtime, framework);
                    } catch (Exception e) {
                        if (getInstance().isDebugMode()) {
                            throw e;
                        }
                        KrnLog.error("preload failed", e);
                    }
                }
            }
        }
        Object apply = PatchProxy.apply(null, KrnReactRootPreloadManager.class, "2");
        if (apply != PatchProxyResult.class) {
            preloadConfigs = (List<PreloadBundleConfig>) apply;
        } else {
            // Configs whose preloadType equals GENERATE_CODE_CACHE's ordinal are dropped. For
            // example, three configs with one such entry leave a list of two. When no bundles are
            // configured, preloadConfigs stays null.
            List<PreloadBundleConfig> preloadBundles = getInstance().getInitParams().getPreloadBundles();
            if (!CollectionUtils.isEmpty(preloadBundles)) {
                List<PreloadBundleConfig> filtered = new ArrayList<>();
                preloadConfigs = filtered;
                for (PreloadBundleConfig config : preloadBundles) {
                    if (config.preloadType != PreloadType.GENERATE_CODE_CACHE.ordinal()) {
                        filtered.add(config);
                    }
                }
            }
        }
        // May pass null, meaning no bundles are configured here and no list comes from PatchProxy.
        preloadBusinessBundles(KrnReactRootPreloadManager.SceneType.OTHER.name(), preloadConfigs);
    }

    /**
     * Removes at most one instance: the first preloaded instance of the config's framework whose
     * bundle id matches. A config of type GENERATE_CODE_CACHE never matches, so it removes
     * nothing.
     */
    public void removePreloadReactInstance(PreloadBundleConfig config) {
        if (PatchProxy.applyVoidOneRefs(config, this, KrnManager.class, "25")) {
            return;
        }
        KrnReactInstance instance = null;
        if (!PatchProxy.applyVoidOneRefs(config, null, KrnReactRootPreloadManager.class, "9")) {
            for (KrnReactInstance candidate : KrnEnv.INSTANCE.getInstanceManager().getInstances(config.getJsFramework())) {
                if (candidate.getBundleId().equals(config.getBundleId()) && candidate.isPreload()
                        && config.preloadType != PreloadType.GENERATE_CODE_CACHE.ordinal()) {
                    instance = candidate;
                    break;
                }
            }
            if (instance != null) {
                KrnLog.info("removePreloadReactInstance:" + instance);
                KrnEnv.INSTANCE.getInstanceManager().removeInstance(instance);
            }
        }
    }

    /**
     * Native arrays are rebuilt from their ArrayList form, and native maps are merged into a fresh
     * map, so each caller gets its own native object. Null returns null. Subclasses count through
     * isAssignableFrom, and any other value comes back as the same reference.
     */
    public final Object copyWritableValue(Object writableValue) {
        Object apply = PatchProxy.applyOneRefs(writableValue, this, KrnManager.class, "37");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        if (writableValue == null) {
            return null;
        }
        if (WritableNativeArray.class.isAssignableFrom(writableValue.getClass())) {
            return Arguments.makeNativeArray(((WritableNativeArray) writableValue).toArrayList());
        } else if (WritableNativeMap.class.isAssignableFrom(writableValue.getClass())) {
            WritableNativeMap writableNativeMap = new WritableNativeMap();
            writableNativeMap.merge((WritableNativeMap) writableValue);
            return writableNativeMap;
        } else {
            return writableValue;
        }
    }

    /**
     * Preferences are always obtained through the common params, so this throws like
     * getCommonParams before initParams is set.
     */
    @SuppressLint({"SharedPreferencesObtain"})
    public SharedPreferences getPreferences(String preferencesName, int preferencesMode) {
        Object applyObjectInt = PatchProxy.applyObjectInt(KrnManager.class, "17", this, preferencesName, preferencesMode);
        return applyObjectInt != PatchProxyResult.class ? (SharedPreferences) applyObjectInt : getCommonParams().getSharedPreferences(preferencesName, preferencesMode);
    }

    /**
     * Sends the event to every React instance that has a live context. With more than one
     * instance, every emit gets its own copy; for example, three instances get three copies and
     * the original payload is not sent. Any throw stops the loop and goes to initParams.onError
     * when initParams exists, otherwise it is dropped.
     */
    @Deprecated
    public void emitEventToJs(String eventName, Object eventPayload) {
        try {
            List<KrnReactInstance> instances = KrnEnv.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT);
            int size = instances.size();
            for (int i = 0; i < size; i++) {
                ReactContext reactContext = instances.get(i).getReactInstanceManager().getCurrentReactContext();
                if (reactContext != null) {
                    // each instance needs its own copy of native writable values
                    KrnEventEmitter.emit(reactContext, eventName, size > 1 ? copyWritableValue(eventPayload) : eventPayload);
                }
            }
        } catch (Throwable throwable) {
            KrnInitParams krnInitParams = this.initParams;
            if (krnInitParams != null) {
                krnInitParams.onError(throwable);
            }
        }
    }

    /**
     * The preload work is posted to the UI thread with a new loading tracker for business-bundle
     * preloads. The list may be null, as preload passes it.
     */
    public void preloadBusinessBundles(String scene, List<PreloadBundleConfig> preloadBundleConfigs) {
        if (PatchProxy.applyVoidTwoRefs(scene, preloadBundleConfigs, this, KrnManager.class, "20")) {
            return;
        }
        KrnLog.info("preloadBusinessBundles: " + preloadBundleConfigs);
        final LoadingStateTrack loadingStateTrack = new LoadingStateTrack(LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE);
        UiThreadUtil.runOnUiThread(new PreloadBusinessBundlesTask(scene, preloadBundleConfigs, loadingStateTrack));
    }

    /**
     * Only logs and submits the task. The switch is read and the bundles are preloaded later on
     * AsyncExecutor.
     */
    public final void preloadBundlesByKSwitch(String switchKey, Uri uri, LaunchModel model) {
        if (PatchProxy.applyVoidThreeRefs(switchKey, uri, model, this, KrnManager.class, "23")) {
            return;
        }
        KrnLog.info("preloadBundlesByKSwitch:  " + switchKey);
        AsyncExecutor.submit(new KSwitchPreloadTask(this, switchKey, uri, model));
    }

    /**
     * The holder class is initialized on first access to instance, which Java does exactly once
     * and safely across threads, so the manager is created lazily without a lock.
     */
    public static final class SingletonHolder {
        public static final KrnManager instance = new KrnManager();
    }
}
