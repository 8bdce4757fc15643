/*
 * Recovers from native modules or bridges that React Native could not find at runtime. The bridge
 * name is mapped through ConfigStore to a plugin split. If that split is a Dva plugin that is not
 * yet loaded, it is installed synchronously, and the install timing is reported to the page's
 * load-time reporter and, for a sampled share of calls, as an analytics event. Next, the package
 * list from KrnManager is processed again and its modules are added to the catalyst instance. Both
 * updatePackages and didNotFindModule follow that order: plugin first, then packages. A failure
 * while processing packages goes to reportCatchError.
 */
package app.krn.bridge;

import com.facebook.react.ReactPackage;

import android.os.SystemClock;

import krnmonitor.AnalyticsHub;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.log.model.KrnPageLoadTimeReporter;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.krn.loader.KrnSharedPreferenceManager;

import error.ExceptionFormatter;

import event.NativeExceptionEvent;

import plugin.PluginStatusUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import handler.DynamicRegisterHandler;

import krn.ConfigStore;

import app.util3.NumberParser;

import app.dex2oat.FeatureClassExceptionLogger;
import app.dex2oat.FeatureRegistry;

import model.BridgeEvent;

import app.feed.log.AnalyticsReporter;

import krnmonitor.CommonParamsProvider;

import util.FeatureUtil;

import app.gson.GsonRegistry;

import page.PageContext;
import page.ReactInstanceProvider;

import log.PerfLogger;

public class KrnDynamicRegisterHandler implements DynamicRegisterHandler {
    /**
     * Log tag shared by every PerfLogger call in this handler.
     */
    public static final String TAG = "ReactNative-KrnDynamicRegisterHandler";

    /**
     * Blocks the calling thread until the plugin install finishes, because awaitResult waits for
     * the result. Callers on the UI thread stall for the whole install.
     */
    @Override
    public void syncLoadPluginIfPluginIsUnLoad(ReactContext reactContext, String bridgeName) {
        if (PatchProxy.applyVoidTwoRefs(reactContext, bridgeName, this, KrnDynamicRegisterHandler.class, "3")) {
            return;
        }
        ConfigStore configStore = ConfigStore.getInstance();
        // A patch may supply the split name. Otherwise the map is read while holding the
        // ConfigStore monitor.
        Object cachedSplitName = PatchProxy.applyOneRefs(bridgeName, configStore, ConfigStore.class, "4");
        String splitName;
        if (cachedSplitName != PatchProxyResult.class) {
            splitName = (String) cachedSplitName;
        } else {
            synchronized (configStore) {
                splitName = configStore.map.get(bridgeName);
            }
        }
        PerfLogger.get().info(TAG, "start syncLoadPluginIfPluginIsUnLoad plugin: " + splitName + " for " + bridgeName);
        // A missing mapping (null) or a split that FeatureRegistry does not treat as a Dva plugin
        // ends the method after the log line.
        if (splitName != null && FeatureRegistry.isDvaPlugin(splitName)) {
            PluginDownloadExtension downloadManager = PluginDownloadExtension.INSTANCE;
            // The priority is applied even when the plugin turns out to be loaded already.
            downloadManager.setPluginPriority(splitName, 40);
            // An already-loaded plugin causes no install and no reporting.
            if (!Dva.instance().isLoaded(splitName)) {
                PerfLogger.get().info(TAG, "start install plugin: " + splitName + " for " + bridgeName);
                long installStart = SystemClock.elapsedRealtime();
                // Status is captured before and after the install, so the event can contrast the
                // two.
                int splitStatus = PluginStatusUtil.getStatus(splitName);
                try {
                    downloadManager.setPluginPriority(splitName, 40);
                    // Any Throwable from the install is logged and reported, and execution then
                    // continues. A failed install is still timed and reported below.
                    Dva.instance().getPluginInstallManager().installPlugin(splitName).awaitResult();
                } catch (Throwable e) {
                    PerfLogger.get().exception(TAG, e);
                    AnalyticsReporter.logEvent("krnPluginLoadFailedEvent", e.getMessage(), 20);
                }
                PerfLogger.get().info(TAG, "end install plugin: " + splitName + " for " + bridgeName);
                long installEnd = SystemClock.elapsedRealtime();
                int loadSplitEndStatus = PluginStatusUtil.getStatus(splitName);
                // Without a page context, the stage report is skipped. The sampled event is still
                // sent, but without common params.
                PageContext pageContext = ReactInstanceProvider.getPageContext(reactContext);
                if (pageContext != null) {
                    KrnPageLoadTimeReporter reporter = pageContext.getLoadTimeReporter();
                    if (reporter != null) {
                        reporter.reportPageStage(pageContext, bridgeName, "", splitName, "" + splitStatus, installStart, installEnd);
                    }
                }
                // The sampling ratio comes from switch config as a string. An unparseable value
                // falls back to 0.01. The ratio is recorded in the event.
                float ratio = NumberParser.parseFloatOrDefault(SwitchConfigManager.getInstance().getStringValue("krnDidNotFindBridgeRatio", "0.01"), 0.01f);
                if (FeatureUtil.selectByRatio(ratio)) {
                    BridgeEvent bridgeEvent = new BridgeEvent();
                    bridgeEvent.moduleName = bridgeName;
                    bridgeEvent.splitStatus = splitStatus;
                    bridgeEvent.splitName = splitName;
                    bridgeEvent.loadSplitEndStatus = loadSplitEndStatus;
                    // Elapsed real time in milliseconds. For example, a start of 1000 and an end
                    // of 1350 give a cost of 350.
                    bridgeEvent.loadSplitCost = installEnd - installStart;
                    bridgeEvent.ratio = ratio;
                    if (pageContext != null) {
                        bridgeEvent.commonParams = CommonParamsProvider.INSTANCE.getCommonParams(pageContext);
                    }
                    AnalyticsReporter.logEvent("krnDidNotFindBridgeEvent", GsonRegistry.kwaiGson.toJson(bridgeEvent), 20);
                }
            }
        }
    }

    /**
     * Always reports krn_native_exception at the end. First, if the configured bridge map names a
     * plugin for this bridge and the exception is a NoClassDefFoundError mentioning that bridge's
     * Java class, a FeatureClassExceptionLogger is queued for that plugin.
     */
    public void reportCatchError(PageContext pageContext, String bridgeName, Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(pageContext, bridgeName, e, this, KrnDynamicRegisterHandler.class, "4")) {
            return;
        }
        PerfLogger.get().warn(TAG, "handleCatchError bridgeName: " + bridgeName);
        Object apply = PatchProxy.apply(this, KrnDynamicRegisterHandler.class, "6");
        Map<String, Map<String, String>> bridgeConfig;
        if (apply != PatchProxyResult.class) {
            bridgeConfig = (Map) apply;
        } else {
            // The switch value is parsed as a nested string map through MapTypeToken.
            // getBridgeConfig supplies the default and is built on every call.
            bridgeConfig = SwitchConfigManager.getInstance().getValue("krnBridgeRelatedNameMap", new MapTypeToken(this).getType(), getBridgeConfig());
        }
        Map<String, String> bridgeMapping = bridgeConfig.get(bridgeName);
        // The match needs both keys and a substring hit. For example, with the default map, bridge
        // MomentListBridge maps to class MomentListBridge and plugin moment. An exception text
        // containing NoClassDefFoundError and MomentListBridge queues the logger for moment.
        if (bridgeMapping != null && bridgeMapping.size() > 0) {
            String exceptionString = e.toString();
            String javaClassName = bridgeMapping.get("javaClassName");
            String pluginName = bridgeMapping.get("pluginName");
            if (javaClassName != null && pluginName != null && exceptionString.contains("NoClassDefFoundError") && exceptionString.contains(javaClassName)) {
                FeatureRegistry helper = FeatureRegistry.INSTANCE;
                // Logging runs on AsyncExecutor unless a patch handles it.
                if (!PatchProxy.applyVoidTwoRefs(e, pluginName, null, FeatureRegistry.class, "18")) {
                    AsyncExecutor.submit(new FeatureClassExceptionLogger(pluginName, e));
                }
            }
        }
        // Sent whether or not the bridge mapping matched.
        AnalyticsHub.INSTANCE.report("krn_native_exception", new NativeExceptionEvent(pageContext, ExceptionFormatter.format(e)));
    }

    /**
     * Default bridge map keyed by bridge name. It is empty unless flag Q is enabled. When the flag
     * is on, it holds ten fixed entries: KRNIntimateRelation points to plugin intimate_bridge, and
     * the other nine point to moment. Keys may differ from class names, as RCTSocialTextView does
     * from RCTSocialTextViewManager.
     */
    private Map<String, Map<String, String>> getBridgeConfig() {
        Object apply = PatchProxy.apply(this, KrnDynamicRegisterHandler.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        Map<String, Map<String, String>> defaultValue = Collections.emptyMap();
        if (KrnSharedPreferenceManager.instance.isFlagQEnabled()) {
            defaultValue = new HashMap();
            Map<String, String> intimateRelationEntry = new HashMap<>();
            intimateRelationEntry.put("javaClassName", "IntimateRelationBridge");
            intimateRelationEntry.put("pluginName", "intimate_bridge");
            defaultValue.put("KRNIntimateRelation", intimateRelationEntry);
            Map<String, String> momentDetailEntry = new HashMap<>();
            momentDetailEntry.put("javaClassName", "MomentDetailBridge");
            momentDetailEntry.put("pluginName", "moment");
            defaultValue.put("MomentDetailBridge", momentDetailEntry);
            Map<String, String> socialTextViewEntry = new HashMap<>();
            socialTextViewEntry.put("javaClassName", "RCTSocialTextViewManager");
            socialTextViewEntry.put("pluginName", "moment");
            defaultValue.put("RCTSocialTextView", socialTextViewEntry);
            Map<String, String> momentDistributeEntry = new HashMap<>();
            momentDistributeEntry.put("javaClassName", "MomentDistributeBridge");
            momentDistributeEntry.put("pluginName", "moment");
            defaultValue.put("MomentDistributeBridge", momentDistributeEntry);
            Map<String, String> momentCommonEntry = new HashMap<>();
            momentCommonEntry.put("javaClassName", "MomentCommonBridge");
            momentCommonEntry.put("pluginName", "moment");
            defaultValue.put("MomentCommonBridge", momentCommonEntry);
            Map<String, String> momentListEntry = new HashMap<>();
            momentListEntry.put("javaClassName", "MomentListBridge");
            momentListEntry.put("pluginName", "moment");
            defaultValue.put("MomentListBridge", momentListEntry);
            Map<String, String> emotionPanelEntry = new HashMap<>();
            emotionPanelEntry.put("javaClassName", "ReactEmotionPanelManager");
            emotionPanelEntry.put("pluginName", "moment");
            defaultValue.put("RCTEmotionPanelView", emotionPanelEntry);
            Map<String, String> autoVideoPlayerEntry = new HashMap<>();
            autoVideoPlayerEntry.put("javaClassName", "RCTMomentAutoVideoPlayerManager");
            autoVideoPlayerEntry.put("pluginName", "moment");
            defaultValue.put("RCTMomentAutoVideoPlayerView", autoVideoPlayerEntry);
            Map<String, String> autoLivePlayerEntry = new HashMap<>();
            autoLivePlayerEntry.put("javaClassName", "RCTMomentAutoLivePlayerManager");
            autoLivePlayerEntry.put("pluginName", "moment");
            defaultValue.put("RCTMomentAutoLivePlayerView", autoLivePlayerEntry);
            Map<String, String> commentKeyboardEntry = new HashMap<>();
            commentKeyboardEntry.put("javaClassName", "RCTMomentCommentEditorManager");
            commentKeyboardEntry.put("pluginName", "moment");
            defaultValue.put("RCTMomentCommentKeyBoardView", commentKeyboardEntry);
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Returns false when the packages are already registered or no context is available. Returns
     * true once processing was attempted, even if it threw and the error was only reported.
     */
    @Override
    public boolean updatePackages(ReactInstanceManager reactInstanceManager, ReactContext reactContext, String bridgeName) {
        Object apply = PatchProxy.applyThreeRefs(reactInstanceManager, reactContext, bridgeName, this, KrnDynamicRegisterHandler.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Any plugin install runs before the registration check and the package processing.
        if (bridgeName != null && bridgeName.length() > 0) {
            syncLoadPluginIfPluginIsUnLoad(reactContext, bridgeName);
        }
        List<ReactPackage> packages = KrnManager.getInstance().getInitParams().getPackages();
        if (reactInstanceManager.arePackagesRegistered(packages)) {
            return false;
        }
        // A null context passed in is replaced by the manager's current context.
        if (reactContext == null) {
            reactContext = reactInstanceManager.getCurrentReactContext();
        }
        if (reactContext == null) {
            PerfLogger.get().info(TAG, "ReactInstanceManager.updatePackages(), reactContext == null");
            return false;
        }
        PerfLogger.get().info(TAG, "ReactInstanceManager.updatePackages(), start processPackages");
        try {
            // The cast is inside the try block, so a context of another type ends in
            // reportCatchError, not in a crash.
            NativeModuleRegistry registry = reactInstanceManager.processPackages((ReactApplicationContext) reactContext, packages, true, false);
            reactContext.getCatalystInstance().extendNativeModules(registry);
            return true;
        } catch (Throwable throwable) {
            reportCatchError(ReactInstanceProvider.getPageContext(reactContext), bridgeName, throwable);
            return true;
        }
    }

    /**
     * Unlike updatePackages, this always takes the context from the manager and extends the
     * catalyst instance it was given. It checks registration only after a context is found.
     */
    @Override
    public void didNotFindModule(ReactInstanceManager reactInstanceManager, CatalystInstanceImpl catalystInstanceImpl, String bridgeName) {
        if (!PatchProxy.applyVoidThreeRefs(reactInstanceManager, catalystInstanceImpl, bridgeName, this, KrnDynamicRegisterHandler.class, "2")) {
            // This cast sits outside any try block. A current context of another type throws here.
            ReactContext reactContext = (ReactApplicationContext) reactInstanceManager.getCurrentReactContext();
            if (bridgeName != null && bridgeName.length() > 0) {
                syncLoadPluginIfPluginIsUnLoad(reactContext, bridgeName);
            }
            // Reads the manager's context again after the plugin install, in case it was still
            // null the first time.
            if (reactContext == null) {
                reactContext = (ReactApplicationContext) reactInstanceManager.getCurrentReactContext();
            }
            if (reactContext == null) {
                PerfLogger.get().error(TAG, "ReactInstanceManager.DidNotFindHandler BridgeName: " + bridgeName + ", wReactContext == null ");
                return;
            }
            List<ReactPackage> packages = KrnManager.getInstance().getInitParams().getPackages();
            if (reactInstanceManager.arePackagesRegistered(packages)) {
                return;
            }
            try {
                catalystInstanceImpl.extendNativeModules(reactInstanceManager.processPackages((ReactApplicationContext) reactContext, packages, true, false));
            } catch (Throwable throwable) {
                reportCatchError(ReactInstanceProvider.getPageContext(reactContext), bridgeName, throwable);
            }
            // Logged after every processing attempt, whether it succeeded or failed.
            PerfLogger.get().warn(TAG, "ReactInstanceManager.DidNotFindHandler return true, name = " + bridgeName);
        }
    }
}
