/*
 * Stateless singleton adjuster used when a toast goes into its own window: it sizes the window to
 * wrap its content and adds flags so touches outside it reach the windows behind and it never
 * takes input focus.
 */
package app.toast;

import android.os.Handler;
import android.view.WindowManager;

import com.kwai.library.widget.popup.common.PopupUtils;

public final class LayoutParamsInitializer implements PopupUtils.LayoutParamsAdjuster {

    public final static LayoutParamsInitializer INSTANCE = new LayoutParamsInitializer();

    /**
     * @param layoutParams 初始化
     */
    @Override
    public final void adjust(WindowManager.LayoutParams layoutParams) {
        final Handler handle = KsToast.handler;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }
}
