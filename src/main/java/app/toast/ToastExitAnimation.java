/*
 * Exit animation that mirrors the enter one. It fades the target out and shrinks it to 90% on both
 * axes over 240 ms, decelerating.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class ToastExitAnimation implements PopupInterface.AnimatorCallback {
    public static final ToastExitAnimation instance = new ToastExitAnimation();

    @Override
    public final void onStartAnimator(View target, Animator.AnimatorListener listener) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 1.0f, 0.9f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1.0f, 0.9f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        set.setDuration(240);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        // A listener such as ToastRemoveListener gets onAnimationEnd once the whole set has
        // finished.
        set.addListener(listener);
        set.start();
    }
}
