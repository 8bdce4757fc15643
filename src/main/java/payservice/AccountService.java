/*
 * Builds the AccountApi client on the first getApi call, from the default API router that the
 * service locator returns, and hands back that same instance afterwards.
 */
package payservice;

import com.kwai.framework.model.router.RouteType;

import network.FactoryRegistry;
import route.RouteDefinition;
import route.RouteManager;
import service.ServiceLocator;

/** Holds the withdrawal-account API client, built once against the API route. */
public final class AccountService {
    private static AccountApi sApi;

    private AccountService() {
    }

    /**
     * Synchronized so that two first calls at once cannot both build a client.
     */
    public static synchronized AccountApi getApi() {
        if (sApi == null) {
            sApi = FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.DEFAULT), AccountApi.class);
        }
        return sApi;
    }
}
