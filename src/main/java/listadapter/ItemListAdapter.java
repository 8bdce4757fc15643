/*
 * Adapts an ItemSource to a RecyclerView: the source gives the count and the item at each
 * position, the factory builds holders, and each holder hears its own bind, recycle, attach and
 * detach.
 */
package listadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listholder.ItemViewHolder;
import listholder.ViewHolderFactory;
import listitem.ListItem;
import listsource.ItemSource;

/** Shows the items of a source, in rows that the factory makes. */
public class ItemListAdapter<VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {
    private final ItemSource<ListItem> source;
    private final ViewHolderFactory<VH> viewHolderFactory;

    public ItemListAdapter(ItemSource<ListItem> source, ViewHolderFactory<VH> viewHolderFactory) {
        this.source = source;
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so viewType is always 0 here.
        return viewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The source must answer getItem for every position below getCount.
        holder.bind(source.getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return source.getCount();
    }

    @Override
    public void onViewRecycled(VH holder) {
        holder.onRecycle();
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        holder.onDetach();
    }
}
