package listholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listitem.ListItem;

/** A list row: bound to an item, and told when it is recycled and when it enters or leaves the window. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem item, int position);

    public void onRecycle() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
