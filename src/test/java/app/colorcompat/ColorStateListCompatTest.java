/*
 * Checks ColorStateListCompat's cache, keyed by context and resource id, using a ContextWrapper
 * whose Resources can be swapped. A cached list is returned while the configuration is unchanged.
 * After switching to night-mode resources the lookup misses, and switching back still misses, so
 * the entry is discarded on a configuration change rather than kept for its old configuration.
 */
package app.colorcompat;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListCompatTest {

    /**
     * Lets the test replace what getResources returns with resources for another configuration
     * while the context object stays the same.
     */
    static class Screen extends ContextWrapper {
        Resources resources;

        Screen(Application app) {
            super(app);
            resources = app.getResources();
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }

    @Test
    public void aCachedListServesItsConfigurationOnlyAndIsDroppedAfterAChange() {
        Application app = RuntimeEnvironment.getApplication();
        Screen screen = new Screen(app);
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        ColorStateListCompat.addCachedColorStateList(screen, 5, red);
        assertSame(red, ColorStateListCompat.getCachedColorStateList(screen, 5));

        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        screen.resources = app.createConfigurationContext(night).getResources();
        assertNull(ColorStateListCompat.getCachedColorStateList(screen, 5));
        screen.resources = app.getResources();
        assertNull(ColorStateListCompat.getCachedColorStateList(screen, 5));
    }
}
