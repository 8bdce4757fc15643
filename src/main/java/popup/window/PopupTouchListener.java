/*
 * Touch listener on a popup that decides whether a touch is consumed and whether it cancels the
 * popup. The decision depends on pass-through mode, the animating flag and the builder's cancel
 * settings.
 */
package popup.window;

import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {

    public final com.kwai.library.widget.popup.common.Popup popup;

    public PopupTouchListener(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean consumed;
        // Pass-through popups never consume touches, even while animating.
        if (com.kwai.library.widget.popup.common.Popup.isTouchPassThrough(this.popup)) {
            consumed = false;
        } else {
            com.kwai.library.widget.popup.common.Popup popup = this.popup;
            boolean result;
            // Every touch is swallowed while animating is set, for example by ShowPopupRunnable
            // until ResetAnimatingRunnable clears it.
            if (popup.animating) {
                result = true;
            } else {
                com.kwai.library.widget.popup.common.Popup.Builder builder = this.popup.builder;
                if (builder.cancelable && builder.canceledOnTouchOutside) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Only ACTION_DOWN cancels, with reason 2, and later events of that
                        // gesture return false. Example: with penetrateOutsideTouch true, a down
                        // event cancels the popup and then returns false, leaving the event
                        // unconsumed.
                        this.popup.cancel(2);
                        result = !this.popup.builder.penetrateOutsideTouch;
                    } else {
                        result = false;
                    }
                } else {
                    // A popup that touch cannot cancel swallows every touch.
                    result = true;
                }
            }

            consumed = result;
        }
        return consumed;
    }
}
