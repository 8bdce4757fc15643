/*
 * Serves an OkHttp interceptor chain by running the request as an HttpDownloadTask instead of
 * passing it down the chain. doRequest reads the Hodor-* control headers to configure the task and
 * strips them with handleHeaders. It then submits the task and blocks until both the task and its
 * HodorFinishListener finish. Finally it turns the result into a Response, with the protocol from
 * convertCronetProtocol and extra timing headers. intercept only delegates to doRequest, and the
 * static requestCounter is shared by every call that needs a generated id.
 */
package com.kwai.video.hodor.okhttp.impl;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.hodor.HttpDownloadTask;
import com.kwai.video.hodor.okhttp.HodorException;
import com.kwai.video.hodor.okhttp.HodorFinishListener;
import com.kwai.video.hodor.util.HodorLog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HodorInterceptorImpl {
    /**
     * Starts at 10000 and is incremented before use, so the first generated id is Hodor_10001; the
     * atomic increment keeps concurrent requests from sharing an id.
     */
    public static AtomicLong requestCounter = new AtomicLong(1000 * 10);
    public static Protocol convertCronetProtocol(String protocol) {
        Object apply = PatchProxy.applyOneRefs(protocol, null, HodorInterceptorImpl.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Protocol) apply;
        }
        // Lower-casing makes matching case-insensitive, and quic or h3 is tested before h2, e.g.
        // "H2" maps to HTTP_2 while an unmatched value such as "http/1.1" maps to HTTP_1_1.
        String protocol1 = protocol.toLowerCase();
        if (protocol1.contains("quic") || protocol1.contains("h3")) return Protocol.QUIC;
        else if (protocol1.contains("h2")) return Protocol.HTTP_2;
        return Protocol.HTTP_1_1;
    }

    public static Headers handleHeaders(Headers old){
        Object apply = PatchProxy.applyOneRefs(old, null, HodorInterceptorImpl.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Headers) apply;
        }
        // Builds a copy without the control headers and the request id, so they are not sent with
        // the task; the request's own Headers are left as they are.
        Headers.Builder builder = old.newBuilder();
        builder.removeAll("Hodor-Biz-Ft");
        builder.removeAll("Hodor-Biz-Extra");
        builder.removeAll("Hodor-Biz-Type");
        builder.removeAll("Hodor-Read-Timeout");
        builder.removeAll("Hodor-Connect-Timeout");
        builder.removeAll("x-aegon-request-id");
        builder.removeAll("Hodor-Cdn-Urls");
        return builder.build();
    }

    public static Response doRequest(Interceptor.Chain chain) throws IOException {
        Object apply = PatchProxy.applyOneRefs(chain, null, HodorInterceptorImpl.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Response) apply;
        }
        Request request = chain.request();
        final Headers headers = request.headers();
        EventListener eventListener = null;
        // OkHttp 3.14's RealInterceptorChain no longer hands out the call's EventListener, so
        // the finish listener gets none.
        String requestIdLocal;
        // A caller-supplied request id is kept; otherwise the shared counter provides one.
        if (request.header("x-aegon-request-id") != null) {
            requestIdLocal = request.header("x-aegon-request-id");
        } else {
            requestIdLocal = "Hodor_" + requestCounter.incrementAndGet();
        }
        String url = request.url().toString();
        final HttpDownloadTask mTask;
        mTask = new HttpDownloadTask(url, chain.call());
        mTask.setIsImageArch(false);
        mTask.setBizExtra(request.header("Hodor-Biz-Extra"));
        mTask.setBizType(request.header("Hodor-Biz-Type"));
        mTask.setBizFt(request.header("Hodor-Biz-Ft"));
        mTask.setRequestId(requestIdLocal);

        if (request.header("Hodor-Cdn-Urls") != null) {
            // Splits only on a comma followed by a space, e.g. "a, b" gives two URLs but "a,b"
            // stays one.
            mTask.setBackUrls(request.header("Hodor-Cdn-Urls").split(", "));
            HodorLog.i("[HodorInterceptorImpl.DoRequest]Submit Task, request_id:%s, backup url:%s",mTask.getRequestId(), request.header("Hodor-Cdn-Urls"));
        }
        if (request.header("Hodor-Connect-Timeout") != null) {
            // A non-numeric timeout makes parseInt throw NumberFormatException, which escapes this
            // method unchecked.
            mTask.setConnectTimeoutMs(Integer.parseInt(request.header("Hodor-Connect-Timeout")));
        }
        if (request.header("Hodor-Read-Timeout") != null) {
            mTask.setReadTimeoutMs(Integer.parseInt(request.header("Hodor-Read-Timeout")));
        }
        final HodorFinishListener finishListener = new HodorFinishListener(requestIdLocal, chain, eventListener);
        mTask.setHeaders(handleHeaders(headers));
        mTask.setHodorFinishListener(finishListener);
        HodorLog.i("[HodorInterceptorImpl.DoRequest]Submit Task, request_id:%s, biz_type:%s, url:%s", mTask.getRequestId(), mTask.getBizType(), url);
        long requestStart = System.currentTimeMillis();
        // Checked before submitting, so a call that is already cancelled never starts a task.
        if (chain.call().isCanceled()) {
            throw new HodorException("HodorInterceptor:Request Cancel Before Submit Task", null);
        }
        int ret = mTask.submitHttpTask();
        // Any non-zero return code is treated as a submit failure.
        if(ret != 0){
            HodorLog.e("[HodorInterceptorImpl.DoRequest]Submit Task Error, request_id:%s, url:%s", mTask.getRequestId(), url);
            throw new HodorException("Hodor Submit Task Error", null);
        }
        mTask.waitForFinish();
        // A call cancelled during the wait cancels the task and fails, even if the download
        // completed.
        if (chain.call().isCanceled()) {
            mTask.cancelHttpTask();
            throw new HodorException("HodorInterceptor:Request Cancel After Submit Task", null);
        }
        long requestEnd = System.currentTimeMillis();

        // 等待网络回调线程完成
        finishListener.waitForFinish();
        // Checked only after both waits, so a task error is rethrown as-is once the callbacks are
        // done.
        if(mTask.getException()!= null) {
            throw mTask.getException();
        }
        Response.Builder builder = new Response.Builder()
                .code(mTask.mResponseInfo.response_code)
                .request(request)
                .message(mTask.mResponseInfo.status)
                .protocol(convertCronetProtocol(mTask.mResponseInfo.protocol))
                .body(mTask.getResponseBody());
        // Task headers are applied before the timing headers, so the headers added below are not
        // replaced.
        if(mTask.mResponseHeaders !=null) {
            builder.headers(mTask.mResponseHeaders);
        }
        long responseReturn = System.currentTimeMillis();
        builder.addHeader("image_request_start_time",String.valueOf(requestStart));
        // Durations subtract task-reported times from wall-clock milliseconds and assume both use
        // the same clock, e.g. requestStart 1000, net_start_time 1020, net_end_time 1120 and
        // requestEnd 1130 give 20, 100 and 10 for the before, download and after durations.
        builder.addHeader("image_hodor_before_net_dur",String.valueOf(mTask.mResponseInfo.net_start_time - requestStart));
        builder.addHeader("image_hodor_dl_net_dur",String.valueOf(mTask.mResponseInfo.net_end_time - mTask.mResponseInfo.net_start_time));
        builder.addHeader("image_hodor_after_net_dur",String.valueOf(requestEnd - mTask.mResponseInfo.net_end_time));
        builder.addHeader("image_hodor_dl_net_progress_dur",String.valueOf(mTask.mResponseInfo.net_dl_cost));
        builder.addHeader("image_hodor_dl_net_callback_dur",String.valueOf(mTask.mResponseInfo.net_callback_cost));
        builder.addHeader("image_request_end_time",String.valueOf(requestEnd));
        builder.addHeader("image_response_return_time",String.valueOf(responseReturn));
        return builder.build();
    }

    /**
     * Has no logic beyond the PatchProxy check; all the work is in doRequest.
     */
    public static Response intercept(Interceptor.Chain chain) throws IOException {
        Object apply = PatchProxy.applyOneRefs(chain, null, HodorInterceptorImpl.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Response) apply;
        }
        return doRequest(chain);
    }
}
