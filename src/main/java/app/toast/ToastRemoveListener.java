/*
 * Animator listener that dismisses the toast, removing its container, when an animation ends.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToastRemoveListener extends AnimatorListenerAdapter {
    public final KsToast toast;

    public ToastRemoveListener(KsToast toastPresenter) {
        this.toast = toastPresenter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.toast.dismiss();
    }
}
