package ui.binding;

import android.view.View;

/**
 * The item click listener of a BaseBindingAdapter: told the adapter, the clicked view and the
 * item's adapter position.
 */
public interface CacheStats {
    void onItemClick(BaseBindingAdapter<?, ?> adapter, View view, int position);
}
