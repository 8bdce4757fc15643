/*
 * Builds a cross-fade that shrinks and fades out a target view while an image view grows and fades
 * in. FadeAnimatorListener shows the image at start and restores both views at end. reset puts the
 * target back to full opacity and scale and hides the image; cancel ends a running set first and
 * then resets. Nothing in this class starts the set or sets the shown flag, so callers do both.
 */
package app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

public class ScaleFadeAnimator {


    public View target;
    public View imageView;
    /**
     * Passed unchanged to both listener callbacks, and never changed in this class.
     */
    public boolean shown;
    /**
     * Stays null if the constructor returns early at either patch hook, which is why cancel checks
     * it.
     */
    public AnimatorSet animatorSet;
    /**
     * Optional, and both callbacks are skipped when it is null.
     */
    public AnimationStateListener listener;

    public ScaleFadeAnimator(View target, ImageView imageView) {
        if (PatchProxy.applyVoidTwoRefs(target, imageView, this, ScaleFadeAnimator.class, "1")) {
            return;
        }
        this.target = target;
        this.imageView = imageView;

        // If this hook returns true, the views are stored but no animator set is built.
        if (PatchProxy.applyVoid(this, ScaleFadeAnimator.class, "2")) {
            return;
        }

        int targetAnimDuration = 200;
        int secondAnimDuration = 150;

        // Fade and shrink the target while the image fades and grows in slightly later
        animatorSet = new AnimatorSet();
        ObjectAnimator targetAlpha = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        ObjectAnimator targetScaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.7f);
        ObjectAnimator targetScaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.7f);
        ObjectAnimator imageViewAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
        ObjectAnimator imageViewScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.7f, 1.0f);
        ObjectAnimator imageViewScaleY= ObjectAnimator.ofFloat(imageView, "scaleY", 0.7f, 1.0f);
        targetAlpha.setDuration(targetAnimDuration);
        targetScaleX.setDuration(targetAnimDuration);
        targetScaleY.setDuration(targetAnimDuration);

        // The image animators start 50 ms in and run for 150 ms, so both halves end together at
        // 200 ms.
        imageViewAlpha.setStartDelay(50);
        imageViewScaleX.setStartDelay(50);
        imageViewScaleY.setStartDelay(50);
        imageViewAlpha.setDuration(secondAnimDuration);
        imageViewScaleX.setDuration(secondAnimDuration);
        imageViewScaleY.setDuration(secondAnimDuration);
        animatorSet.play(targetAlpha)
                .with(targetScaleX)
                .with(targetScaleY)
                .with(imageViewAlpha)
                .with(imageViewScaleX)
                .with(imageViewScaleY);
        // The listener prepares the image view at start and restores everything at end.
        animatorSet.addListener(new FadeAnimatorListener(this));

    }


    public void cancel() {
        if (PatchProxy.applyVoid(this, ScaleFadeAnimator.class, "5")) {
            return;
        }
        AnimatorSet animatorSet = this.animatorSet;

        // end jumps all animators to their final values and fires onAnimationEnd, which already
        // resets. The reset below still covers a set that is not running.
        boolean running = animatorSet != null && animatorSet.isRunning();
        if (running) {
            animatorSet.end();
        }
        reset();
    }



    public void reset() {
        if (PatchProxy.applyVoid(this, ScaleFadeAnimator.class, "3")) {
            return;
        }
        target.setAlpha(1.0f);
        target.setScaleX(1.0f);
        target.setScaleY(1.0f);

        // Only the image view's visibility is restored here, because its alpha and scale are set
        // again at the next start.
        imageView.setVisibility(View.GONE);
    }

    /**
     * Both callbacks receive the host's shown flag as it is at the time of the event.
     */
    public interface AnimationStateListener {
        void onHidden(boolean shown);

        void onShown(boolean shown);
    }


}
