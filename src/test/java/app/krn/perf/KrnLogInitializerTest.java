package app.krn.perf;

import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.KrnManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KrnLogInitializerTest {

    @After
    public void tearDown() {
        // the first init starts KRN; leave it unstarted for other tests
        KrnManager manager = KrnManager.SingletonHolder.instance;
        manager.initParams = null;
        manager.commonParams = null;
        manager.initialized = false;
    }

    @Test
    public void initRecordsTheCallSource() {
        new KrnLogInitializer().init("home");
        assertTrue(ShadowLog.getLogsForTag("ReactNative-KrnInitializer").stream()
                .anyMatch(item -> item.msg.endsWith("call source: home")));
    }
}
