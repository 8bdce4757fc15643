/*
 * Key listener that turns the back key into a cancel of its popup and leaves all other keys alone.
 */
package popup.window;

import android.view.KeyEvent;
import android.view.View;

/**
 * 键盘事件分发
 *
 */
public final class PopupKeyListener implements View.OnKeyListener {

    public final com.kwai.library.widget.popup.common.Popup popup;

    public PopupKeyListener(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        com.kwai.library.widget.popup.common.Popup popup = this.popup;
        boolean handled = false;
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A popup that is not cancelable still reports back as handled, so back presses are
            // swallowed without closing it.
            if (popup.builder.cancelable) {
                // Only ACTION_DOWN counts; the up event and back while hidden are left unconsumed.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || !popup.isShowing()) {
                    return handled;
                }
                // Passes 1, whereas PopupTouchListener cancels with 2 for outside touches.
                popup.cancel(1);
            }
            handled = true;
        }
        // Keys other than back are never consumed.
        return handled;
    }
}
