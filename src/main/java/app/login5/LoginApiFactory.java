/*
 * Supplies the LoginApi implementation for the plugin Factory mechanism: newInstance first lets a
 * Robust patch substitute the result, otherwise it fetches the RouteManager from ServiceLocator,
 * takes the API router with the default definition, and has FactoryRegistry create LoginApi on it.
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

public class LoginApiFactory extends Factory {
    @Override
    public Object newInstance() {
        // Robust hot-patch hook: a patched implementation's result takes precedence
        Object apply = PatchProxy.apply(this, LoginApiFactory.class, "1");
        if (apply != PatchProxyResult.class) {
            return (LoginApi) apply;
        }
        return FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.DEFAULT), LoginApi.class);
    }
}
