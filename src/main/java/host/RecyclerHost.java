package host;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen part that shows its content in a RecyclerView.
 */
public interface RecyclerHost {
    RecyclerView getRecyclerView();
}
