/*
 * Builds the RedDotApi client. Unless patch hook "1" returns one, it looks up the route manager
 * through the service locator, takes the API router for the red-dot route, and has FactoryRegistry
 * create the RedDotApi implementation on that router.
 */
package app.reddot;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;

import route.RouteDefinition;

import route.RouteManager;

import service.ServiceLocator;

public class RedDotApiFactory extends Factory {
    @Override
    public Object newInstance() {
        Object result = PatchProxy.apply(this, RedDotApiFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (RedDotApi) result;
        }

        RouteManager routeManager = (RouteManager) ServiceLocator.getService(-1961311520);
        io.reactivex.Scheduler specificRouteDefinition = RouteDefinition.RED_DOT;
        return FactoryRegistry.create(routeManager.getRouter(RouteType.API, specificRouteDefinition),
             RedDotApi.class);

    }
}
