package app.list2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Positions passed to bindViewHolder and getItemId are expected to be within 0 to getItemCount() -
 * 1.
 */
public interface AdapterDelegate<VH extends RecyclerView.ViewHolder> {

    /**
     * bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    void bindViewHolder(VH holder, int position);

    /**
     * create view holder.
     *
     * @param parent the parent
     * @return the holder
     */
    VH createViewHolder(ViewGroup parent);

    /**
     * item id.
     *
     * @param position the position
     * @return the id
     */
    long getItemId(int position);

    /**
     * item count.
     *
     * @return the count
     */
    int getItemCount();
}
