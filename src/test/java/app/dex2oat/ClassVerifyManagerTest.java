/*
 * Checks the class-verify switch with dvaDisableClassVerify on. ClassVerifyInitTask skips a
 * blacklisted device and otherwise starts ClassVerifyManager. The disable work runs only once,
 * however often it is asked for. Progress is read back from AppLink log lines.
 */
package app.dex2oat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClassVerifyManagerTest {

    /**
     * True when any AppLink log line starts with the given message.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLink")) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void switchOnSchedulesTheDisableTaskOnceButNeverOnABlacklistedDevice() throws Exception {
        // Manufacturer huawei with model med-al00 is on the blacklist; the model p40 set below is
        // not.
        ShadowBuild.setManufacturer("huawei");
        ShadowBuild.setModel("med-al00");
        // The plugin start-up module's listener acts on the new value at once.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("dvaDisableClassVerify", "true"));
        new ClassVerifyInitTask(new ClassVerifyManager()).run();
        assertTrue(logged("class verify: in blacklist."));
        // started is static, so it stays false here, and the later manager sees the same flag.
        assertFalse(ClassVerifyManager.started.get());

        ShadowBuild.setModel("p40");
        ClassVerifyManager manager = new ClassVerifyManager();
        new ClassVerifyInitTask(manager).run();
        assertTrue(ClassVerifyManager.started.get());
        // The switch listener's later call finds the task already scheduled.
        manager.disableClassVerify();
        // The disable work runs off the test thread, so wait for its failure line for up to about
        // two seconds, 100 polls of 20 ms.
        for (int i = 0; i < 100 && !logged("disable class verify failed"); i++) {
            Thread.sleep(20);
        }
        // Without the runtime hack library the attempt fails and logs why.
        assertTrue(logged("disable class verify failed, msg=no runtime hack library"));
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLink")) {
            failures += item.msg.startsWith("disable class verify failed") ? 1 : 0;
        }
        // Exactly one failure line means the second disableClassVerify call did not run the work
        // again.
        assertEquals(1, failures);
    }
}
