package list.component;

import android.view.ViewGroup;

import app.holder.ViewHolderBase;

/**
 * The module behind a kind of list row: it makes the row's view holder, and names the row's tag
 * and view type (ListItemDefaults gives the usual ones).
 */
public interface KrnInitParams {
    ViewHolderBase createViewHolder(ViewGroup parent, ListItemKey key);

    String getTag();

    int getType(ListItemKey key);
}
