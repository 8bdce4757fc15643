package com.kwai.kds.networkoptimize.klink;

import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;

import java.lang.ref.WeakReference;
import java.util.Map;

import kds.network.KdsNetworkOptimizer;

import kdsnetwork.KlinkSender;

import klinkmessage.KlinkMessage;

import logging2.KdsNetworkLogger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a business's HTTP requests over the long connection (klink) when a sender is set, and
 * turns the reply back into an HTTP response. Without a sender every request stays on HTTP.
 */
public class KdsKlinkProxy {
    public final KdsNetworkBusinessType businessType;
    public final WeakReference<KdsNetworkOptimizer> optimizerRef;
    public volatile KlinkSender klinkSender;

    public KdsKlinkProxy(KdsNetworkBusinessType businessType, KdsNetworkOptimizer optimizer) {
        this.businessType = businessType;
        this.optimizerRef = new WeakReference<>(optimizer);
    }

    public boolean shouldUseKlink(Request request) {
        return klinkSender != null && request != null;
    }

    /** The URL without its query, as the log shows it. */
    public String formatUrl(String url) {
        int query = url.indexOf('?');
        return query >= 0 ? url.substring(0, query) : url;
    }

    public KlinkMessage buildKlinkMessage(Request request) {
        return new KlinkMessage(request.url().toString(), request.method(), 0, null);
    }

    /** Null when there is no reply or it has no status. */
    public Response toResponse(Request request, KlinkMessage reply, Map<String, Object> info) {
        if (reply == null || reply.code <= 0) {
            return null;
        }
        info.put("code", reply.code);
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(reply.code)
                .message("klink")
                .body(ResponseBody.create(MediaType.parse("application/json"), reply.body == null ? "" : reply.body))
                .build();
    }

    /** The request tagged with the klink round-trip cost (ms). */
    public Request attachTiming(Request request, long cost, Response response, Interceptor.Chain chain) {
        return request.newBuilder().header("X-Klink-Cost", String.valueOf(cost)).build();
    }

    public void reportFallback(Request request, Response response, Map<String, Object> info, long cost) {
        info.put("cost", cost);
        KdsNetworkLogger.logInfo(businessType, "klink", "fallback to http: " + info);
    }

    public void logInfo(String message) {
        KdsNetworkLogger.logInfo(businessType, "klink", message);
    }

    public void logSuccess(String message) {
        KdsNetworkLogger.logInfo(businessType, "klink", message);
    }
}
