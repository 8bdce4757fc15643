/*
 * Receives the dialog and a chosen position; the item view may be null.
 */
package dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemClickListener {
    void onItemClick(@NonNull PopupDialog dialog, View itemView, int position);
}
