/*
 * Collects a client factory, host and service interface on a Builder, then build() turns them into
 * a Retrofit proxy with Gson conversion and RxJava2 call adapters. The setters may be called in
 * any order, but host and rpcService must be set before build().
 */
package rpc;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds an RPC service interface as a Retrofit client: the OkHttp client comes from the given
 * factory, and the host is the service's base URL.
 */
public final class RpcServiceBuilders {
    private RpcServiceBuilders() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public interface OkHttpClientFactory {
        OkHttpClient create();
    }

    public static final class Builder {
        private OkHttpClientFactory clientFactory;
        private String host;
        private Class<?> service;

        public Builder setOkHttpClientFactory(OkHttpClientFactory factory) {
            this.clientFactory = factory;
            return this;
        }

        public Builder with() {
            return this;
        }

        public Builder host(String host) {
            this.host = host.endsWith("/") ? host : host + "/";
            return this;
        }

        public Builder rpcService(Class<?> service) {
            this.service = service;
            return this;
        }

        public Object build() {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(clientFactory != null ? clientFactory.create() : new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(service);
        }
    }
}
