package kdsprerequest;

import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsRequest;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kds.network.KdsNetworkOptimizer;
import kds.network.NetworkRequestConfig;

import logging2.KdsNetworkLogger;

/**
 * The pre-requests of one business: each request sent ahead of its page has an entry that holds
 * its response once it arrives, and the page's own request (same page, same URL) takes it over
 * once. The callback hands a response to the page's consumer.
 */
public class PreRequestHandler {

    /** Hands a pre-request's response to the consumer that asked for it. */
    public interface Callback {
        void deliver(KdsRequest request, Object response, Object consumer);

        String getTag();
    }

    /** How a page asks whether it may use a pre-request. */
    public static class Options {
    }

    /** One pre-request: its response (null until it arrives) and the consumer that took it. */
    public static class Entry {
        public volatile Object response;
        public volatile Object consumer;
    }

    public final KdsNetworkBusinessType businessType;
    public final WeakReference<KdsNetworkOptimizer> optimizerRef;
    public volatile Callback callback;
    public final ConcurrentHashMap<KdsRequest, Entry> entries = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<KdsRequest, PageLoadRecord> pageLoadRecords = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<KdsRequest, CopyOnWriteArrayList<String>> hitLogs = new ConcurrentHashMap<>();

    public PreRequestHandler(KdsNetworkBusinessType businessType, KdsNetworkOptimizer optimizer) {
        this.businessType = businessType;
        this.optimizerRef = new WeakReference<>(optimizer);
    }

    /** Records a pre-request as sent; a request already recorded keeps its entry. */
    public void addPreRequest(KdsRequest request) {
        if (entries.putIfAbsent(request, new Entry()) == null) {
            PageLoadRecord record = new PageLoadRecord();
            record.requestTime = System.currentTimeMillis();
            pageLoadRecords.put(request, record);
        }
    }

    /**
     * Stores a pre-request's response. A consumer that already took the entry while it was in
     * flight gets it now.
     */
    public void onResponse(KdsRequest request, Object response) {
        Entry entry = entries.get(request);
        if (entry == null) {
            return;
        }
        entry.response = response;
        PageLoadRecord record = pageLoadRecords.get(request);
        if (record != null) {
            record.responseTime = System.currentTimeMillis();
        }
        if (entry.consumer != null && callback != null) {
            callback.deliver(findRequest(request), response, entry.consumer);
            onConsumed(request, entry);
        }
    }

    /** The stored request equal to the given one (it carries the extras), else the given one. */
    public KdsRequest findRequest(KdsRequest request) {
        for (KdsRequest stored : entries.keySet()) {
            if (stored.equals(request)) {
                return stored;
            }
        }
        return request;
    }

    /** A request may use a pre-request when one was sent for it and nobody has taken it yet. */
    public boolean canUse(KdsRequest request, NetworkRequestConfig config, Options options, boolean checkOnly, Object consumer) {
        Entry entry = entries.get(request);
        return entry != null && entry.consumer == null;
    }

    public boolean isDebugEnabled() {
        KdsNetworkOptimizer optimizer = optimizerRef.get();
        return optimizer != null && optimizer.getDebugPanel() != null && optimizer.getDebugPanel().isEnabled();
    }

    public void onConsumed(KdsRequest request, Entry entry) {
        logSuccess("✅ 命中预请求，URL是: \n " + request.getUrl());
    }

    public void onMiss(KdsRequest request) {
        logFailure("❌  没命中预请求，URL是: \n " + request.getUrl());
    }

    public void logHit(KdsRequest request, Entry entry) {
        KdsNetworkLogger.logInfo(businessType, "hit", request.getPageId() + " " + request.getUrl()
                + (entry.response != null ? " (response ready)" : " (in flight)"));
    }

    public void reportMiss(KdsRequest request, String reason) {
        KdsNetworkLogger.logInfo(businessType, "miss", request.getUrl() + ": " + reason);
    }

    public void reportUsage(KdsRequest request, boolean hit) {
        KdsNetworkLogger.logInfo(businessType, "usage", request.getUrl() + " hit=" + hit);
    }

    public void logSuccess(String message) {
        KdsNetworkLogger.logInfo(businessType, null, message);
        addDebugLog(message);
    }

    public void logFailure(String message) {
        KdsNetworkLogger.logWarnWithTag(businessType, null, message, null);
        addDebugLog(message);
    }

    private void addDebugLog(String message) {
        for (CopyOnWriteArrayList<String> logs : hitLogs.values()) {
            logs.add(message);
        }
    }
}
