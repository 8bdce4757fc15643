/*
 * Picks, from a list of diffs, the first one whose name equals the request's name, and falls back
 * to the empty diff when none does. fetchDiff applies it to a prefetched list through
 * FirstMatchMapper, so each list a prefetch entry emits yields exactly one item.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;
import model.PluginDiffItem;

public final class ModelFinder implements Function1 {
    public final DiffRequestItem model;

    public ModelFinder(DiffRequestItem diffRequestItem) {
        this.model = diffRequestItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object diffResults) {
        DiffRequestItem diffRequestItem = this.model;
        Iterable iterable = (List) diffResults;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(diffRequestItem, iterable, null, MelvoTroCacheProvider.class, "9");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (PluginDiffItem) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(iterable, "it");
        Object match = null;
        Iterator resultIterator = iterable.iterator();
        while (true) {
            if (resultIterator.hasNext()) {
                Object next = resultIterator.next();
                PluginDiffItem candidate = (PluginDiffItem) next;
                // A null entry compares as a null name. If the request's name is also null, such
                // an entry matches, and a null match still becomes the empty diff below.
                if (Intrinsics.areEqual(candidate != null ? candidate.name : null, diffRequestItem.name)) {
                    match = next;
                    break;
                }
            } else {
                break;
            }
        }
        PluginDiffItem pluginDiffItem = (PluginDiffItem) match;
        // Example: for a list of items named a and b, request b gives the b item, while request c
        // or an empty list gives getEmptyDiff().
        PluginDiffItem result = pluginDiffItem == null ? DiffUtilsKt.getEmptyDiff() : pluginDiffItem;
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "9");
        return result;
    }
}
