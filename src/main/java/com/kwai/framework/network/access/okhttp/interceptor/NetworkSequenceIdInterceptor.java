package com.kwai.framework.network.access.okhttp.interceptor;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Numbers the requests of this run in the order they are sent (header "x-seq-id"). */
public class NetworkSequenceIdInterceptor implements Interceptor {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("x-seq-id", String.valueOf(SEQUENCE.incrementAndGet()))
                .build());
    }
}
