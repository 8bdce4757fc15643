/*
 * Turns a request item into its name for the request list that fetchDiffList writes to the log.
 * One shared instance with no state serves every call.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;

public final class ModelNameExtractor implements Function1 {
    public static final ModelNameExtractor INSTANCE = new ModelNameExtractor();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        DiffRequestItem diffRequestItem = (DiffRequestItem) item;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(diffRequestItem, null, MelvoTroCacheProvider.class, "4");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (CharSequence) applyOneRefsWithListener;
        }
        // Unlike PluginNameExtractor, this rejects a null item instead of showing it as an empty
        // string.
        Intrinsics.checkNotNullParameter(diffRequestItem, "it");
        CharSequence name = diffRequestItem.name;
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "4");
        return name;
    }
}
