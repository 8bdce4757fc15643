/*
 * Builds the DeviceInfoApi service for the plugin factory. Unless PatchProxy.apply returns
 * something other than the PatchProxyResult.class sentinel, FactoryRegistry creates DeviceInfoApi
 * on the API router that RouteManager, fetched from ServiceLocator, gives for the default route.
 */
package app.feature.api;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import locator.ServiceLocator;

import route.RouteDefinition;

import route.RouteManager;

public class ApiServiceFactory extends Factory {

    @Override
    public Object newInstance() {
        Object result = PatchProxy.apply(this, ApiServiceFactory.class, "1");
        return (DeviceInfoApi) (result == PatchProxyResult.class
            ? FactoryRegistry.create(
                ((RouteManager) ServiceLocator.get(-1961311520))
                    .getRouter(RouteType.API, RouteDefinition.DEFAULT),
                DeviceInfoApi.class)
            : result);
    }
}
