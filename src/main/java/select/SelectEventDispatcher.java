package select;

import java.util.ArrayList;
import java.util.List;

import app.share.SelectListener;
import item.AdapterItem;

/** Hands the album selection's changes on to each listener added to it, in the order they were added. */
public class SelectEventDispatcher {
    private final List<SelectListener> listeners = new ArrayList<>();

    public List<SelectListener> getListeners() {
        return listeners;
    }

    public void notifyItemRemoved(AdapterItem item, int index) {
        for (SelectListener listener : new ArrayList<>(listeners)) {
            listener.onItemRemoved(item, index);
        }
    }

    public void notifyListSet(List<? extends AdapterItem> list) {
        for (SelectListener listener : new ArrayList<>(listeners)) {
            listener.onListSet(list);
        }
    }

    public void notifySwap(int from, int to) {
        for (SelectListener listener : new ArrayList<>(listeners)) {
            listener.onSwap(from, to);
        }
    }
}
