/*
 * Function0 singleton that reports StargateGuard.isEnabled() as a StringParam, 1 when enabled and
 * 0 otherwise, read again on every invoke.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import stargate.StargateGuard;

import value.StringParam;

import kotlin.jvm.functions.Function0;

   public final class ConfigFlagSupplier implements Function0 {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        // A non-sentinel PatchProxy result short-circuits the call and skips onMethodExit.
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "20");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            StringParam stringParam= StargateGuard.isEnabled() ? new StringParam(1) : new StringParam(0);
            PatchProxy.onMethodExit(FeatureRegistry.class, "20");
            return stringParam;
        }

    }
}
