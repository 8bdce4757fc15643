/*
 * Animator listener that starts the toast's hide timer through KsToast.scheduleTimeout when an
 * animation ends.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToastFinishListener extends AnimatorListenerAdapter {
    public final KsToast toast;

    public ToastFinishListener(KsToast toastPresenter) {
        this.toast = toastPresenter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.toast.scheduleTimeout();
    }
}
