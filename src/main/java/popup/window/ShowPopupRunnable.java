/*
 * Runnable that shows a popup either with its builder's entry animation or at once. With an
 * inAnimationCallback, it marks the popup animating, picks the target view, and starts the
 * animation with a ShowAnimatorListener bound to the popup. Without one, it calls onShowStart and
 * then onShowEnd directly.
 */
package popup.window;

import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class ShowPopupRunnable implements Runnable {
    public final com.kwai.library.widget.popup.common.Popup popup;

    public ShowPopupRunnable(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (this.popup.builder.inAnimationCallback != null) {
            // Set before the animation starts so that PopupTouchListener swallows touches while it
            // runs.
            this.popup.setAnimating(true);
            // 优先使用指定 id 的 View 做动画，否则使用弹窗自身的 View
            View animationView = null;
            com.kwai.library.widget.popup.common.Popup popup = this.popup;
            com.kwai.library.widget.popup.common.Popup.Builder builder = popup.builder;
            // An id of -1 means none was given. An id that findViewById cannot find also falls
            // back to popupView.
            if (builder.animationViewId != -1) {
                animationView = this.popup.findViewById(builder.animationViewId);
            }
            View targetView;
            if (animationView != null) {
                targetView = animationView;
            } else {
                targetView = this.popup.popupView;
            }
            com.kwai.library.widget.popup.common.Popup.Builder popupBuilder = this.popup.builder;
            PopupInterface.AnimationCallback callback = popupBuilder.inAnimationCallback;

            com.kwai.library.widget.popup.common.ShowAnimatorListener listener =
                    new com.kwai.library.widget.popup.common.ShowAnimatorListener(this.popup);
            callback.startAnimation(targetView, listener);

        } else {
            // Called back to back in this order, so the show completes synchronously when no
            // animation is set.
            this.popup.onShowStart();
            this.popup.onShowEnd();
        }
    }
}
