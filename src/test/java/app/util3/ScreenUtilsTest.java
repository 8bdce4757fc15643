/*
 * Checks isSmallScreen on two screen configurations. A 1000×900 dp screen, close to square, counts
 * as small, while a 400×900 dp tall one does not.
 */
package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {
    @Test
    @Config(qualifiers = "w1000dp-h900dp-mdpi")
    public void nearlySquareScreenIsSmallAndTallOneIsNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ScreenUtils.isSmallScreen(activity));

        // A new activity is built after changing qualifiers so it starts with the tall
        // configuration.
        RuntimeEnvironment.setQualifiers("w400dp-h900dp-mdpi");
        Activity tall = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ScreenUtils.isSmallScreen(tall));
    }
}
