/*
 * Creates the ApiService for the plugin Factory: unless PatchProxy returns something other than
 * the PatchProxyResult.class sentinel, FactoryRegistry builds the interface against the router
 * that RouteManager gives for RouteType.API and RouteDefinition.DEFAULT.
 */
package app.api;

import route.RouteDefinition;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import locator.ServiceLocator;

import network.FactoryRegistry;

import route.RouteManager;

public class ApiServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        Object apply = PatchProxy.apply(this, ApiServiceFactory.class, "1");
        return apply != PatchProxyResult.class ? (ApiService) apply : FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.DEFAULT), ApiService.class);
    }
}
