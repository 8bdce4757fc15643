/*
 * Abstract base with empty start, cancel and repeat callbacks, so a subclass only has to implement
 * onAnimationEnd.
 */
package recycler.animator;

import android.animation.Animator;

import org.jetbrains.annotations.Nullable;

public abstract class EmptyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        // do nothing
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
        // do nothing
    }
}
