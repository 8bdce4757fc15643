/*
 * Entrance animator: over 300 ms it fades the view and its parent from transparent to opaque while
 * scaling the view from 80% to full size, played together in one AnimatorSet on a decelerating
 * curve.
 */
package dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;

/*
    缩放入场动画效果
 */

public final class ScaleInAnimator implements PopupInterface.AnimatorCallback {
    /**
     * Holds no state, so one shared instance can serve every popup.
     */
    public static final ScaleInAnimator INSTANCE = new ScaleInAnimator();

    @Override
    public final void onStartAnimator(View view, Animator.AnimatorListener l) {
        ObjectAnimator aniFadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
        ObjectAnimator scaleXin  = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleYin  = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f);

        // The parent is cast to View, so the view must sit under a View parent when this runs; the
        // parent fades in with it.
        ObjectAnimator parentalphain  = ObjectAnimator.ofFloat((View) view.getParent(), View.ALPHA, 0, 1);

        //设置动画合集，并一起执行
        AnimatorSet togetherAnimation = new AnimatorSet();
        //同时执行
        togetherAnimation.playTogether(aniFadeIn, scaleXin, scaleYin,parentalphain);
        togetherAnimation.setDuration(300);

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
        togetherAnimation.setInterpolator(decelerateInterpolator);

        // The listener is optional; when given, it gets the set's callbacks, including its end
        // after all four animations finish.
        if (l != null) {
            togetherAnimation.addListener(l);
        }

        togetherAnimation.start();
    }
}
