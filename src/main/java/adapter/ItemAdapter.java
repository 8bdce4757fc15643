package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import item.AdapterItem;
import kotlin.Pair;
import model.LocationItem;

/**
 * A RecyclerView adapter over a list of AdapterItems (T: the items' kind, as album binders name it).
 * Each LocationItem in the list starts a group; headers holds (start position, header) for every
 * group, in list order.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<AdapterItem> items = new ArrayList<>();
    public final List<Pair<Integer, LocationItem>> headers = new ArrayList<>();

    public void setItems(List<? extends AdapterItem> list) {
        items.clear();
        headers.clear();
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof LocationItem) {
                headers.add(new Pair<>(i, (LocationItem) items.get(i)));
            }
        }
        notifyDataSetChanged();
    }

    /** The item at position, or null outside the list (such as RecyclerView.NO_POSITION). */
    public AdapterItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
