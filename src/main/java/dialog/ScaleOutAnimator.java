/*
 * Exit animator, the reverse of ScaleInAnimator: over 240 ms it fades the view and its parent to
 * transparent and shrinks the view to 80%, played together on a decelerating curve.
 */
package dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;

/*
    缩放退场动画效果
 */

public final class ScaleOutAnimator implements PopupInterface.AnimatorCallback {
    /**
     * Holds no state, so one shared instance can serve every popup.
     */
    public static final ScaleOutAnimator INSTANCE = new ScaleOutAnimator();

    @Override
    public final void onStartAnimator(View view, Animator.AnimatorListener l) {
        ObjectAnimator aniFadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0);
        ObjectAnimator scaleXin  = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f);
        ObjectAnimator scaleYin  = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f);
        // The parent is cast to View, so the view must still sit under a View parent when the exit
        // starts.
        ObjectAnimator parentalphain  = ObjectAnimator.ofFloat((View) view.getParent(), View.ALPHA, 1f, 0);
        //设置动画合集，并一起执行
        AnimatorSet togetherAnimation = new AnimatorSet();
        //同时执行
        togetherAnimation.playTogether(aniFadeIn, scaleXin, scaleYin,parentalphain);
        // 240 ms, shorter than the 300 ms entrance.
        togetherAnimation.setDuration(240);

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
        togetherAnimation.setInterpolator(decelerateInterpolator);

        // Optional listener; the set's end callback arrives once the view and parent are fully
        // faded.
        if (l != null) {
            togetherAnimation.addListener(l);
        }

        togetherAnimation.start();
    }
}
