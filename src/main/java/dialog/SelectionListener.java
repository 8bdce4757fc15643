/*
 * Receives the sorted selected indices when the positive button is pressed.
 */
package dialog;

import androidx.annotation.NonNull;

import java.util.List;

public interface SelectionListener {
    void onSelectionChanged(@NonNull PopupDialog dialog, @NonNull List<Integer> indices);
}
