package com.RNFetchBlob;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for react-native-fetch-blob's request (not served): one request of a page, sent when it
 * runs through the given OkHttp client with the given headers; the callback gets (null, "utf8",
 * body text) or (error message).
 */
public class RNFetchBlobReq implements Runnable {
    public final ReactApplicationContext ctx;
    public final ReadableMap options;
    public final String taskId;
    public final String method;
    public final String url;
    public final ReadableMap headers;
    public final String body;
    public final ReadableArray rawBody;
    public final OkHttpClient client;
    public final Callback callback;

    public RNFetchBlobReq(ReactApplicationContext ctx, ReadableMap options, String taskId, String method, String url,
            ReadableMap headers, String body, ReadableArray rawBody, OkHttpClient client, Callback callback) {
        this.ctx = ctx;
        this.options = options;
        this.taskId = taskId;
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.rawBody = rawBody;
        this.client = client;
        this.callback = callback;
    }

    /**
     * Unlike react-native-fetch-blob, this ignores options (such as fileCache and path), rawBody's
     * multipart form data, taskId and ctx; it always sends the body as text/plain and answers
     * "utf8", never base64 or a file path.
     */
    @Override
    public void run() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.toHashMap().entrySet()) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        String verb = method == null ? "GET" : method.toUpperCase();
        builder.method(verb, body == null || verb.equals("GET") || verb.equals("HEAD")
                ? null : RequestBody.create(MediaType.parse("text/plain"), body));
        try (Response response = client.newCall(builder.build()).execute()) {
            callback.invoke(null, "utf8", response.body() != null ? response.body().string() : "");
        } catch (IOException e) {
            callback.invoke(e.getMessage());
        }
    }
}
