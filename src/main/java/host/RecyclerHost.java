package host;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen part that shows its content in a RecyclerView.
 */
public interface RecyclerHost {
    RecyclerView getRecyclerView();

    /** The component list's config; null for a host that shows no component list. */
    default list.component.ListConfig getListConfig() {
        return null;
    }

    default RecyclerView.Adapter getAdapter() {
        return getRecyclerView().getAdapter();
    }
}
