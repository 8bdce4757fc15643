/*
 * Wraps a mutable list of GiftItem objects, exposes it directly and gives null-safe access to its
 * first element.
 */
package app.model2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemList {

    @NotNull public List<GiftItem> items;
    public ItemList() {
        // When the patch check reports the call handled, items is never assigned and stays null
        // despite @NotNull.
        if (PatchProxy.applyVoid(this, ItemList.class, "1")) {
            return;
        }
        this.items = new ArrayList();
    }

    @NotNull
    public final List<GiftItem> getItems() {
        return this.items;
    }

    @Nullable
    public final GiftItem getFirst() {
        Object apply = PatchProxy.apply(this, ItemList.class, "3");
        // A non-marker patch result wins; otherwise an empty list yields null instead of throwing.
        return apply != PatchProxyResult.class ? (GiftItem) apply : this.items.isEmpty() ? null : this.items.get(0);
    }

}
