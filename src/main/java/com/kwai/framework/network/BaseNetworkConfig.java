package com.kwai.framework.network;

import com.kwai.framework.model.router.RouteType;
import com.velbeno.retrofit.RetrofitConfig;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import params.DefaultParamsProcessor;
import requestapi.RequestInfoProvider;
import servicefactory.RequestParamsProvider;

/**
 * How one API client is built: its route (base URL), the scheduler its requests run on, its
 * OkHttp client and the params every request carries. network.FactoryRegistry builds the client.
 */
public abstract class BaseNetworkConfig {
    protected final RouteType route;
    protected final Scheduler mScheduler;

    public BaseNetworkConfig(RouteType routeType, Scheduler scheduler) {
        route = routeType;
        mScheduler = scheduler;
    }

    public String getBaseUrl() {
        return route.getBaseUrl();
    }

    public Scheduler getScheduler() {
        return mScheduler;
    }

    public OkHttpClient createClient() {
        return newClientBuilder(15).build();
    }

    /**
     * An interceptor that this client adds after the params one, or null for none: by default the
     * one that adds createParams' and createRequestInfoProvider's values, when there are any.
     */
    public Interceptor createInterceptor() {
        RetrofitConfig.Params params = createParams();
        RequestInfoProvider info = createRequestInfoProvider();
        return params == null && info == null ? null : new RequestInfoInterceptor(params, info);
    }

    /** Headers and query params added to every request, or null for none. */
    public RetrofitConfig.Params createParams() {
        return null;
    }

    /** Headers and query params worked out per request, or null for none. */
    public RequestInfoProvider createRequestInfoProvider() {
        return null;
    }

    public RequestParamsProvider createParamsProvider() {
        return null;
    }

    public RetrofitConfig.ParamsProcessor createParamsFactory() {
        return new DefaultParamsProcessor();
    }

    protected OkHttpClient.Builder newClientBuilder(int timeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
    }
}
