/*
 * Window-insets listener that hands each insets dispatch to Popup.applyWindowInsets for its popup.
 */
package popup.window;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PopupInsetsListener implements OnApplyWindowInsetsListener {

    public final com.kwai.library.widget.popup.common.Popup popup;

    public PopupInsetsListener(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        com.kwai.library.widget.popup.common.Popup.applyWindowInsets(this.popup, view, insets);
        // Returns the received insets unchanged, so this listener consumes nothing itself.
        return insets;
    }
}
