/*
 * Checks that the 360 tab flag is off by default and turns on once the switch Android_360_tab is
 * set to "true" through the shared SwitchConfigManager, and that FeatureGuard allows a null host.
 * The static flag method reads the updated switch back from that same manager.
 */
package app.home3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.FeatureGuard;

@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchesTest {

    @Test
    public void the360TabFollowsItsAbSwitchAndTheToolbarGuardAllowsAnyHost() {
        assertFalse(FeatureSwitches.isAndroid360TabEnabled());
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("Android_360_tab", "true"));
        assertTrue(FeatureSwitches.isAndroid360TabEnabled());
        assertTrue(FeatureGuard.isAllowed(null));
    }
}
