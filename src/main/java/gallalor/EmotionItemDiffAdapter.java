/*
 * Compares two ListItem lists for RecyclerView's DiffUtil, with a threshold position that splits
 * each list into a head (positions up to and including threshold) and a tail. DiffUtil first asks
 * areItemsTheSame, which matches items by identity or equals but never across the split. Only for
 * matched pairs does it ask areContentsTheSame, which compares the index of EmotionItem payloads.
 * Every method first consults the PatchProxy hook and returns the hook's value whenever it is not
 * the PatchProxyResult.class sentinel.
 */
package gallalor;

import androidx.recyclerview.widget.DiffUtil;

import emotion.EmotionItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import items.ListItem;

public class EmotionItemDiffAdapter extends DiffUtil.Callback {
    public List<ListItem> oldItems;
    public List<ListItem> newItems;
    public int threshold;

    public EmotionItemDiffAdapter(List<ListItem> items1, List<ListItem> items2, int thres) {
        // If the hook takes the call, the constructor returns early and the fields keep their
        // defaults: null lists and threshold 0.
        if (PatchProxy.applyVoidObjectObjectInt(EmotionItemDiffAdapter.class, "1", this, items1, items2, thres)) {
            return;
        }
        oldItems = items1;
        newItems = items2;
        threshold = thres;
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        Object result = PatchProxy.apply(this, EmotionItemDiffAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return oldItems.size();
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        Object result = PatchProxy.apply(this, EmotionItemDiffAdapter.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return newItems.size();
    }

    // Compares the payload indexes of two emotion items
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Payloads that are not both EmotionItem instances, including null payloads, are reported
        // unchanged, so only two emotion payloads with different index values count as a change.
        Object result = PatchProxy.applyIntInt(EmotionItemDiffAdapter.class, "5", this, oldItemPosition, newItemPosition);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Object o = oldItems.get(oldItemPosition).payload;
        Object n = newItems.get(newItemPosition).payload;
        if (o instanceof EmotionItem && n instanceof EmotionItem) {
            return ((EmotionItem)o).index == ((EmotionItem)n).index;
        }
        return true;
    }

    // Items on different sides of the threshold never match
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object result = PatchProxy.applyIntInt(EmotionItemDiffAdapter.class, "4", this, oldItemPosition, newItemPosition);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // With threshold 3, old position 3 and new position 4 lie on opposite sides and return
        // false here even if the items are equal, while old 2 and new 1 go on to the equality
        // check.
        if ((oldItemPosition <= threshold && newItemPosition > threshold)
                || (oldItemPosition > threshold && newItemPosition <= threshold)) {
            return false;
        }
        Object o = oldItems.get(oldItemPosition);
        Object n = newItems.get(newItemPosition);
        // Identity is checked first, then equals on the whole ListItem; a null old item matches
        // only a null new item.
        return o == n || (o != null && o.equals(n));
    }
}
