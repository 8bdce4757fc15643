/*
 * Window-parameter configurer that adjusts a popup window's LayoutParams in place from its
 * builder's focusability and the popup's touch-modal mode.
 */
package popup.window;

import android.view.Gravity;
import android.view.WindowManager;

public final class PopupWindowConfigurer implements com.kwai.library.widget.popup.common.PopupWindowHost.WindowParamsConfigurer {

    public final com.kwai.library.widget.popup.common.Popup popup;


    public PopupWindowConfigurer(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    // 窗口参数配置
    @Override
    public final void configureWindowParams(WindowManager.LayoutParams params) {
        com.kwai.library.widget.popup.common.Popup popup = this.popup;

        // Flags are OR-ed in, so any flags the caller has already set are kept.
        if (!popup.builder.isFocusable()) {
            // FLAG_NOT_FOCUSABLE: the window takes no key input.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // Popups that are not touch-modal are pinned to the top-start corner and sized to their
        // content. They also get FLAG_NOT_TOUCH_MODAL, so touches outside the window pass to
        // windows behind it.
        if (com.kwai.library.widget.popup.common.Popup.isNotTouchModal(popup)) {
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }
}
