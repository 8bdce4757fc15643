/*
 * Runs SwitchFetchErrorConsumer on a fetch error while a local JsonServer answers as the API host,
 * then waits until the config the server returns reaches SwitchConfigManager. The IocTable entry
 * is cleared inside the test and again after it, so no later test sees it.
 */
package app.switchconfig2;

import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.IocTable;
import testing.JsonServer;

/** A failed switch fetch falls back to the app-support configs, applied for the same user. */
@RunWith(RobolectricTestRunner.class)
public class SwitchFetchErrorConsumerTest {

    @After
    public void resetHost() throws Exception {
        IocTable.forget(-1607928075);
    }

    @Test
    public void aFailedFetchAppliesTheAppSupportConfigs() throws Exception {
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        try (JsonServer server = new JsonServer().answer("/rest/zt/appsupport/configs",
                "{\"result\":1,\"data\":{\"config\":{\"config\":{\"test_switch_c\":\"on\"}}}}").asApiHost()) {
            IocTable.install();
            IocTable.forget(-1607928075);
            SwitchFetchErrorConsumer.INSTANCE.accept(new IOException("switch fetch failed"));
            // The config arrives asynchronously, so the test polls with JsonServer.await instead
            // of checking once.
            assertTrue(JsonServer.await(() -> "on".equals(SwitchConfigManager.getInstance().getStringValue("test_switch_c", "none"))));
            // The fallback is sent as a POST to the app-support configs path.
            assertTrue(server.requests.get(0).startsWith("POST /rest/zt/appsupport/configs"));
        }
    }
}
