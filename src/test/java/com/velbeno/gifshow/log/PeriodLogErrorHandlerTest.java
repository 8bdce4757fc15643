/*
 * Feeds a RuntimeException to PeriodLogErrorHandler.INSTANCE and reads Robolectric's captured log
 * to see where it went. Without the periodLogErrorReport switch, the failure is only written as an
 * error under the PeriodLog tag. Once the switch is set to true, an AnalyticsReporter log line
 * carries both the event name and the exception message.
 */
package com.velbeno.gifshow.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PeriodLogErrorHandlerTest {

    @Test
    public void uploadFailureIsLoggedLocallyAndNotReportedWhileTheSwitchIsAbsent() throws Exception {
        RuntimeException failure = new RuntimeException("upload failed");
        PeriodLogErrorHandler.INSTANCE.accept(failure);

        boolean local = false;
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The local entry must be an error-level line whose throwable is the very exception
            // passed in, checked by identity.
            local |= item.type == Log.ERROR && item.tag.equals("PeriodLog")
                    && item.msg.equals("PeriodLogUploadError") && item.throwable == failure;
            // Any AnalyticsReporter line that names the event counts as a report, whatever else it
            // contains.
            reported |= item.tag.equals("AnalyticsReporter") && item.msg.contains("PeriodLogUploadError");
        }
        assertTrue(local);
        assertFalse(reported);
    }

    @Test
    public void uploadFailureIsReportedWhenTheSwitchIsOn() throws Exception {
        // Initializing the switch manager with the test application lets updateSwitches set the
        // periodLogErrorReport flag.
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("periodLogErrorReport", "true"));
        PeriodLogErrorHandler.INSTANCE.accept(new RuntimeException("upload failed"));

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            reported |= item.tag.equals("AnalyticsReporter") && item.msg.contains("PeriodLogUploadError")
                    && item.msg.contains("upload failed");
        }
        assertTrue(reported);
        // The switch is reset to false so that a later test in the same process does not inherit
        // reporting.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("periodLogErrorReport", "false"));
    }
}
