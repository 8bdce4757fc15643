/*
 * Attach-state listener that dismisses its popup, passing 0, when the watched view leaves the
 * window; attaching does nothing.
 */
package popup.window;

import android.view.View;

public class PopupAttachListener implements View.OnAttachStateChangeListener {

    public final com.kwai.library.widget.popup.common.Popup popup;


    public PopupAttachListener(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }
    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Checked so that a popup already hidden is not dismissed a second time.
        if (this.popup.isShowing()) {
            this.popup.dismiss(0);
        }
    }
}
