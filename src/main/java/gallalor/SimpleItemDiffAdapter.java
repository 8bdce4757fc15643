/*
 * Compares two ListItem lists for DiffUtil without any position split. Items match by identity or
 * equals, and matched pairs count as unchanged unless both payloads are EmotionInfo with different
 * mIndex values. Each callback first lets the PatchProxy hook supply the answer.
 */
package gallalor;

import androidx.recyclerview.widget.DiffUtil;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import items.ListItem;

public class SimpleItemDiffAdapter extends DiffUtil.Callback {
    public List<ListItem> oldItems;
    public List<ListItem> newItems;

    public SimpleItemDiffAdapter(List<ListItem> items1, List<ListItem> items2) {
        // When the hook takes the call, both list fields stay null.
        if (PatchProxy.applyVoidTwoRefs(items1, items2, this, SimpleItemDiffAdapter.class, "1")) {
            return;
        }
        oldItems = items1;
        newItems = items2;
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        Object result = PatchProxy.apply(this, SimpleItemDiffAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return oldItems.size();
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        Object result = PatchProxy.apply(this, SimpleItemDiffAdapter.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return newItems.size();
    }

    // Compares the payload indexes of two emotions
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object result = PatchProxy.applyIntInt(SimpleItemDiffAdapter.class, "5", this, oldItemPosition, newItemPosition);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Object o = oldItems.get(oldItemPosition).payload;
        Object n = newItems.get(newItemPosition).payload;
        // For example, EmotionInfo payloads with mIndex 2 and 2 are equal, 2 against 3 is a
        // change, and an EmotionInfo against any other payload type is reported unchanged.
        if (o instanceof EmotionInfo && n instanceof EmotionInfo) {
            return ((EmotionInfo)o).mIndex == ((EmotionInfo)n).mIndex;
        }
        return true;
    }

    /**
     * Any old position may match any new position here, so a pair is judged only by identity or
     * equals; a null old item matches only a null new item.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object result = PatchProxy.applyIntInt(SimpleItemDiffAdapter.class, "4", this, oldItemPosition, newItemPosition);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Object o = oldItems.get(oldItemPosition);
        Object n = newItems.get(newItemPosition);
        return o == n || (o != null && o.equals(n));
    }
}
