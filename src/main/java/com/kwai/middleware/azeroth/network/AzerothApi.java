/*
 * Builds an HTTP client for one business from a builder and sends form POSTs to a path under the
 * ZT route's base address, with the builder's parameter map in the query of every request.
 * Requests run asynchronously. The JSON answer is parsed with Gson into the caller's class and
 * reported through the callback as one success or one failure.
 */
package com.kwai.middleware.azeroth.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.framework.model.router.RouteType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The middleware's API client for one business: posts a form to a path of the zt route (with the
 * builder's common parameters in the query) and hands the JSON answer, parsed to the given class,
 * to the callback.
 */
public class AzerothApi {

    /** The outcome of one request. */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable error);
    }

    public final String biz;
    public final Gson gson;
    public final OkHttpClient client;
    public final Map<String, String> params;

    AzerothApi(Builder builder) {
        this.biz = builder.biz;
        // Gson and the client are built once here, so changes made to the builder's Gson or OkHttp
        // builders after build() do not reach this instance.
        this.gson = builder.gsonBuilder.create();
        this.client = builder.okHttpClientBuilder.build();
        this.params = builder.params;
    }

    public <T> void request(String path, Map<String, String> body, Class<T> type, Callback<T> callback) {
        HttpUrl base = HttpUrl.get(RouteType.ZT.getBaseUrl());
        HttpUrl.Builder url = base.resolve(path.startsWith("/") ? path.substring(1) : path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : body.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(url.build()).post(form.build()).build();
        // These callbacks run on OkHttp's dispatcher threads, not on the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every exit, including the early
                // failure return.
                try (Response answer = response) {
                    if (!answer.isSuccessful() || answer.body() == null) {
                        // A non-2xx status fails without parsing: a 500 on /poll reports "HTTP 500
                        // for /poll".
                        callback.onFailure(new IOException("HTTP " + answer.code() + " for " + path));
                        return;
                    }
                    callback.onSuccess(gson.fromJson(answer.body().charStream(), type));
                } catch (Exception e) {
                    // Malformed JSON or a type mismatch from Gson ends here as a failure.
                    callback.onFailure(e);
                }
            }
        });
    }

    /** Settings of one business's client. */
    public static class Builder {
        final String biz;
        final GsonBuilder gsonBuilder = new GsonBuilder();
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Map<String, String> params = new HashMap<>();
        boolean online = true;
        boolean debug;

        public Builder(String biz) {
            this.biz = biz;
        }

        public GsonBuilder getGsonBuilder() {
            return gsonBuilder;
        }

        public OkHttpClient.Builder getOkHttpClientBuilder() {
            return okHttpClientBuilder;
        }

        public Builder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            // null becomes an empty map, so request() can always iterate params.
            this.params = params == null ? new HashMap<>() : params;
            return this;
        }

        public AzerothApi build() {
            return new AzerothApi(this);
        }
    }
}
