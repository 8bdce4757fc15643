/*
 * Callback interface that receives the View that was clicked.
 */
package share.panel;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ItemClickListener {
    void onClicked(@NotNull View view);
}
