/*
 * Maps an (index, item) pair to the item's name for code that expects a two-argument Kotlin
 * function. The built-in path ignores the index. The generic invoke unboxes and casts its
 * arguments, so any other argument types throw ClassCastException. A hook under IncrementManager
 * key "36" may supply the name instead.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import incrementstore.IncrementItem;

import kotlin.jvm.functions.Function2;

public final class ItemNameMapper implements Function2 {
    public static final ItemNameMapper INSTANCE = new ItemNameMapper();

    @Override
    public final Object invoke(Object index, Object item) {
        return this.invoke(((Integer)index).intValue(), (IncrementItem)item);
    }

    @NotNull
    public final String invoke(int index, @NotNull IncrementItem item) {
        IncrementManager.Companion companion = IncrementManager.companion;
        Object result = PatchProxy.applyIntObjectWithListener(IncrementManager.class, "36", null, index, item);
        if (result != PatchProxyResult.class) {
            return (String)result;
        } else {
            Intrinsics.checkNotNullParameter(item, "item");
            String name = item.name();
            PatchProxy.onMethodExit(IncrementManager.class, "36");
            return name;
        }
    }
}
