/*
 * Callback run for each FragmentInfo that refreshes its position against a new list and records in
 * changedPosition whether and where it moved.
 */
package app.fragment.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateIndexAction implements Function1 {
    public final List fragments;

    @Override
    public final Object invoke(Object o) {
        List fragments = this.fragments;
        FragmentInfo info = (FragmentInfo) o;
        Object result = PatchProxy.applyTwoRefsWithListener(fragments, info, null, NodeRegistry.class, "20");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(info, "fragmentInfo");
            // indexOf compares with equals and takes the first match, so duplicate data items all
            // map to the earliest index.
            int index = fragments.indexOf(info.getData());
            // -1 marks an unchanged position, -2 an item no longer in the list.
            if (info.position == index) {
                info.changedPosition = -1;
            } else {
                info.changedPosition = index == -1 ? -2 : index;
                info.position = index;
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(NodeRegistry.class, "20");
        }
        return unit;
    }

    public UpdateIndexAction(List fragments) {
        this.fragments = fragments;
    }
}
