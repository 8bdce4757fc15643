/*
 * Maps a DiffRequestItem to its name as a CharSequence, through one shared instance with no state.
 * Its PatchProxy hook is tied to MelvoTroNetworkProvider, not to the cache provider.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;

public final class ModelNameSelector implements Function1 {
    public static final ModelNameSelector INSTANCE = new ModelNameSelector();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        DiffRequestItem diffRequestItem = (DiffRequestItem) item;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(diffRequestItem, null, MelvoTroNetworkProvider.class, "7");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (CharSequence) applyOneRefsWithListener;
        }
        // A null item is rejected, but the name is returned as stored, with no null check on it.
        Intrinsics.checkNotNullParameter(diffRequestItem, "it");
        CharSequence name = diffRequestItem.name;
        PatchProxy.onMethodExit(MelvoTroNetworkProvider.class, "7");
        return name;
    }
}
