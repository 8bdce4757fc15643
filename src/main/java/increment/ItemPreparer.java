/*
 * Returns each (index, item) pair's item unchanged after a null check, unless a hook under
 * IncrementManager key "37" returns a replacement item. The generic invoke unboxes the index and
 * casts the item, so any other argument types throw ClassCastException.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import incrementstore.IncrementItem;

import kotlin.jvm.functions.Function2;

public final class ItemPreparer implements Function2 {
    public static final ItemPreparer INSTANCE = new ItemPreparer();

    @Override
    public final Object invoke(Object index, Object item) {
        return this.invoke(((Integer)index).intValue(), (IncrementItem)item);
    }

    @NotNull
    public final IncrementItem invoke(int index, @NotNull IncrementItem item) {
        IncrementManager.Companion companion = IncrementManager.companion;
        Object result = PatchProxy.applyIntObjectWithListener(IncrementManager.class, "37", null, index, item);
        if (result != PatchProxyResult.class) {
            return (IncrementItem)result;
        } else {
            // A null item throws here, before onMethodExit is signalled.
            Intrinsics.checkNotNullParameter(item, "item");
            PatchProxy.onMethodExit(IncrementManager.class, "37");
            return item;
        }
    }
}
