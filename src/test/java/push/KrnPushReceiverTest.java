package push;

import static org.junit.Assert.assertThrows;

import com.kwai.kop.pecan.KskManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnPushReceiverTest {

    @Test
    public void onlyKrnPushesWithAPayloadReachTheBundleManager() {
        KskManager.initialized = true;
        try {
            // Dropped before the bundle manager: another signal, or no payload.
            KrnPushHandler.pushReceiver.onSignalReceived("json", "Push.Webserver.client.other", "{}".getBytes(StandardCharsets.UTF_8));
            KrnPushHandler.pushReceiver.onSignalReceived("json", "Push.Webserver.client.krn", null);
            // A KRN push goes on to the native bundle manager, whose library is not in this build.
            assertThrows(UnsatisfiedLinkError.class, () -> KrnPushHandler.pushReceiver.onSignalReceived(
                    "json", "Push.Webserver.client.krn", "{\"bundle\":\"中文\"}".getBytes(StandardCharsets.UTF_8)));
        } finally {
            KskManager.initialized = false;
        }
    }
}
