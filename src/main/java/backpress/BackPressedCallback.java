package backpress;

import androidx.activity.OnBackPressedCallback;

/** A back-press callback whose handling is written in handleBackPressed. */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void handleBackPressed();

    @Override
    public void handleOnBackPressed() {
        handleBackPressed();
    }
}
