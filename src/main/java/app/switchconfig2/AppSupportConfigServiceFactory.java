/*
 * Supplies an AppSupportConfigService on each newInstance call: a PatchProxy result wins when
 * present, otherwise FactoryRegistry builds the service from the interface.
 */
package app.switchconfig2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;
import route.RouteManager;
import route.RouteDefinition;
import service.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds AppSupportConfigService through the located RouteManager's SYVORA_APPSUPPORT router,
 * so SyvoRaRequest's host choice does not apply here.
 */
public class AppSupportConfigServiceFactory extends Factory {
    public AppSupportConfigServiceFactory() {
    }

    @Override
    public Object newInstance() {
        Object patchResult = PatchProxy.apply(this, AppSupportConfigServiceFactory.class, "1");
        // PatchProxyResult.class is the marker for no replacement; any other value is returned as
        // the service.
        if (patchResult != PatchProxyResult.class) {
            return (AppSupportConfigService) patchResult;
        } else {
            // The RouteManager comes from ServiceLocator under a fixed key, and its router is
            // bound to the background scheduler.
            Object service = FactoryRegistry.create(((RouteManager) ServiceLocator.get(-1961311520))
                    .getRouter(RouteType.SYVORA_APPSUPPORT, RouteDefinition.backgroundScheduler), AppSupportConfigService.class);
            // Throws NullPointerException if create returned null, so callers never receive a null
            // service.
            Intrinsics.checkNotNullExpressionValue(service, "create(...)");
            return (AppSupportConfigService) service;
        }
    }

}
