package com.kwai.yoda.api;

import com.kwai.framework.model.router.RouteType;

import locator.ServiceLocator;
import network.FactoryRegistry;
import route.RouteDefinition;
import route.RouteManager;

/** The container's server APIs, on the app's API route. */
public class YodaApi {
    private volatile OfflineApi offlineApi;

    /** Set on when the app starts the container, with the app's callback. */
    public volatile boolean enabled;
    public com.velbeno.gifshow.webview.yoda.utils.YodaApiCallback callback;
    private final NetworkClient networkClient = new NetworkClient();

    public OfflineApi getOfflineApi() {
        if (offlineApi == null) {
            offlineApi = FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520))
                    .getRouter(RouteType.API, RouteDefinition.DEFAULT), OfflineApi.class);
        }
        return offlineApi;
    }

    /** The client that proxied web requests are sent with. */
    public NetworkClient networkClient() {
        return networkClient;
    }

    public static class NetworkClient {
        public final ClientHolder clientHolder = new ClientHolder();
    }

    public static class ClientHolder {
        public final okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
    }
}
