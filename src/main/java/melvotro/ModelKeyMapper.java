/*
 * Key selector for the toMap call in fetchDiffList. It turns each request item into its diffKey,
 * the same key that fetchDiff and DiffLogAction use for the prefetch cache. The index argument is
 * ignored, and the one shared instance holds no state.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;

public final class ModelKeyMapper implements Function2 {
    public static final ModelKeyMapper INSTANCE = new ModelKeyMapper();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object boxedIndex, Object item) {
        int index = (Integer) boxedIndex;
        DiffRequestItem diffRequestItem = (DiffRequestItem) item;
        Object applyIntObjectWithListener = PatchProxy.applyIntObjectWithListener(MelvoTroCacheProvider.class, "7", null, index, diffRequestItem);
        if (applyIntObjectWithListener != PatchProxyResult.class) {
            return (String) applyIntObjectWithListener;
        }
        // A null item is rejected before any key is built.
        Intrinsics.checkNotNullParameter(diffRequestItem, "item");
        String key = DiffUtilsKt.diffKey(diffRequestItem);
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "7");
        return key;
    }
}
