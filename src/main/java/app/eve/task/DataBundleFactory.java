/*
 * Two-argument function that ignores its PipelineState and StringParam inputs apart from null
 * checks and returns a new, empty DataBundle on each call. INSTANCE is one stateless factory that
 * can be shared.
 */
package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.inference.DataBundle;

import value.StringParam;

import org.jetbrains.annotations.NotNull;

import pipeline.PipelineState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataBundleFactory extends Lambda<DataBundle>
        implements Function2<PipelineState, StringParam, DataBundle> {
    public static final DataBundleFactory INSTANCE = new DataBundleFactory();

    @Override
    @NotNull
    public final DataBundle invoke(@NotNull PipelineState parameter1, @NotNull StringParam parameter2) {
        Object object = PatchProxy.applyTwoRefs(parameter1, parameter2, this, DataBundleFactory.class, "1");
        if (object != PatchProxyResult.class) return (DataBundle) object;
        // Both checks run before construction, so a null argument throws even though neither value
        // is used.
        Intrinsics.checkNotNullParameter(parameter1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(parameter2, "<anonymous parameter 1>");
        // A fresh bundle per call, so callers never share one DataBundle through this factory.
        return new DataBundle();
    }

    public DataBundleFactory() {
        // Arity 2 matches Function2.
        super(2);
    }

}
