package com.velbeno.retrofit;

import io.reactivex.Scheduler;

import okhttp3.Interceptor;

/** A Retrofit client's setup: the scheduler its calls run on, its base URL and its interceptor. */
public abstract class BaseRetrofitConfig implements RetrofitConfig {
    public final Scheduler scheduler;

    protected BaseRetrofitConfig(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract String getBaseUrl();

    public abstract Interceptor getInterceptor();
}
