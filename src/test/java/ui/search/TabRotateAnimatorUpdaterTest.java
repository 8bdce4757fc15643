/*
 * Checks one frame of TabRotateAnimatorUpdater on a 40-pixel TabDoubleImageRotateView. At the
 * animation's halfway point, the updater sets alpha, horizontal offset and scale on both of the
 * view's images.
 */
package ui.search;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;

import com.velbeno.gifshow.widget.TabDoubleImageRotateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabRotateAnimatorUpdaterTest {

    @Test
    public void halfwayBothImagesAreHalfVisibleAndSlideOneStage() {
        TabDoubleImageRotateView view = new TabDoubleImageRotateView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        // The animator is never started; setCurrentFraction alone puts it at 0.5, which is a value
        // of 250.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 500f);
        animator.setCurrentFraction(0.5f);

        new TabRotateAnimatorUpdater(view).onAnimationUpdate(animator);

        assertEquals(0.5f, view.imageViews.get(0).getAlpha(), 0.001f);
        assertEquals(20f, view.imageViews.get(0).getTranslationX(), 0.001f);
        assertEquals(1.1f, view.imageViews.get(0).getScaleX(), 0.001f);
        assertEquals(0.5f, view.imageViews.get(1).getAlpha(), 0.001f);
        // At the same moment, the second image sits 40 pixels (one view width) further right than
        // the first.
        assertEquals(60f, view.imageViews.get(1).getTranslationX(), 0.001f);
        assertEquals(1.1f, view.imageViews.get(1).getScaleY(), 0.001f);
    }
}
