/*
 * On call, fetches the diff for one request. It asks the network provider's requestDiffs for a
 * one-element list and returns the first result whose name equals the request's name. When the
 * list is null or holds no match, it returns the empty diff instead of null.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;
import model.PluginDiffItem;

public final class RemoteFindCallable implements Callable {
    public final MelvoTroNetworkProvider provider;
    public final DiffRequestItem model;

    public RemoteFindCallable(MelvoTroNetworkProvider melvoTroNetworkProvider, DiffRequestItem diffRequestItem) {
        this.provider = melvoTroNetworkProvider;
        this.model = diffRequestItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MelvoTroNetworkProvider melvoTroNetworkProvider = this.provider;
        DiffRequestItem diffRequestItem = this.model;
        Object obj = null;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(melvoTroNetworkProvider, diffRequestItem, null, MelvoTroNetworkProvider.class, "6");
        PluginDiffItem pluginDiffItem;
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            pluginDiffItem = (PluginDiffItem) applyTwoRefsWithListener;
        } else {
            Iterable iterable = melvoTroNetworkProvider.requestDiffs(kotlin.collections.CollectionsKt.listOf(diffRequestItem));
            if (iterable != null) {
                for (Object next : iterable) {
                    PluginDiffItem candidate = (PluginDiffItem) next;
                    // A null entry compares as a null name, so it matches only a request whose
                    // name is also null.
                    if (Intrinsics.areEqual(candidate != null ? candidate.name : null, diffRequestItem.name)) {
                        obj = next;
                        break;
                    }
                }
                pluginDiffItem = (PluginDiffItem) obj;
                // Example: with results named a and b, request c gives getEmptyDiff() and request
                // b gives the b item.
                if (pluginDiffItem == null) {
                    pluginDiffItem = DiffUtilsKt.getEmptyDiff();
                }
            } else {
                pluginDiffItem = DiffUtilsKt.getEmptyDiff();
            }
            PatchProxy.onMethodExit(MelvoTroNetworkProvider.class, "6");
        }
        return pluginDiffItem;
    }
}
