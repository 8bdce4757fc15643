/*
 * Filters a list down to its EditorImageInfo elements, keeping their order, and returns a new
 * ArrayList. INSTANCE is shared and holds no state. A PatchProxy result other than the
 * PatchProxyResult.class sentinel replaces the filtered list.
 */
package app.rx.util;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import editorimage.EditorImageInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * List 过滤器
 */
public final class ListFilter<T, R> implements Function<T, R> {

    public static final ListFilter INSTANCE = new ListFilter();

    @Override
    public final Object apply(Object o) {
        Iterable iterable = (List) o;

        Object applyOneRefs = PatchProxy.applyOneRefs(iterable, this, ListFilter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }

        Intrinsics.checkParameterIsNotNull(iterable, "it");

        ArrayList<Object> arrayList = new ArrayList();
        // Null elements fail instanceof and are dropped, and an empty input gives an empty list.
        for (Object next : iterable) {
            if (next instanceof EditorImageInfo) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public ListFilter() {
    }
}
