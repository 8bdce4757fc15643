/*
 * Side effect run on each list of diffs emitted by the batch request that fetchDiffList builds. It
 * reports the results to the provider's memory layer, removes every requested key from the
 * prefetch cache, and logs the plugin names it received.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.DiffRequestItem;

import kotlin.collections.CollectionsKt;

public final class DiffLogAction implements Function1 {
    public final List models;
    public final MelvoTroCacheProvider provider;

    public DiffLogAction(List requestItems, MelvoTroCacheProvider melvoTroCacheProvider) {
        this.models = requestItems;
        this.provider = melvoTroCacheProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object emitted) {
        List requests = this.models;
        MelvoTroCacheProvider melvoTroCacheProvider = this.provider;
        List diffResults = (List) emitted;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(requests, melvoTroCacheProvider, diffResults, null, MelvoTroCacheProvider.class, "5");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }
        // A null list skips reporting but still clears the keys, so a later fetchDiff skips this
        // stream and goes to memory and the network.
        if (diffResults != null) {
            melvoTroCacheProvider.reportDiffs(requests, diffResults);
        }
        // Reporting happens first, so by the time a key leaves the cache its diff is already in
        // memory whenever the list was non-null.
        Iterator requestIterator = requests.iterator();
        while (requestIterator.hasNext()) {
            melvoTroCacheProvider.cache.remove(DiffUtilsKt.diffKey((DiffRequestItem) requestIterator.next()));
        }
        // A limit of -1 joins every name, so the "..." marker is never used; null items or null
        // names print as empty strings.
        Log.i("PluginManager", "diff from prefetch: " + (diffResults != null ? CollectionsKt.joinToString(diffResults, ", ", "", "", -1, "...", PluginNameExtractor.INSTANCE) : null));
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "5");
        return Unit.INSTANCE;
    }
}
