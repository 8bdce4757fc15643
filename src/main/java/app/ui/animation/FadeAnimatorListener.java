/*
 * Handles the image view around the host's animator set. At start it makes the image small,
 * transparent and visible, then reports onShown; at end it restores the views through the host and
 * reports onHidden.
 */
package app.ui.animation;

import android.animation.Animator;
import android.view.View;

import com.kwai.robust.PatchProxy;

public class FadeAnimatorListener implements Animator.AnimatorListener {

    public final ScaleFadeAnimator host;

    public FadeAnimatorListener(ScaleFadeAnimator host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, FadeAnimatorListener.class, "1")) {
            return;
        }

        // These values match the image animators' starting values, so the image does not flash at
        // full size during their 50 ms start delay.
        host.imageView.setScaleX(0.7f);
        host.imageView.setScaleY(0.7f);
        host.imageView.setAlpha(0.0f);
        host.imageView.setVisibility(View.VISIBLE);

        if (host.listener != null) {
            host.listener.onShown(host.shown);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, FadeAnimatorListener.class, "2")) {
            return;
        }
        // reset restores the target view and hides the image again, so the image is only visible
        // while the animation runs.
        host.reset();

        if (host.listener != null) {
            host.listener.onHidden(host.shown);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
