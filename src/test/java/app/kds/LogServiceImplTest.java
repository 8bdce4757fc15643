/*
 * Checks that the KDS log service writes under the "KDS" tag with a "KDS: " message prefix, and
 * that stat events are logged under "AnalyticsReporter" with level 20.
 */
package app.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogServiceImplTest {
    @Test
    public void untaggedLogsGoOutUnderTheKdsModuleTag() {
        ShadowLog.clear();
        // A warning call should produce exactly one WARN entry, whose message is "KDS: msg".
        new LogServiceImpl().w("msg", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KDS");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("KDS: msg", logs.get(0).msg);
    }

    @Test
    public void statEventsAreReportedAtLevel20() {
        ShadowLog.clear();
        new StatServiceImpl().addEvent("k", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsReporter");
        assertEquals(1, logs.size());
        // The event line has the form "event <key> [20]: <value>"; the message is passed as the
        // failure text so a mismatch shows it.
        assertTrue(logs.get(0).msg, logs.get(0).msg.equals("event k [20]: v"));
    }
}
