/*
 * Adapts FeatureResponseMapper to an RxJava Function, so a feature response can be mapped to a
 * PluginConfig2 inside a stream.
 */
package app.plugin.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.PluginConfig2;

public final class FeatureMapper implements io.reactivex.functions.Function {

    /**
     * The argument is not stored; apply uses FeatureResponseMapper.INSTANCE regardless of the
     * function passed.
     */
    public FeatureMapper(Function1 function) {
    }

    @Override
    public final Object apply(Object obj) {
        FeatureResponseMapper featureResponseMapper = FeatureResponseMapper.INSTANCE;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(featureResponseMapper, obj, null, TaskStore.class, "26");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (PluginConfig2) applyTwoRefsWithListener;
        }
        // A null item throws before the mapper is called, so the mapper never sees null.
        Intrinsics.checkNotNullParameter(obj, "p0");
        Object invoke = featureResponseMapper.invoke(obj);
        PatchProxy.onMethodExit(TaskStore.class, "26");
        return (PluginConfig2) invoke;
    }
}
