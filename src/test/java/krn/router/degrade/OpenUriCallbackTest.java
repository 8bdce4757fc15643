/*
 * Checks that a failed open makes the callback log a warning with the URI, which Robolectric's
 * ShadowLog captures.
 */
package krn.router.degrade;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import routeresult.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class OpenUriCallbackTest {

    @Test
    public void aFailedOpenIsWrittenToTheGlobalLoggerTheAppInjects() {
        new OpenUriCallback("kwai://krn?bundleId=x").onResult(new TaskResult(404));

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Other code may log too, so every captured item is scanned and only a WARN with this
            // exact message counts.
            logged |= item.type == Log.WARN && item.msg.equals("failed to open uri: kwai://krn?bundleId=x");
        }
        assertTrue(logged);
    }
}
