/*
 * Returns the current NetworkQualityEstimator.getNetworkQuality() value wrapped in a StringParam,
 * computed each time invoke runs. PatchProxy may return a replacement StringParam first, in which
 * case onMethodExit is not called.
 */
package app.feature2;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import value.StringParam;

import kotlin.jvm.functions.Function0;

public final class NetworkQualitySupplier implements Function0 {
    public static final NetworkQualitySupplier INSTANCE = new NetworkQualitySupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "15");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            StringParam stringParam = new StringParam(NetworkQualityEstimator.getNetworkQuality());
            PatchProxy.onMethodExit(FeatureRegistry.class, "15");
            return stringParam;
        }

    }
}
