/*
 * Callback that fetchDiff attaches to the network stream for one request: each PluginDiffItem it
 * emits is reported together with the request it answers, so the memory layer can serve that
 * request later. It returns Unit and keeps no state beyond the provider and request it was built
 * with.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.DiffRequestItem;
import model.PluginDiffItem;

public final class CacheStoreFunction implements Function1 {
    public final DiffRequestItem model;
    public final MelvoTroCacheProvider provider;

    public CacheStoreFunction(MelvoTroCacheProvider melvoTroCacheProvider, DiffRequestItem diffRequestItem) {
        this.provider = melvoTroCacheProvider;
        this.model = diffRequestItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object diffResult) {
        MelvoTroCacheProvider melvoTroCacheProvider = this.provider;
        DiffRequestItem diffRequestItem = this.model;
        PluginDiffItem pluginDiffItem = (PluginDiffItem) diffResult;
        // When PatchProxy yields anything other than the PatchProxyResult.class marker, that value
        // is returned as the result and the report step is skipped.
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(melvoTroCacheProvider, diffRequestItem, pluginDiffItem, null, MelvoTroCacheProvider.class, "11");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        // MelvoTroCacheProvider.reportDiffs hands this pair to its memory provider, so a
        // later fetchDiff asks memory first. It never touches the prefetch cache.
        melvoTroCacheProvider.reportDiffs(kotlin.collections.CollectionsKt.listOf(diffRequestItem), kotlin.collections.CollectionsKt.listOf(pluginDiffItem));
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "11");
        return Unit.INSTANCE;
    }
}
