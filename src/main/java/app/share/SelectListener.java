package app.share;

import java.util.List;

import item.AdapterItem;

/** Told by the album's selection controller when its selection changes. */
public interface SelectListener {
    void onItemRemoved(AdapterItem item, int index);

    void onListSet(List<? extends AdapterItem> list);

    void onSwap(int from, int to);
}
