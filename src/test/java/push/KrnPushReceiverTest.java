package push;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.kop.pecan.KskManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnPushReceiverTest {

    @Test
    public void onlyKrnSignalWithPayloadReachesNativeBundleManager() {
        KskManager.initialized = true;
        // Other signals and a null payload are dropped before the native handler.
        KrnPushHandler.pushReceiver.onSignalReceived("data", "Push.Other", "x".getBytes(StandardCharsets.UTF_8));
        KrnPushHandler.pushReceiver.onSignalReceived("data", "Push.Webserver.client.krn", null);
        // The pecan library is native only, so reaching it shows as its missing native method.
        try {
            KrnPushHandler.pushReceiver.onSignalReceived("data", "Push.Webserver.client.krn",
                    "{\"b\":\"中文\"}".getBytes(StandardCharsets.UTF_8));
            fail("payload was not forwarded");
        } catch (UnsatisfiedLinkError e) {
            assertTrue(e.getMessage(), e.getMessage().contains("nativeHandlePushReceived"));
        } finally {
            KskManager.initialized = false;
        }
    }
}
