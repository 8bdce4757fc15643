/*
 * Builds a ZT-route URL from the SDK name and a relative path, and adds the business names, and
 * optionally the app and system versions, as query parameters. For POST, params and body are sent
 * as form fields; for any other method they go as query parameters. The call runs asynchronously
 * on a client shared by all requesters. The response must be a JSON object whose result is 1, and
 * its data member is parsed with a fresh Gson into the model class. Every failure, from transport
 * to parsing, reaches the callback as an AzerothApiError.
 */
package com.kwai.middleware.azeroth.network;

import app.network.callback.ApiCallback;

import azeroth.AzerothHolder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.model.router.RouteType;
import com.kwai.middleware.azeroth.net.response.AzerothApiError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one middleware SDK's API requests to the ZT route, under rest/zt/&lt;sdk&gt;/&lt;path&gt;,
 * with the business name and sub-business as query parameters. The server answers
 * {"result": 1, "data": ...} on success; data is parsed into the model class.
 */
public final class AzerothApiRequester {

    /**
     * One client serves every requester, so they all share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String sdkName;
    private final String bizName;
    private final String subBiz;
    private final boolean featureEnabled;

    private AzerothApiRequester(Builder builder) {
        sdkName = builder.sdkName;
        bizName = builder.bizName;
        subBiz = builder.subBiz;
        featureEnabled = builder.featureEnabled;
    }

    public static final class Builder {
        private final String sdkName;
        /**
         * With these empty defaults, bizName and subBiz are sent even when never set, as bizName=
         * and subBiz=.
         */
        private String bizName = "";
        private String subBiz = "";
        private boolean featureEnabled = true;

        public Builder(String sdkName) {
            this.sdkName = sdkName;
        }

        public Builder setBizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public Builder setSubBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        /** Whether the device's feature parameters (app and system version) go with each request. */
        public Builder setFeatureEnabled(boolean featureEnabled) {
            this.featureEnabled = featureEnabled;
            return this;
        }

        public AzerothApiRequester build() {
            return new AzerothApiRequester(this);
        }
    }

    /**
     * Sends the request in the background and answers the callback once. params and body go as
     * form fields of a POST (as query parameters of a GET); headers go as request headers.
     */
    public void request(String path, String method, Map<String, String> params, Map<String, String> body,
            Map<String, String> headers, Class<?> modelClass, ApiCallback callback) {
        // addPathSegments splits on slashes, so sdkName "kyc" and path "a/b" add the segments
        // rest, zt, kyc, a and b after the base path.
        HttpUrl.Builder url = HttpUrl.get(RouteType.ZT.getBaseUrl()).newBuilder()
                .addPathSegments("rest/zt/" + sdkName + "/" + path)
                .addQueryParameter("bizName", bizName)
                .addQueryParameter("subBiz", subBiz);
        if (featureEnabled) {
            AzerothHolder.CommonParams common = AzerothHolder.get().getCommonParams();
            url.addQueryParameter("appver", common.getAppVersion())
                    .addQueryParameter("sys", common.getSysRelease());
        }
        // Any method other than POST, in any letter case and including null, is sent as GET.
        boolean post = "POST".equalsIgnoreCase(method);
        FormBody.Builder form = new FormBody.Builder();
        // params come before body; a key present in both is sent twice rather than overwritten.
        for (Map<String, String> fields : new Map[] {params, body}) {
            if (fields == null) {
                continue;
            }
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (post) {
                    form.add(field.getKey(), field.getValue());
                } else {
                    url.addQueryParameter(field.getKey(), field.getValue());
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value with the same name.
                request.header(header.getKey(), header.getValue());
            }
        }
        request.method(post ? "POST" : "GET", post ? form.build() : null);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(new AzerothApiError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object model;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // A missing result counts as 0 and so fails; {"result":2,"error_msg":"busy"}
                    // reports "result 2: busy".
                    int result = json.has("result") ? json.get("result").getAsInt() : 0;
                    if (result != 1) {
                        JsonElement message = json.get("error_msg");
                        throw new IOException("result " + result + (message == null ? "" : ": " + message.getAsString()));
                    }
                    // When the data member is missing, Gson returns null, and that null is passed
                    // to onSuccess.
                    model = new Gson().fromJson(json.get("data"), modelClass);
                } catch (Exception e) {
                    callback.onError(new AzerothApiError(e));
                    return;
                } finally {
                    // Closes the response whether parsing succeeded or not. onSuccess runs after
                    // the close and outside the try, so an exception it throws is not reported as
                    // onError.
                    response.close();
                }
                callback.onSuccess(model);
            }
        });
    }
}
