/*
 * Collects timing, size and status for each HTTP call whose URL contains certain path segments,
 * and reports the call as an httpApiMonitor event. callStart decides whether a call is tracked and
 * records its start time. responseHeadersEnd, responseBodyEnd and onRequestMetrics then fill in
 * the status code, sizes, end time and source as the call goes on. callEnd builds a success report
 * from those fields, while callFailed and connectFailed hand off to reportFailure for a failed
 * report. The fields are never reset, so reusing one instance for another call would mix values
 * from both calls.
 */
package app.corona.net;

import aegon.chrome.net.NetworkException;
import aegon.chrome.net.RequestFinishedInfo;

import android.os.SystemClock;

import com.kwai.feature.api.corona.monitor.CoronaMonitorUtils;
import com.kwai.robust.PatchProxy;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.NetworkUtilsCached;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import netevent.MetricsEventListener;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

public final class CoronaHttpEventListener extends MetricsEventListener {

    /**
     * Source string passed to onRequestMetrics; it stays null until metrics with a positive start
     * time arrive, and a null value is reported as an empty string.
     */
    @Nullable
    public
    String extraInfo;

    /**
     * Status code from responseHeadersEnd; it stays 0 when no response headers were read, as on a
     * connect failure.
     */
    public int httpCode;
    /**
     * Received byte count taken from the transport metrics, reported next to responseSize, which
     * is the body length OkHttp passed to responseBodyEnd.
     */
    public long receivedSize;
    /**
     * Set only for tracked calls and read on the SystemClock.elapsedRealtime clock, the same clock
     * apiEndMillis uses, so their difference is a duration.
     */
    public long callStartMillis;
    /**
     * End time on the elapsedRealtime clock, first set by responseBodyEnd and possibly overwritten
     * by onRequestMetrics with a value based on the transport's measured duration.
     */
    public long apiEndMillis;
    public long responseSize;
    /**
     * Gates every report: only Boolean.TRUE counts, so both FALSE and null mean the call is not
     * reported.
     */
    @Nullable
    public
    Boolean tracked;

    public CoronaHttpEventListener() {
        if (PatchProxy.applyVoid(this, CoronaHttpEventListener.class, "1")) {
            return;
        }
        // Starts untracked; callStart switches this to TRUE only for matching URLs.
        tracked = Boolean.FALSE;
    }

    @Override
    public void callStart(@NotNull Call call) {
        if (PatchProxy.applyVoidOneRefs(call, this, CoronaHttpEventListener.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        super.callStart(call);
        HttpUrl url = call.request().url();
        // Case-sensitive substring test on the full URL string, host and query included, so
        // /rest/n/corona/feed/tv/related matches through corona/.
        if (!StringsKt.contains(url.toString(), "corona/", false)
                && !StringsKt.contains(url.toString(), "serial/", false)
                && !StringsKt.contains(url.toString(), "lightks/", false)) {
            return;
        }
        tracked = Boolean.TRUE;
        // Recorded only for tracked calls, so an untracked call keeps 0 here.
        callStartMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void callEnd(@NotNull Call call) {
        if (PatchProxy.applyVoidOneRefs(call, this, CoronaHttpEventListener.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        super.callEnd(call);
        // Reports only tracked calls, and a second patch hook can skip the whole report.
        if (Intrinsics.areEqual(tracked, Boolean.TRUE)
                && !PatchProxy.applyVoidOneRefs(call, this, CoronaHttpEventListener.class, "9")) {
            Map extra = new LinkedHashMap();
            Request request = call.request();
            String extraInfoValue = this.extraInfo;
            if (extraInfoValue == null) {
                extraInfoValue = "";
            }
            extra.put("extraInfo", extraInfoValue);
            HttpUrl url;
            URL javaUrl;
            extra.put("httpUrl", emptyIfNull((request == null || (url = request.url()) == null || (javaUrl = url.url()) == null) ? null : javaUrl.getPath()));
            String retryTimes = "";
            HttpUrl queryUrl;
            String queryParameter;
            // retryTimes comes from the query string and is empty when absent; for the example URL
            // it is 2.
            if (!(request == null || (queryUrl = request.url()) == null || (queryParameter = queryUrl.queryParameter("retryTimes")) == null)) {
                retryTimes = queryParameter;
            }
            extra.put("retryTimes", retryTimes);
            extra.put("responseSize", String.valueOf(this.responseSize));
            extra.put("httpCode", String.valueOf(this.httpCode));
            extra.put("receivedSize", String.valueOf(this.receivedSize));
            extra.put("netType", NetworkUtilsCached.getNetworkType());
            extra.put("wifiConnected", String.valueOf(NetworkUtilsCached.isWifiConnected()));
            // After onRequestMetrics has run, apiEndMillis equals callStartMillis plus the
            // transport duration, so this difference is exactly that duration.
            extra.put("apiDuration", String.valueOf(this.apiEndMillis - this.callStartMillis));
            Intrinsics.checkNotNull(request);
            // A patch hook can replace the related-feed type lookup below; the event is still
            // reported afterwards.
            if (!PatchProxy.applyVoidTwoRefs(request, extra, this, CoronaHttpEventListener.class, "10")) {
                try {
                    // Related-feed requests report their relatedType unless a tubeId is given
                    if (Intrinsics.areEqual(request.url().url().getPath(), "/rest/n/corona/feed/tv/related")) {
                        RequestBody body = request.body();
                        String type = "";
                        boolean hasTubeId = false;
                        // Only form-encoded bodies are scanned, and any other body leaves type
                        // empty, which is still reported. For example, relatedType= with no tubeId
                        // gives type 0, while relatedType=3 with tubeId=abc adds no type key.
                        if (body instanceof FormBody) {
                            int size = ((FormBody) request.body()).size();
                            // Every field is visited, so when a name repeats, the last relatedType
                            // value wins and hasTubeId reflects the last tubeId value.
                            for (int i = 0; i < size; i++) {
                                String name = ((FormBody) request.body()).name(i);
                                if (Intrinsics.areEqual(name, "relatedType")) {
                                    type = ((FormBody) request.body()).value(i);
                                    Intrinsics.checkNotNullExpressionValue(type, "value(...)");
                                    if (type.length() == 0) {
                                        type = "0";
                                    }
                                }
                                if (Intrinsics.areEqual(name, "tubeId")) {
                                    hasTubeId = !StringUtils.isEmpty(((FormBody) request.body()).value(i));
                                }
                            }
                        }
                        if (!hasTubeId) {
                            extra.put("type", type);
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
            CoronaMonitorUtils.Companion companion = CoronaMonitorUtils.Companion;
            Map eventExtra = extra;
            HttpUrl eventHttpUrl;
            URL eventUrl;
            // Reported with the request path as the event key and the status success; the path is
            // worked out again the same way as for httpUrl.
            CoronaMonitorUtils.Companion.reportEvent(companion, "httpApiMonitor", emptyIfNull((request == null || (eventHttpUrl = request.url()) == null || (eventUrl = eventHttpUrl.url()) == null) ? null : eventUrl.getPath()), null, "success", null, eventExtra, false, 64, null);
        }
    }

    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        // OkHttp ends a call with either callEnd or callFailed, so this is the failure counterpart
        // of the success report.
        if (PatchProxy.applyVoidTwoRefs(call, ioe, this, CoronaHttpEventListener.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.callFailed(call, ioe);
        if (Intrinsics.areEqual(tracked, Boolean.TRUE)) {
            reportFailure(call, ioe);
        }
    }

    @Override
    public void responseBodyEnd(@NotNull Call call, long byteCount) {
        if (PatchProxy.applyVoidObjectLong(CoronaHttpEventListener.class, "6", this, call, byteCount)) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        super.responseBodyEnd(call, byteCount);
        // Marks the end time once the body is fully read; onRequestMetrics may later replace it
        // with a transport-based value.
        this.apiEndMillis = SystemClock.elapsedRealtime();
        this.responseSize = byteCount;
    }

    @Override
    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        if (PatchProxy.applyVoidTwoRefs(call, response, this, CoronaHttpEventListener.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        super.responseHeadersEnd(call, response);
        // Overwritten on each headers event, so it holds the code of the last response headers
        // read during the call.
        this.httpCode = response.code();
    }

    /**
     * Builds the failed event with the same extraInfo, httpUrl, retryTimes and httpCode keys as a
     * success report, plus network keys, but without size or duration keys.
     */
    public final void reportFailure(Call call, IOException ioe) {
        if (PatchProxy.applyVoidTwoRefs(call, ioe, this, CoronaHttpEventListener.class, "11")) {
            return;
        }
        Map extra = new LinkedHashMap();
        Request request = call.request();
        // A RetrofitException carries its own request, which then replaces the call's request for
        // the path and retryTimes.
        if (ioe instanceof RetrofitException) {
            request = ((RetrofitException) ioe).mRequest;
        }
        String extraInfoValue = this.extraInfo;
        if (extraInfoValue == null) {
            extraInfoValue = "";
        }
        extra.put("extraInfo", extraInfoValue);
        HttpUrl url;
        URL javaUrl;
        extra.put("httpUrl", emptyIfNull((request == null || (url = request.url()) == null || (javaUrl = url.url()) == null) ? null : javaUrl.getPath()));
        String retryTimes = "";
        HttpUrl queryUrl;
        String queryParameter;
        if (!(request == null || (queryUrl = request.url()) == null || (queryParameter = queryUrl.queryParameter("retryTimes")) == null)) {
            retryTimes = queryParameter;
        }
        extra.put("retryTimes", retryTimes);
        extra.put("httpCode", String.valueOf(this.httpCode));
        RetrofitException e = ioe instanceof RetrofitException ? (RetrofitException) ioe : null;
        if (e != null) {
            Exception exc = e.mCause;
            // The two error-code keys appear only when the wrapped cause is a NetworkException;
            // any other IOException reports neither.
            NetworkException networkException = exc instanceof NetworkException ? (NetworkException) exc : null;
            if (networkException != null) {
                extra.put("httpErrCode", String.valueOf(networkException.getErrorCode()));
                extra.put("cronetErrCode", String.valueOf(networkException.getCronetInternalErrorCode()));
            }
        }
        extra.put("netType", NetworkUtilsCached.getNetworkType());
        extra.put("wifiConnected", String.valueOf(NetworkUtilsCached.isWifiConnected()));
        CoronaMonitorUtils.Companion companion = CoronaMonitorUtils.Companion;
        Map eventExtra = extra;
        HttpUrl eventHttpUrl;
        URL eventUrl;
        CoronaMonitorUtils.Companion.reportEvent(companion, "httpApiMonitor", emptyIfNull((request == null || (eventHttpUrl = request.url()) == null || (eventUrl = eventHttpUrl.url()) == null) ? null : eventUrl.getPath()), null, "failed", null, eventExtra, false, 64, null);
    }

    // Takes the end time and received size from the transport's request metrics
    @Override
    public void onRequestMetrics(@Nullable Call call, @Nullable RequestFinishedInfo.Metrics eventMetrics, @Nullable String source) {
        if (PatchProxy.applyVoidThreeRefs(call, eventMetrics, source, this, CoronaHttpEventListener.class, "2")) {
            return;
        }
        Date requestStartDate;
        // A missing metrics object or start date gives 0, and the method then returns without
        // touching any field, extraInfo included.
        long startTimeMs = (eventMetrics == null || (requestStartDate = eventMetrics.getRequestStart()) == null) ? 0L : requestStartDate.getTime();
        if (startTimeMs <= 0) {
            return;
        }
        extraInfo = source;
        Date requestEndDate;
        if (eventMetrics != null && (requestEndDate = eventMetrics.getRequestEnd()) != null) {
            // Moves the transport's duration onto the call's clock: start 1000, end 1350 and
            // callStartMillis 50000 give apiEndMillis 50350, so callEnd reports apiDuration 350.
            this.apiEndMillis = (requestEndDate.getTime() - startTimeMs) + this.callStartMillis;
        }
        Number receivedBytesCount;
        if (eventMetrics != null && (receivedBytesCount = eventMetrics.getReceivedByteCount()) != null) {
            this.receivedSize = receivedBytesCount.longValue();
        }
    }

    @Override
    public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
        if (PatchProxy.isSupport(CoronaHttpEventListener.class)
                && PatchProxy.applyVoid(new Object[]{call, inetSocketAddress, proxy, protocol, ioe}, this, CoronaHttpEventListener.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed connection attempt is reported at once for a tracked call, separately from any
        // later callFailed for the same call.
        if (Intrinsics.areEqual(tracked, Boolean.TRUE)) {
            reportFailure(call, ioe);
        }
    }

    /**
     * Used for every path value, so report maps never hold null paths.
     */
    public final String emptyIfNull(String str) {
        return str != null ? str : "";
    }
}
