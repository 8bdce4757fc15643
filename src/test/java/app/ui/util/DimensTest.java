/*
 * Checks that Dimens converts dp to px with the app's display density. At xhdpi, where density is
 * 2, 3 dp gives 6 px and 0 stays 0.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import azeroth.Azeroth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DimensTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxUsesTheAppDensity() {
        // AppEnvironment is initialised with the application before dpToPx is called.
        env.AppEnvironment.init(RuntimeEnvironment.getApplication());
        assertEquals(6, Dimens.Companion.dpToPx(3));
        assertEquals(0, Dimens.Companion.dpToPx(0));
    }
}
