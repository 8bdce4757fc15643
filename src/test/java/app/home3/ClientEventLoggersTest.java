/*
 * Checks what three logging helpers write by searching Robolectric's captured log output. logged
 * is true only when one single message contains every given part; parts spread over different
 * messages do not count. The IoC table is installed once for the class.
 */
package app.home3;

import static org.junit.Assert.assertTrue;

import app.client.log.ElementReporter;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class ClientEventLoggersTest {

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    /**
     * With no parts, the first captured message matches; with no captured messages, the result is
     * false.
     */
    static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lowFrequencyEventWrapsTheNameBeforeTheText() {
        CommonLowFreqLogger.logEvent("x", "y");
        // The event name x is written as [`x`] directly before the text y, in a message that also
        // names XfCommonLowFreqCustomEvent.
        assertTrue(logged("XfCommonLowFreqCustomEvent", "[`x`]y"));
    }

    @Test
    public void elementAndAsyncHomeDataAreReported() throws Exception {
        ElementReporter.reportElement("tab");
        // Reporting element "tab" logs "element tab" in the same message as action 802.
        assertTrue(logged("element tab", "action 802"));

        CalraRioHomeLogger.getInstance().logDataAsync("x", Collections.singletonMap("a", 1));
        // The check below expects logDataAsync's write to be done once this empty task from
        // AsyncThreadFactory has finished, waiting up to 5 seconds.
        com.kwai.async.AsyncThreadFactory.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // The map is written as the JSON {"a":1}, directly after "content:x".
        assertTrue(logged("content:x{\"a\":1}"));
    }
}
