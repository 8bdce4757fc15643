/*
 * Checks that KrnLogInitializer.init logs the caller's source under the ReactNative-KrnInitializer
 * tag, read from Robolectric's captured log, with KRN state reset after the test.
 */
package app.krn.perf;

import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KrnLogInitializerTest {

    @After
    public void tearDown() throws InterruptedException {
        testing.KrnReset.reset();
    }

    @Test
    public void initRecordsTheCallSource() {
        new KrnLogInitializer().init("home");
        // Only the end of the message is matched, so any text before "call source: home" still
        // passes.
        assertTrue(ShadowLog.getLogsForTag("ReactNative-KrnInitializer").stream()
                .anyMatch(item -> item.msg.endsWith("call source: home")));
    }
}
