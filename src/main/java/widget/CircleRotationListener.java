/*
 * Animator update listener that writes each animated Integer into the loading circle's rotation
 * field, without redrawing.
 */
package widget;

import android.animation.ValueAnimator;

import com.velbeno.gifshow.album.widget.LoadingCircle;

public final class CircleRotationListener implements ValueAnimator.AnimatorUpdateListener {

    public CircleRotationListener(LoadingCircle loadingCircle) {
        this.loadingCircle = loadingCircle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // The cast requires an int-valued animator; any other value type throws a
        // ClassCastException.
        this.loadingCircle.rotation = (Integer) animator.getAnimatedValue();
    }

    public final LoadingCircle loadingCircle;
}
