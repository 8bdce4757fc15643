/*
 * Sends KRN pre-requests over one shared OkHttp client and keeps each outcome, success or failure,
 * in concurrent maps keyed by bundle id and URL until the page takes it. createPreRequest wraps
 * execute in an Observable that runs on the io scheduler, and the success and failure callbacks
 * file the outcome under key(). takePreRequestResponse and takePreRequestFailure rebuild the same
 * "bundleId|url" key and remove the entry, so each outcome is handed out at most once.
 */
package com.kwai.framework.krn.init.network;

import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.prerequest.PrefetchRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import krnprerequest.PreRequestConfig;
import krnresult.PreRequestResult;
import krnroute.RouteUrlHelper;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import response.ApiResponse;

/**
 * The network of KRN pages: sends their pre-requests on the route the URL names, and keeps each
 * outcome for the page (by bundle id and URL) until the page takes it.
 */
public class KrnNetworkService {
    /** Whether pre-requests are sent at all. */
    public static boolean ENABLED = true;

    /**
     * Single service shared by all pages, so every page reads the same maps.
     */
    private static final KrnNetworkService INSTANCE = new KrnNetworkService();
    /**
     * One client for all pre-requests, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Concurrent maps, because outcomes are put from callbacks while pages take them, without a
     * lock.
     */
    private final Map<String, ApiResponse> responses = new ConcurrentHashMap<>();
    private final Map<String, Throwable> failures = new ConcurrentHashMap<>();

    public static KrnNetworkService getInstance() {
        return INSTANCE;
    }

    /** Sends the request (GET with the params as query, else a form POST) and reads the reply's result and error_msg. */
    public static Observable<ApiResponse<JsonElement>> createPreRequest(ReactContext reactContext, PrefetchRequest request,
            PreRequestConfig.Options options) {
        // fromCallable defers execute until subscription, so nothing is sent until someone
        // subscribes; an IOException thrown by execute arrives as the stream's error.
        return Observable.fromCallable(() -> execute(request)).subscribeOn(Schedulers.io());
    }

    private static ApiResponse<JsonElement> execute(PrefetchRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        // Any method other than GET, including a null one, falls to the form POST branch.
        if ("GET".equalsIgnoreCase(request.method)) {
            HttpUrl.Builder url = HttpUrl.get(RouteUrlHelper.resolve(request.url)).newBuilder();
            if (request.params != null) {
                for (Map.Entry<String, String> param : request.params.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(url.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (request.params != null) {
                for (Map.Entry<String, String> param : request.params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            builder.url(RouteUrlHelper.resolve(request.url)).post(form.build());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            // A non-2xx status or an absent body fails the call; for example, a 404 gives
            // "pre-request <url> failed: HTTP 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("pre-request " + request.url + " failed: HTTP " + response.code());
            }
            // getAsJsonObject throws if the reply is valid JSON but not an object, such as an
            // array.
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A reply without "result" counts as result 0, and one without "error_msg" leaves the
            // message null.
            int result = json.has("result") ? json.get("result").getAsInt() : 0;
            String errorMsg = json.has("error_msg") ? json.get("error_msg").getAsString() : null;
            return new ApiResponse<>(json, result, errorMsg);
        }
    }

    private static String key(LaunchModel launchModel, PrefetchRequest request) {
        // A null launch model gives an empty bundle id, so the key for URL "/a" is "|/a"; take
        // calls must then pass "" as the bundle id to find it.
        return (launchModel == null ? "" : launchModel.getBundleId()) + "|" + request.url;
    }

    public void onPreRequestSuccess(LaunchModel launchModel, ReactContext reactContext, PrefetchRequest request,
            ApiResponse response, PreRequestResult result) {
        // Removing the other outcome first leaves at most one outcome per key; a later request for
        // the same page and URL replaces the earlier one.
        failures.remove(key(launchModel, request));
        responses.put(key(launchModel, request), response);
    }

    public void onPreRequestFailure(LaunchModel launchModel, ReactContext reactContext, Throwable error,
            PrefetchRequest request, PreRequestResult result) {
        responses.remove(key(launchModel, request));
        failures.put(key(launchModel, request), error);
    }

    /** Takes the pre-request response of a page's URL (null when none arrived). */
    public ApiResponse takePreRequestResponse(String bundleId, String url) {
        // Removes as it reads, so a second call for the same page and URL returns null.
        return responses.remove(bundleId + "|" + url);
    }

    /** Takes the error of a page's failed pre-request (null when none failed). */
    public Throwable takePreRequestFailure(String bundleId, String url) {
        return failures.remove(bundleId + "|" + url);
    }
}
