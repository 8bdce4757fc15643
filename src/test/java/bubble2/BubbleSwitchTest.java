/*
 * Feeds values for the bubble switch key through SwitchConfigManager and checks what
 * BubbleSwitch.INSTANCE reports after each update.
 */
package bubble2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class BubbleSwitchTest {

    @BeforeClass
    public static void installIoc() {
        // Runs once for the class, before any test uses SwitchConfigManager.
        IocTable.install();
    }

    @Test
    public void bubblesFollowTheRemoteSwitchAndKeepTheLastGoodConfig() {
        SwitchConfigManager switches = SwitchConfigManager.getInstance();
        switches.updateSwitches(Collections.singletonMap("kwai_bubble_switch", "{\"switch\":false}"));
        assertFalse(BubbleSwitch.INSTANCE.isSwitchOn());

        switches.updateSwitches(Collections.singletonMap("kwai_bubble_switch", "{\"switch\":true}"));
        assertTrue(BubbleSwitch.INSTANCE.isSwitchOn());

        switches.updateSwitches(Collections.singletonMap("kwai_bubble_switch", "{not json"));
        // Text that cannot be parsed leaves the previous true value in place instead of turning
        // the switch off.
        assertTrue(BubbleSwitch.INSTANCE.isSwitchOn());
    }
}
