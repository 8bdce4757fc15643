/*
 * Function0 that, on its default path, returns a StringParam holding the same fixed string literal
 * every time. PatchProxy may return a replacement first.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import value.StringParam;

import kotlin.jvm.functions.Function0;

    public final class UnknownNetworkSupplier implements Function0 {
    public static final UnknownNetworkSupplier INSTANCE = new UnknownNetworkSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "18");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            // A new StringParam is created on every call, even though its string never changes.
            StringParam stringParam = new StringParam("UNKNOWN2");
            PatchProxy.onMethodExit(FeatureRegistry.class, "18");
            return stringParam;

        }
    }
}
