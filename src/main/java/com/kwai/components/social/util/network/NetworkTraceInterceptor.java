package com.kwai.components.social.util.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Traces each request of a client: its method, URL, response code and time taken go to the log;
 * a failed request is logged with its error and the error is passed on.
 */
public class NetworkTraceInterceptor implements Interceptor {
    private static final String TAG = "NetworkTrace";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " in "
                    + (System.nanoTime() - start) / 1000000 + " ms");
            return response;
        } catch (IOException e) {
            Log.d(TAG, request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}
