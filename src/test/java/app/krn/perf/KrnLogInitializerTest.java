package app.krn.perf;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KrnLogInitializerTest {

    @Test
    public void initRecordsTheCallSource() {
        new KrnLogInitializer().init("home");
        assertTrue(ShadowLog.getLogsForTag("ReactNative-KrnInitializer").stream()
                .anyMatch(item -> item.msg.endsWith("call source: home")));
    }
}
