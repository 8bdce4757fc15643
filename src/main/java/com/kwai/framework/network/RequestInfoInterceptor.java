/*
 * Puts shared headers and query params on every outgoing OkHttp request before passing it down the
 * chain. intercept fills two maps, first from the client params and then from the request info
 * provider, and copies their non-null entries onto a rebuilt URL and request. Either source may be
 * null and is then passed over.
 */
package com.kwai.framework.network;

import com.velbeno.retrofit.RetrofitConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import requestapi.RequestInfoProvider;

/**
 * Adds a client's params and request info to each request: their headers as headers, their params
 * as query params; the request info's values are read last and win.
 */
final class RequestInfoInterceptor implements Interceptor {
    private final RetrofitConfig.Params mParams;
    private final RequestInfoProvider mInfo;

    RequestInfoInterceptor(RetrofitConfig.Params params, RequestInfoProvider info) {
        mParams = params;
        mInfo = info;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> headers = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        if (mParams != null) {
            mParams.addHeaders(headers);
            mParams.addParams(query);
        }
        // A null value put here replaces the params entry for that key. Null values are skipped
        // below, so the request then keeps whatever value it already had for that key.
        if (mInfo != null) {
            headers.putAll(mInfo.getHeaders(request));
            query.putAll(mInfo.getUrlParams(request));
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() != null) {
                // setQueryParameter drops every existing value of the name first, so ?a=1&a=2 plus
                // a=3 becomes ?a=3.
                url.setQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = request.newBuilder().url(url.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) {
                // header() likewise replaces any header of that name already on the request
                // instead of adding a second one.
                builder.header(e.getKey(), e.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
