/*
 * Adapts a Kotlin Function1 to an RxJava Function, so fetchDiff can map a prefetched list of diffs
 * to the single PluginDiffItem that ModelFinder chooses. Whatever the wrapped function returns,
 * including the empty diff, becomes the mapped item.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.PluginDiffItem;

public final class FirstMatchMapper implements Function {
    public final Function1 mapper;

    public FirstMatchMapper(Function1 matcher) {
        this.mapper = matcher;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object diffResults) {
        Function1 mapper = this.mapper;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(mapper, diffResults, null, MelvoTroCacheProvider.class, "10");
        PluginDiffItem pluginDiffItem;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            pluginDiffItem = (PluginDiffItem) applyTwoRefsWithListener;
        } else {
            // A null list is rejected here, before the mapper runs.
            Intrinsics.checkNotNullParameter(diffResults, "p0");
            pluginDiffItem = (PluginDiffItem) mapper.invoke(diffResults);
            PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "10");
        }
        return pluginDiffItem;
    }
}
