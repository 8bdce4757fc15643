/*
 * Value selector for the toMap call in fetchDiffList. It ignores both the index and the item and
 * returns the one stream it was built with, so every requested key shares that same Observable
 * instance.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;

public final class PrefetchEntryMapper implements Function2 {
    public final Observable report;

    public PrefetchEntryMapper(Observable sharedReport) {
        this.report = sharedReport;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object boxedIndex, Object item) {
        Observable report = this.report;
        int index = (Integer) boxedIndex;
        DiffRequestItem diffRequestItem = (DiffRequestItem) item;
        Object applyObjectIntObjectWithListener = PatchProxy.applyObjectIntObjectWithListener(MelvoTroCacheProvider.class, "8", null, report, index, diffRequestItem);
        if (applyObjectIntObjectWithListener != PatchProxyResult.class) {
            return (Observable) applyObjectIntObjectWithListener;
        }
        // The item is only checked for null; its value plays no part in the result.
        Intrinsics.checkNotNullParameter(diffRequestItem, "<unused var>");
        PatchProxy.onMethodExit(MelvoTroCacheProvider.class, "8");
        return report;
    }
}
