/*
 * Animator update listener that copies each frame's animated value onto a Drawable's alpha, so the
 * drawable fades as the animation runs.
 */
package popup.window;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    public AlphaUpdateListener(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; a float
        // animator makes this cast throw ClassCastException.
        Integer alphaValue = (Integer) animatedValue;
        drawable.setAlpha(alphaValue);
    }
}
