/*
 * Builds the RegisterApi implementation as LoginApiFactory builds LoginApi, but on the router for
 * RouteType.HTTPS instead of RouteType.API, so registration requests use that router; a Robust
 * patch result, when one is returned, replaces the created instance.
 */
package app.login5;


import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import service.ServiceLocator;

import network.FactoryRegistry;

import route.RouteDefinition;

import route.RouteManager;

public class RegisterApiFactory extends Factory {
    @Override
    public Object newInstance() {
        // Robust hot-patch hook: a patched implementation's result takes precedence
        Object apply = PatchProxy.apply(this, RegisterApiFactory.class, "1");
        if (apply != PatchProxyResult.class) {
            return (RegisterApi) apply;
        }
        return FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.HTTPS, RouteDefinition.DEFAULT), RegisterApi.class);
    }
}
