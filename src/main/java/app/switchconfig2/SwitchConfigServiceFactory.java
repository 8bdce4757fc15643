/*
 * Supplies a SwitchConfigService on each newInstance call, returning a PatchProxy result when one
 * is present.
 */
package app.switchconfig2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import network.FactoryRegistry;
import route.RouteDefinition;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds SwitchConfigService on the ZT route, with SyvoRaRequest's host choice and the
 * background scheduler.
 */
public class SwitchConfigServiceFactory extends Factory {

    @Override
    public Object newInstance() {
        Object patchResult = PatchProxy.apply(this, SwitchConfigServiceFactory.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (SwitchConfigService) patchResult;
        } else {
            // SyvoRaRequest picks the base URL from the build and environment flags; the not-null
            // check turns a null service into a NullPointerException.
            Object service = FactoryRegistry.create(new SyvoRaRequest(RouteType.ZT, RouteDefinition.backgroundScheduler), SwitchConfigService.class);
            Intrinsics.checkNotNullExpressionValue(service, "create(...)");
            return (SwitchConfigService) service;
        }
    }
}
