package kds.network;

import com.google.gson.Gson;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.kds.networkoptimize.KdsRequest;
import com.kwai.kds.networkoptimize.klink.KdsKlinkProxy;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kdsnetwork.ConfigLoadListener;
import kdsnetwork.DebugPanel;
import kdsnetwork.KdsNetworkLoggerFactory;

import kdsprerequest.PreRequestHandler;

import logging2.KdsNetworkLogger;

import prefetch.PrefetchHandler;

/**
 * The network optimizer of one business (KRN): its pre-request configs (bundle id to the requests
 * sent ahead of its pages), the pre-request and prefetch handlers, the klink proxy, and what the
 * business's provider gives it (switches, Gson, logger, debug window).
 */
public class KdsNetworkOptimizer {

    /** Loads the configured pre-requests of every bundle. */
    public interface ConfigLoader {
        Map<String, Object> loadAll(ConfigLoadListener listener);
    }

    public final KdsNetworkBusinessType businessType;
    public final NetworkServiceProvider provider;
    public boolean initialized;
    public PreRequestHandler preRequestHandler;
    public PrefetchHandler prefetchHandler;
    public KdsKlinkProxy klinkProxy;
    public final ConcurrentHashMap<String, Object> configs = new ConcurrentHashMap<>();
    /** Page id to its pre-requests not taken yet (see updatePendingCounts). */
    public final ConcurrentHashMap<String, Integer> pendingCounts = new ConcurrentHashMap<>();
    /** Page id to its configured pre-requests. */
    public final ConcurrentHashMap<String, Integer> configuredCounts = new ConcurrentHashMap<>();
    public final KdsNetworkLoggerFactory loggerFactory;
    /** 0 once set up; -1002 is what callers see when no optimizer answers. */
    public int code;
    private KdsNetworkOptManager.LifecycleEvent lifecycleEvent = KdsNetworkOptManager.LifecycleEvent.FOREGROUND;

    public KdsNetworkOptimizer(KdsNetworkBusinessType businessType, NetworkServiceProvider provider) {
        this.businessType = businessType;
        this.provider = provider;
        this.loggerFactory = provider::getLogger;
    }

    /** The provider's pre-request business map, as loaded from the switches. */
    public ConfigLoader getConfigLoader() {
        return listener -> {
            Map<String, Object> loaded = new ConcurrentHashMap<>();
            Map<String, ArrayList<Map<String, Object>>> business = getExpConfig().getPreRequestBusinessMap();
            if (business != null) {
                for (Map.Entry<String, ArrayList<Map<String, Object>>> entry : business.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        loaded.put(entry.getKey(), entry.getValue());
                        configuredCounts.put(entry.getKey(), entry.getValue().size());
                    }
                }
            }
            return loaded;
        };
    }

    public ExpConfig getExpConfig() {
        return provider.getKrnConfigProvider();
    }

    public Gson getGson() {
        return provider.getGson();
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(provider.isPreRequestEnabled());
    }

    /** Null when the business has no debug window. */
    public DebugPanel getDebugPanel() {
        DebugWindow window = provider.getDebugWindow();
        return window == null ? null : new DebugPanel(window);
    }

    /** Recounts, per page, the pre-requests that no page request has taken yet. */
    public void updatePendingCounts() {
        pendingCounts.clear();
        for (Map.Entry<KdsRequest, PreRequestHandler.Entry> entry : preRequestHandler.entries.entrySet()) {
            String pageId = entry.getKey().getPageId();
            if (pageId != null && entry.getValue().consumer == null) {
                pendingCounts.merge(pageId, 1, Integer::sum);
            }
        }
    }

    /** The page's request waits for its in-flight pre-request; onResponse hands it over. */
    public void waitForResponse(KdsRequest request) {
        KdsNetworkLogger.logInfo(businessType, null, "waiting for pre-request " + request.getUrl());
    }

    public void onLifecycleEvent(KdsNetworkOptManager.LifecycleEvent event) {
        lifecycleEvent = event;
    }

    /** A config value set under the key matches the request's bundle id. */
    public boolean matchesConfig(NetworkRequestConfig config, String key) {
        Object value = configs.get(key);
        return value != null && value.equals(config.getBundleId());
    }

    public void putConfigValue(String key, String value) {
        configs.put(key, value);
    }

    public void reportError(String error) {
        KdsNetworkLogger.logMessage(businessType, error);
    }

    public void reportInfo(String info) {
        provider.logInfo(KdsNetworkLogger.buildTag(null), info);
    }

    public void reportRequestResult(long time, String bundleId, String errorMsg, String extra) {
        NetworkEventCallback reporter = provider.getEventReporter();
        if (reporter != null) {
            reporter.onRequestFinished(bundleId, errorMsg, extra, time, System.currentTimeMillis());
        }
    }
}
