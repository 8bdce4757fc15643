/*
 * Receives the dialog's input field and text when positive is pressed.
 */
package dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface InputSubmitListener {
    void onInputSubmit(@NonNull PopupDialog dialog, @NonNull View inputView, @NonNull CharSequence input);
}
