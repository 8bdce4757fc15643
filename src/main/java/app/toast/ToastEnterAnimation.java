/*
 * Enter animation for toast views. It fades the target in from fully transparent while scaling it
 * from 90% to full size on both axes, over 300 ms on a decelerating curve.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;

public final class ToastEnterAnimation implements PopupInterface.AnimatorCallback {
    public static final ToastEnterAnimation instance = new ToastEnterAnimation();

    @Override
    public final void onStartAnimator(View target, Animator.AnimatorListener listener) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.9f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.9f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        // The caller's listener is attached to the whole set before it starts, so it hears when
        // all three animators finish together.
        set.addListener(listener);
        set.start();
    }
}
