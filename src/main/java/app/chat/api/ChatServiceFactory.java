/*
 * Factory that builds an ApiService client from the router that the service-located RouteManager
 * gives for the API route.
 */
package app.chat.api;

import route.RouteDefinition;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import route.RouteManager;

import locator.ServiceLocator;

import service.ApiService;

public class ChatServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        Object result = PatchProxy.apply(this, ChatServiceFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (ApiService) result;
        }
        // The integer key must resolve to a RouteManager in ServiceLocator, or the cast or the
        // getRouter call fails before any client is built.
        return
                FactoryRegistry.create(
                        ((RouteManager) ServiceLocator.get(-1961311520))
                                .getRouter(RouteType.API, RouteDefinition.API_ROUTE),
                        ApiService.class);
    }
}
