/*
 * KdsNetworkOptimizer calls these getters again on each use rather than keeping the results, so a
 * provider's later answers take effect.
 */
package kds.network;

import com.google.gson.Gson;

import java.util.Map;

import bridging.BridgeCall;
import bridging.PageDurationCalculator;

import logging2.Logger;

/**
 * What a business (KRN) hands the network optimizer: its config, logger, bridge, debug window,
 * pre-connector and switches.
 */
public interface NetworkServiceProvider {
    PageDurationCalculator getPreRequestConfig();

    Gson getGson();

    Logger getLogger();

    ExpConfig getKrnConfigProvider();

    Boolean isKrnPreRequest();

    BridgeInvoker getReactBridge();

    String getAppVersion();

    NetworkEventCallback getEventReporter();

    PreferenceProvider getKlinkService();

    /**
     * The result is boxed and may be null. KdsNetworkOptimizer.isEnabled compares it with
     * Boolean.TRUE, so null counts as off.
     */
    Boolean isPreRequestEnabled();

    /**
     * May return null, in which case KdsNetworkOptimizer.getDebugPanel returns no panel.
     */
    DebugWindow getDebugWindow();

    StringListCallback getPreConnector();

    Map convertToMap(Object useConfig);

    void logInfo(String tag, String message);

    void invokeBridge(NetworkRequestConfig config, String moduleName, String functionName, String arguments, BridgeCall.Promise promise);
}
