/*
 * Fills a fresh JavaCrashMessage from an exception through CrashInfoCollector, with the app marked
 * as in the background. A MonitorConfig supplies extra info, a custom message per crash kind and a
 * robust id. The test checks each field the collector writes.
 */
package crash.report;

import static org.junit.Assert.assertEquals;

import crash.message.CrashMessage;
import crash.message.JavaCrashMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashInfoCollectorTest {

    @Test
    public void backgroundJavaCrashIsFilledWithTheAppState() {
        // The foreground flag is process-wide; a process stopped in the background has it off.
        app.monitor.ActivityUtils.isForeground = false;
        // Extra-info supplier, custom-message provider keyed by crash kind, and robust-id
        // supplier; the other four parts are null.
        MonitorConfig config = new MonitorConfig(() -> "extra",
                kind -> Collections.singletonMap("kind", String.valueOf(kind)),
                () -> "r1", null, null, null, null);
        CrashMessage message = new JavaCrashMessage();

        CrashMessage filled = new CrashInfoCollector(config).fillMessage(new IllegalStateException("boom"), message);

        // fillMessage returns the same message it was given, filled in place.
        assertEquals(message, filled);
        assertEquals("App in background", message.mCurrentActivity);
        assertEquals("Background", message.mIsAppOnForeground);
        // The exception message is the exception's toString: its class name, a colon and its
        // message.
        assertEquals("java.lang.IllegalStateException: boom", message.mExceptionMessage);
        assertEquals("extra", message.mExtraInfo);
        // A Java crash is kind 1 for the custom message provider.
        assertEquals("{\"kind\":\"1\"}", message.mCustomMsg);
        // The robust id is wrapped as a JSON object under robust_id.
        assertEquals("{\"robust_id\":\"r1\"}", message.mRobustInfo);
        // Launch state reads Unknown and usage time -1 for this message.
        assertEquals("Unknown", message.mLaunched);
        assertEquals(-1, message.mUsageTimeMills);
    }
}
