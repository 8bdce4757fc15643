package com.kwai.framework.network;

import com.kwai.framework.model.router.RouteType;

import io.reactivex.Scheduler;

import java.util.List;

import netevent.EventListenerRegistry;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A network config whose OkHttp client reports every call's events to the listener factories of
 * EventListenerRegistry, and runs its own interceptors.
 */
public abstract class BaseRetrofitConfig extends BaseNetworkConfig {

    public BaseRetrofitConfig(RouteType type, Scheduler scheduler) {
        super(type, scheduler);
    }

    public EventListener.Factory getEventListenerFactory() {
        return EventListenerRegistry.FACTORY;
    }

    public OkHttpClient.Builder createOkHttpClientBuilder(int maxRetryTimes) {
        return createOkHttpClientBuilderWithInterceptors(java.util.Collections.emptyList(), maxRetryTimes);
    }

    /** With maxRetryTimes 0 a failed connection is not retried on another route. */
    public OkHttpClient.Builder createOkHttpClientBuilderWithInterceptors(List<Interceptor> interceptors,
            int maxRetryTimes) {
        OkHttpClient.Builder builder = newClientBuilder(15)
                .eventListenerFactory(getEventListenerFactory())
                .retryOnConnectionFailure(maxRetryTimes > 0);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }
}
