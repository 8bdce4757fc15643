/*
 * Factory whose newInstance builds the LocationApi implementation: it looks up RouteManager in
 * ServiceLocator by a numeric id, takes its default API-route router, and passes that with
 * LocationApi.class to FactoryRegistry.create; a non-sentinel PatchProxy result replaces this.
 */
package app.poi;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import locator.ServiceLocator;

import network.FactoryRegistry;

import route.RouteDefinition;

import route.RouteManager;

public class LocationApiFactory extends Factory {
    @Override
    public Object newInstance() {
        Object apply = PatchProxy.apply(this,LocationApiFactory.class,"1");
        if (apply != PatchProxyResult.class)
        {
            return (LocationApi) apply;
        }
        return FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.DEFAULT),LocationApi.class);
    }
}
