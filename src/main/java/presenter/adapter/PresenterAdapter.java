/*
 * A list adapter that records the presenter of every view holder it creates and destroys all of
 * them when it is detached from its RecyclerView.
 */
package presenter.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.LinkedHashSet;
import java.util.Set;

import listitem.ListItem;

public class PresenterAdapter<VH extends PresenterViewHolder> extends listadapter.ItemListAdapter<VH> {
    /**
     * The set keeps insertion order and holds no duplicates, so a presenter shared by two holders
     * is destroyed once, in creation order.
     */
    public final Set<PresenterV2> presenters = new LinkedHashSet<PresenterV2>();

    public PresenterAdapter(@androidx.annotation.NonNull listsource.ItemSource<ListItem> source, @androidx.annotation.NonNull listholder.ViewHolderFactory<VH> viewHolderFactory) {
        super(source, viewHolderFactory);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterViewHolder holder = (PresenterViewHolder) super.onCreateViewHolder(parent, viewType);
        presenters.add(holder.presenter);
        return (VH) holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (PresenterV2 presenter : presenters) {
            presenter.destroy();
        }
        // Clearing after destroying lets a later reattach start with an empty set instead of
        // destroying the same presenters again.
        presenters.clear();
    }
}
