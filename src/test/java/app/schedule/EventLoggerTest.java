/*
 * Checks that a logged event reaches the analytics reporter with its params as JSON, and that
 * nothing is reported while the logger is off. The reporter's output is read from Robolectric's
 * captured log.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @After
    public void enable() {
        // The enabled flag is static, so it is switched back on after each test; otherwise later
        // tests would run with logging off.
        EventLogger.enabled = true;
    }

    private static List<String> reports() {
        // Only messages under the reporter's tag are kept, in the order they were logged.
        return ShadowLog.getLogsForTag("AnalyticsReporter").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void eventReachesReporterWithItsParamsAndIsDroppedWhenDisabled() {
        HashMap<String, String> params = new HashMap<>();
        params.put("scene", "publish");
        EventLogger.log("publish_config", params);
        // The message holds the event name, a bracketed 0 and the params as JSON.
        assertEquals("[event publish_config [0]: {\"scene\":\"publish\"}]", reports().toString());

        EventLogger.enabled = false;
        EventLogger.log("publish_config", params);
        // Still one message: the call made while the logger was off added nothing.
        assertEquals(1, reports().size());
    }
}
