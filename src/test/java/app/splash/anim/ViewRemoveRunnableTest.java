/*
 * Checks the splash animation helpers. The first test shows the Lottie view with
 * LottieShowRunnable, then runs ViewRemoveRunnable on the AnimationContainer. It checks that the
 * image is detached and cleared, the Lottie view is hidden, and the callback is called. The second
 * test evaluates the quadratic Bezier at its midpoint and drives an image to the end point through
 * ImageTranslateListener.
 */
package app.splash.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewRemoveRunnableTest {

    @Test
    public void exitAnimationEndRemovesImageHidesLottieAndDismisses() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        AnimationContainer container = new AnimationContainer(root);
        container.imageView = new ImageView(context);
        // A drawable is set here so the test can see ViewRemoveRunnable clear it.
        container.imageView.setImageDrawable(new ColorDrawable());
        container.lottieView = new LottieAnimationView(context);
        root.addView(container.imageView);
        root.addView(container.lottieView);
        new LottieShowRunnable(container.lottieView).run();
        // Confirms the view is visible first, so the INVISIBLE checked later is a change made by
        // ViewRemoveRunnable.
        assertEquals(View.VISIBLE, container.lottieView.getVisibility());

        AtomicBoolean dismissed = new AtomicBoolean();
        new ViewRemoveRunnable(container, () -> dismissed.set(true)).run();
        assertNull(container.imageView.getParent());
        assertNull(container.imageView.getDrawable());
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, container.lottieView.getVisibility());
        assertTrue(dismissed.get());
    }

    @Test
    public void bezierFlightPassesThroughTheControlPull() {
        BezierPointEvaluator evaluator = new BezierPointEvaluator(new PointF(100, 0));
        // Quadratic Bezier at t = 0.5: 0.25·(0,0) + 2·0.5·0.5·(100,0) + 0.25·(0,40) gives (50,10).
        // The control point pulls x out to 50, even though both ends have x = 0.
        PointF mid = (PointF) evaluator.evaluate(0.5f, new PointF(0, 0), new PointF(0, 40));
        assertEquals(50f, mid.x, 0.001f);
        assertEquals(10f, mid.y, 0.001f);
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(0, 0), new PointF(0, 40));
        animator.addUpdateListener(new ImageTranslateListener(image));
        // At fraction 1 the curve reaches the end point (0,40), and the listener copies its y into
        // the image's translationY.
        animator.setCurrentFraction(1f);
        assertEquals(40f, image.getTranslationY(), 0.001f);
    }
}
