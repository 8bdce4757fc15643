package com.kwai.yoda.api;

import com.kwai.framework.model.router.RouteType;

import locator.ServiceLocator;
import network.FactoryRegistry;
import route.RouteDefinition;
import route.RouteManager;

/** The container's server APIs, on the app's API route. */
public class YodaApi {
    private volatile OfflineApi offlineApi;

    public OfflineApi getOfflineApi() {
        if (offlineApi == null) {
            offlineApi = FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520))
                    .getRouter(RouteType.API, RouteDefinition.DEFAULT), OfflineApi.class);
        }
        return offlineApi;
    }
}
