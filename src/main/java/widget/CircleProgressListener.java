/*
 * Animator update listener that copies each animated Integer into the loading circle's progress
 * field; it triggers no redraw itself.
 */
package widget;

import android.animation.ValueAnimator;

import com.velbeno.gifshow.album.widget.LoadingCircle;

public final class CircleProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public CircleProgressListener(LoadingCircle loadingCircle) {
        this.loadingCircle = loadingCircle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // The animated value is cast to Integer, so a float animator throws a ClassCastException.
        this.loadingCircle.progress = ((Integer) animator.getAnimatedValue()).intValue();
    }

    public final LoadingCircle loadingCircle;
}
