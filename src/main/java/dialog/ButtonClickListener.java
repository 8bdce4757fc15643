/*
 * Callback run when one of the dialog's buttons is clicked.
 */
package dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface ButtonClickListener {
    void onButtonClick(@NonNull PopupDialog dialog, @NonNull View view);
}
