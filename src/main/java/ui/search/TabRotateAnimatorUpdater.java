/*
 * Drives a two-image transition from a float animator whose values are divided by 500 to get a
 * progress fraction. The first image fades out, slides from one stage length to 0 and scales from
 * 1.2 to 1.0, while the second fades in, slides from two stage lengths to one and scales from 1.0
 * to 1.2.
 */
package ui.search;

import android.animation.ValueAnimator;

import com.velbeno.gifshow.widget.TabDoubleImageRotateView;

public final class TabRotateAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TabDoubleImageRotateView rotateView;

    public TabRotateAnimatorUpdater(TabDoubleImageRotateView tabDoubleImageRotateView) {
        this.rotateView = tabDoubleImageRotateView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TabDoubleImageRotateView tabDoubleImageRotateView = this.rotateView;
        // For example, an animated value of 250 gives 0.5: both images are at alpha 0.5 and scale
        // about 1.1, at 0.5 and 1.5 stage lengths.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() / 500.0f;
        tabDoubleImageRotateView.imageViews.get(0).setAlpha(1.0f - floatValue);
        tabDoubleImageRotateView.imageViews.get(0).setTranslationX(tabDoubleImageRotateView.getStageLength() * (1.0f - floatValue));
        tabDoubleImageRotateView.setScale(tabDoubleImageRotateView.imageViews.get(0), 1.2f - (floatValue * 0.20000005f));
        tabDoubleImageRotateView.imageViews.get(1).setAlpha(floatValue);
        tabDoubleImageRotateView.imageViews.get(1).setTranslationX(tabDoubleImageRotateView.getStageLength() * (2.0f - floatValue));
        tabDoubleImageRotateView.setScale(tabDoubleImageRotateView.imageViews.get(1), (floatValue * 0.20000005f) + 1.0f);
    }
}
