/*
 * Checks that checkEdgeToEdgeSupport follows the enableEdge2Edge remote switch. It is false right
 * after SwitchConfigManager.init and true once the switch is updated.
 */
package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EdgeToEdgeFlagsTest {
    @Test
    public void edgeToEdgeFollowsTheRemoteSwitchOnNewApis() {
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        assertFalse(EdgeToEdgeFlags.checkEdgeToEdgeSupport());

        // The switch value is the string "true", not a boolean.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableEdge2Edge", "true"));
        assertTrue(EdgeToEdgeFlags.checkEdgeToEdgeSupport());
    }
}
