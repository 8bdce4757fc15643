package com.kwai.feature.api.corona.api.fast;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The corona clients' params interceptor. Nothing in the code names a param of the corona API
 * beyond the common ones that FactoryRegistry adds, so requests go on as they are.
 */
public class CoronaParamsNetInterceptors implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
