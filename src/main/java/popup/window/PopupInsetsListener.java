package popup.window;

import android.view.View;

import insets.InsetsListener;
import insets.ViewInsets;

public final class PopupInsetsListener implements InsetsListener {

    public final com.kwai.library.widget.popup.common.PopupContainer popup;

    public PopupInsetsListener(com.kwai.library.widget.popup.common.PopupContainer popup) {
        this.popup = popup;
    }

    /**
     * Delegates to the container and returns the insets unchanged for any later listener.
     */
    @Override
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        com.kwai.library.widget.popup.common.PopupContainer.applyWindowInsets(this.popup, view, insets);
        return insets;
    }
}
