package dialog;

import android.view.View;

import f0.NonNull;

/**
 * Called on positive click with the input field's current text.
 */
public interface InputSubmitListener {
    void onInputSubmit(@NonNull KdsLogger dialog, @NonNull View inputView, @NonNull CharSequence input);
}
