package listholder;

import android.view.ViewGroup;

/** Makes the view holder of a list row. */
public interface ViewHolderFactory<VH extends ItemViewHolder> {
    VH create(ViewGroup parent, int viewType);
}
