/*
 * Fans each OkHttp call event, plus the extra request-metrics event of MetricsEventListener, out
 * to a fixed list of listeners. EventListenerRegistry builds one of these per call from the
 * registered factories, so every listener here sees the same call's events in the order OkHttp
 * fires them. The list is the only state; each override just loops over it in list order.
 */
package netevent;

import aegon.chrome.net.RequestFinishedInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** Hands each event of one call on to several listeners, in order. */
public class CompositeEventListener extends MetricsEventListener {
    /**
     * Kept by reference as passed, so the caller owns the list; EventListenerRegistry hands in a
     * new list for each call. An empty list makes every event a no-op.
     */
    private final List<MetricsEventListener> mListeners;

    public CompositeEventListener(List<MetricsEventListener> listeners) {
        mListeners = listeners;
    }

    /**
     * Each event goes on unchanged to every listener in list order; a listener that throws ends
     * the loop, so later listeners miss that event.
     */
    @Override public void callStart(Call call) { for (MetricsEventListener l : mListeners) l.callStart(call); }
    @Override public void dnsStart(Call call, String domainName) { for (MetricsEventListener l : mListeners) l.dnsStart(call, domainName); }
    @Override public void dnsEnd(Call call, String domainName, List<InetAddress> list) { for (MetricsEventListener l : mListeners) l.dnsEnd(call, domainName, list); }
    @Override public void connectStart(Call call, InetSocketAddress address, Proxy proxy) { for (MetricsEventListener l : mListeners) l.connectStart(call, address, proxy); }
    @Override public void secureConnectStart(Call call) { for (MetricsEventListener l : mListeners) l.secureConnectStart(call); }
    @Override public void secureConnectEnd(Call call, Handshake handshake) { for (MetricsEventListener l : mListeners) l.secureConnectEnd(call, handshake); }
    @Override public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) { for (MetricsEventListener l : mListeners) l.connectEnd(call, address, proxy, protocol); }
    /**
     * OkHttp may follow connectFailed with another connectStart when it tries the next route, so
     * listeners can see several connect attempts for one call.
     */
    @Override public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) { for (MetricsEventListener l : mListeners) l.connectFailed(call, address, proxy, protocol, ioe); }
    @Override public void connectionAcquired(Call call, Connection connection) { for (MetricsEventListener l : mListeners) l.connectionAcquired(call, connection); }
    @Override public void connectionReleased(Call call, Connection connection) { for (MetricsEventListener l : mListeners) l.connectionReleased(call, connection); }
    @Override public void requestHeadersStart(Call call) { for (MetricsEventListener l : mListeners) l.requestHeadersStart(call); }
    @Override public void requestHeadersEnd(Call call, Request request) { for (MetricsEventListener l : mListeners) l.requestHeadersEnd(call, request); }
    @Override public void requestBodyStart(Call call) { for (MetricsEventListener l : mListeners) l.requestBodyStart(call); }
    @Override public void requestBodyEnd(Call call, long byteCount) { for (MetricsEventListener l : mListeners) l.requestBodyEnd(call, byteCount); }
    @Override public void requestFailed(Call call, IOException ioe) { for (MetricsEventListener l : mListeners) l.requestFailed(call, ioe); }
    @Override public void responseHeadersStart(Call call) { for (MetricsEventListener l : mListeners) l.responseHeadersStart(call); }
    @Override public void responseHeadersEnd(Call call, Response response) { for (MetricsEventListener l : mListeners) l.responseHeadersEnd(call, response); }
    @Override public void responseBodyStart(Call call) { for (MetricsEventListener l : mListeners) l.responseBodyStart(call); }
    @Override public void responseBodyEnd(Call call, long byteCount) { for (MetricsEventListener l : mListeners) l.responseBodyEnd(call, byteCount); }
    @Override public void responseFailed(Call call, IOException ioe) { for (MetricsEventListener l : mListeners) l.responseFailed(call, ioe); }
    /**
     * callEnd and callFailed are the two events that close a call; each listener gets whichever
     * one OkHttp fires.
     */
    @Override public void callEnd(Call call) { for (MetricsEventListener l : mListeners) l.callEnd(call); }
    @Override public void callFailed(Call call, IOException ioe) { for (MetricsEventListener l : mListeners) l.callFailed(call, ioe); }
    /**
     * Forwarded like the OkHttp events, so every listener gets the metrics of whichever stack
     * reports them, tagged by source.
     */
    @Override public void onRequestMetrics(Call call, RequestFinishedInfo.Metrics metrics, String source) { for (MetricsEventListener l : mListeners) l.onRequestMetrics(call, metrics, source); }

    /** Makes the listener that one call's events reach. */
    public abstract static class Factory implements EventListener.Factory {
        /**
         * Narrows the return type of EventListener.Factory.create to MetricsEventListener, so each
         * created listener fits the composite's list and can receive onRequestMetrics.
         */
        @Override
        public abstract MetricsEventListener create(Call call);
    }
}
