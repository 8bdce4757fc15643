package com.kwai.locallife.upload.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Lets a call fail only with an IOException: any other error on the way is wrapped in one. */
public final class ConvertToIOExceptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
