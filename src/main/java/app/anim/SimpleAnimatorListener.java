/*
 * Implements all four AnimatorListener callbacks with empty bodies, so any callback a subclass
 * leaves alone does nothing.
 */
package app.anim;

import android.animation.Animator;

import androidx.annotation.Nullable;

/**
 * An animator listener that overrides only the callbacks it needs.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
    /**
     * Each callback's animator is marked nullable, so overrides should check it before use.
     */
    @Override
    public void onAnimationStart(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }
}
