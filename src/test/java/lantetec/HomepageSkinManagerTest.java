/*
 * With the skin switch on, night qualifiers turn the general homepage skin off while the bottom
 * bar keeps it; light mode keeps it on.
 */
package lantetec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomepageSkinManagerTest {
    @Before
    public void switchSkinOn() {
        Application app = RuntimeEnvironment.getApplication();
        env.AppEnvironment.init(app);
        SwitchConfigManager.init(app);
        // Runs before each test, so every manager is built with enable_homepage_skin already true.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enable_homepage_skin", "true"));
    }

    @Test
    @Config(qualifiers = "night")
    public void darkModeTurnsSkinOffButNotForBottomBar() {
        HomepageSkinManager manager = new HomepageSkinManager();
        assertFalse(manager.isSkinEnabled());
        assertTrue(manager.isSkinEnabledForBottomBar());
    }

    @Test
    public void lightModeKeepsSkinOn() {
        assertTrue(new HomepageSkinManager().isSkinEnabled());
    }
}
