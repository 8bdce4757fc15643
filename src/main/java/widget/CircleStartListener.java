/*
 * Animator update listener that writes each animated Integer into the loading circle's startAngle
 * field, without redrawing.
 */
package widget;

import android.animation.ValueAnimator;

import com.velbeno.gifshow.album.widget.LoadingCircle;

public final class CircleStartListener implements ValueAnimator.AnimatorUpdateListener {

    public CircleStartListener(LoadingCircle loadingCircle) {
        this.loadingCircle = loadingCircle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // The cast requires an int-valued animator; a float animator throws a ClassCastException
        // here.
        this.loadingCircle.startAngle = (Integer) animator.getAnimatedValue();
    }


    public final LoadingCircle loadingCircle;
}
