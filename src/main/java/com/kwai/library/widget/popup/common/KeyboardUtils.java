package com.kwai.library.widget.popup.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Opens the soft keyboard on an input field. */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses input and, after delayMs, opens the keyboard on it. */
    public static void showKeyboard(EditText input, long delayMs) {
        if (input == null) {
            return;
        }
        input.requestFocus();
        input.postDelayed(() -> {
            InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMs);
    }
}
