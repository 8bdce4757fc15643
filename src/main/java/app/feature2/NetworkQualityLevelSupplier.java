/*
 * Wraps NetworkQualityEstimator.getNetworkQuality() in a new StringParam on each invoke. A
 * non-sentinel PatchProxy result is returned instead and skips onMethodExit. The body matches
 * NetworkQualitySupplier except for the key string passed to PatchProxy.
 */
package app.feature2;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import value.StringParam;

import kotlin.jvm.functions.Function0;

public final class NetworkQualityLevelSupplier implements Function0 {
    public static final NetworkQualityLevelSupplier INSTANCE = new NetworkQualityLevelSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "16");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            StringParam stringParam = new StringParam(NetworkQualityEstimator.getNetworkQuality());
            PatchProxy.onMethodExit(FeatureRegistry.class, "16");
            return stringParam;
        }

    }
}
