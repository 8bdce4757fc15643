/*
 * RxJava Function that maps each input to a FeatureConfig through PluginConfigMapper.INSTANCE.
 * When PatchProxy returns anything other than its PatchProxyResult.class sentinel, that object is
 * cast and returned instead.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import featureconfig.FeatureConfig;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaFunctionAdapter implements Function {

    // the wrapped function is not kept; PluginConfigMapper.INSTANCE is always used
    public LambdaFunctionAdapter(Function1 function) {
    }

    @Override
    public final Object apply(Object obj) {
        PluginConfigMapper mapper = PluginConfigMapper.INSTANCE;
        Object patched = PatchProxy.applyTwoRefsWithListener(mapper, obj, null, FeatureRegistry.class, "21");
        if (patched != PatchProxyResult.class) {
            return (FeatureConfig) patched;
        }
        // A null input fails here, before the mapper runs and before the exit call is made.
        Intrinsics.checkNotNullParameter(obj, "p0");
        FeatureConfig featureConfig = mapper.invoke(obj);
        // The exit signal is sent only on the path that ran the mapper.
        PatchProxy.onMethodExit(FeatureRegistry.class, "21");
        return featureConfig;
    }
}
