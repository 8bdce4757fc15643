/*
 * Checks the box animation steps of the picture search on a hand-built PictureHost.
 * AnimationIdlePredicate lets the step through. AnimationStartConsumer puts the host's alpha
 * animation on both the image view and the animated view. LottieStopConsumer leaves the Lottie
 * view not animating.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureBoxAnimationTest {

    @Test
    public void boxAnimationStartsOnTheImageAndLottieStops() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PictureHost host = new PictureHost();
        host.lottieView = new LottieAnimationView(context);
        host.animatedView = new View(context);
        host.imageView = new View(context);
        host.animation = new AlphaAnimation(0f, 1f);

        // The predicate is true for a fresh host, so the start step may run.
        assertTrue(new AnimationIdlePredicate(host).test(1));
        new AnimationStartConsumer(host).accept(1);
        // The same animation object is set on both views, not a separate one for each.
        assertSame(host.animation, host.imageView.getAnimation());
        assertSame(host.animation, host.animatedView.getAnimation());

        new LottieStopConsumer(host).accept(1);
        assertFalse(host.lottieView.isAnimating());
    }
}
