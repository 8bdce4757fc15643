/*
 * Type 99 is unknown to the login action factory. It falls back to the default task with the
 * global flag off and throws with it on.
 */
package login;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import config.flags.GlobalConfig;
import login.flow.DefaultLoginTask;
import org.junit.After;
import org.junit.Test;

/** An unknown login type, under the process-wide GlobalConfig.enabled switch. */
public class LoginActionFactoryTest {

    @After
    public void resetSwitch() {
        // The flag is process-wide, so it is reset after each test and later tests start on the
        // fallback path.
        GlobalConfig.enabled = false;
    }

    @Test
    public void anUnknownTypeThrowsWhenEnabledElseFallsBackToTheDefaultTask() {
        assertTrue(LoginActionFactory.createAction(99) instanceof DefaultLoginTask);
        GlobalConfig.enabled = true;
        assertThrows(IllegalArgumentException.class, () -> LoginActionFactory.createAction(99));
    }
}
