/*
 * Callback for a list item click, receiving the clicked view, its position and its item id.
 */
package app.list2;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position, long itemId);
}
