package pymkitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the view of one user row of a "people you may know" list.
 */
public class PymkItemHolder extends RecyclerView.ViewHolder {

    public PymkItemHolder(View itemView) {
        super(itemView);
    }
}
