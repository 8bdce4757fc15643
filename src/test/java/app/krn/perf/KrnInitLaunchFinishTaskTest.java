/*
 * Checks the reporting of the launch-finish task. With the reporter ratio switch at 1.0 it logs
 * the interval event, and with no ratio set it drops that event. In both cases it logs a perf line
 * with the given duration, 3500 here.
 */
package app.krn.perf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KrnInitLaunchFinishTaskTest {

    @Before
    public void setUp() {
        // Each test starts with the switch config initialized, no ratio switch set, and an empty
        // log, so it sees only its own lines.
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        ShadowLog.clear();
    }

    /**
     * Scans each log line of any tag for the text, skipping lines whose message is null.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fullRatioReportsTheIntervalEvent() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("KrnEngineLaunchReporterRatio", "1.0"));
        new KrnInitLaunchFinishTask(3500).run();
        assertTrue(logged("krn_init_launchFinish_interval_event"));
        // The perf line carries the duration passed to the constructor unchanged.
        assertTrue(logged("onKrnInitLaunchFinish=3500"));
    }

    @Test
    public void absentRatioDropsTheEventButKeepsThePerfLine() {
        new KrnInitLaunchFinishTask(3500).run();
        assertFalse(logged("krn_init_launchFinish_interval_event"));
        assertTrue(logged("onKrnInitLaunchFinish=3500"));
    }
}
