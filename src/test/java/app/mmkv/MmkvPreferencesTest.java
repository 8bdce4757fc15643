/*
 * Covers MmkvPreferences when the native library is not loaded. getPreferences then returns
 * platform SharedPreferences and reuses them per name. Start-up and check errors are reported
 * through EventReporter and show up in the log under the tag AnalyticsReporter.
 */
package app.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MmkvPreferencesTest {

    @Test
    public void withoutTheNativeLibraryPlatformPreferencesAreUsed() {
        Context context = RuntimeEnvironment.getApplication();

        SharedPreferences prefs = MmkvPreferences.getPreferences(context, "x", Context.MODE_PRIVATE);
        // commit writes synchronously, so the read through the platform API just below already
        // sees the value.
        prefs.edit().putString("k", "v").commit();

        assertFalse(MmkvPreferences.initialized);
        assertEquals("v", context.getSharedPreferences("x", Context.MODE_PRIVATE).getString("k", null));
        // Asking again with the same name and mode hands back the identical object, not a second
        // wrapper.
        assertSame(prefs, MmkvPreferences.getPreferences(context, "x", Context.MODE_PRIVATE));
        assertEquals(1, MmkvPreferences.getAllKeys(prefs).size());
    }

    @Test
    public void theAppHandsMmkvStartUpReportsToItsEventLog() {
        // Set when the Application starts; the static start-up of MmkvPreferences reports through it.
        EventReporter.reporter.report("mmkv_init_state", "fail");
        assertTrue(ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(log -> log.msg.equals("event mmkv_init_state [0]: fail")));
        // The report carries the file path and the error type as a JSON object at the end of the
        // log line.
        MmkvPreferences.reportCheckError("/data/x", "crc");
        assertTrue(ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(log -> log.msg.endsWith("{\"file\":\"/data/x\",\"type\":\"crc\"}")));
    }
}
