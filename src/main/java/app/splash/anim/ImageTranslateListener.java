/*
 * Applies each animated PointF as the ImageView's translation, so the view is offset from its
 * laid-out position rather than moved within its parent.
 */
package app.splash.anim;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.widget.ImageView;

public final class ImageTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;

    public ImageTranslateListener(ImageView view) {
        imageView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ImageView imageView = this.imageView;

        Object value = it.getAnimatedValue();

        // The animator must produce PointF values, as BezierPointEvaluator does; any other type
        // throws here.
        PointF pointValue = (PointF) value;

        imageView.setTranslationX(pointValue.x);

        imageView.setTranslationY(pointValue.y);
    }
}
