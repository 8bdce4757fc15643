/*
 * Animator update listener that stores each animated Integer as the loading circle's sweepAngle,
 * without redrawing.
 */
package widget;

import android.animation.ValueAnimator;

import com.velbeno.gifshow.album.widget.LoadingCircle;

public final class CircleSweepListener implements ValueAnimator.AnimatorUpdateListener {

    public CircleSweepListener(LoadingCircle loadingCircle) {
        this.loadingCircle = loadingCircle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // Unboxes via intValue, so a non-Integer animated value throws a ClassCastException.
        this.loadingCircle.sweepAngle = ((Integer) animator.getAnimatedValue()).intValue();
    }

    public final LoadingCircle loadingCircle;
}
