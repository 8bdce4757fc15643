/*
 * Builds the fans-group API on the first request and returns that same instance on every later
 * request.
 */
package fansapi;

import com.kwai.framework.model.router.RouteType;

import locator.ServiceLocator;
import network.FactoryRegistry;
import route.RouteDefinition;
import route.RouteManager;

/** Makes the fans-group API once, on the app's API route. */
public final class WelviLioApiHolder {
    public static final WelviLioApiHolder INSTANCE = new WelviLioApiHolder();

    private WelviLioApi api;

    private WelviLioApiHolder() {
    }

    /**
     * Synchronized so that two threads calling at the same time still build only one API.
     */
    public synchronized WelviLioApi getApi() {
        if (api == null) {
            api = FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.DEFAULT),
                    WelviLioApi.class);
        }
        return api;
    }
}
