/*
 * Tests that SdkConfigManager first answers from values already in the config store. After
 * requestConfig fetches from a local JSON server, the manager replaces those values, broadcasts
 * the full map and passes it on to the config reader. The fetch completes off the test thread, so
 * both checks poll with short sleeps.
 */
package sdkconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import azeroth.Azeroth;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigManagerTest {
    private JsonServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void storedValuesFirstThenAFetchReplacesAndAnnouncesThem() throws Exception {
        Azeroth.INSTANCE.getConfigStore().saveConfig(Collections.singletonMap("k", "stored"));
        SdkConfigManager manager = new SdkConfigManager(new ServiceHolder());
        assertEquals("stored", manager.getConfigValue("k"));
        // A key that is absent gives an empty string rather than null, both before and after the
        // fetch.
        assertEquals("", manager.getConfigValue("other"));

        // A nested object such as limits is expected to be kept as its JSON text in the string
        // map.
        server = new JsonServer().answer("/rest/zt/azeroth/sdk/config", "{\"result\":1,\"data\":{\"k\":\"fresh\",\"limits\":{\"max\":3}}}").asApiHost();

        manager.requestConfig();
        Intent update = null;
        // Polls up to 100 times at 50 ms each, about five seconds, for the update broadcast. If
        // several matching intents are seen, the last one wins.
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(50);
            List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            for (Intent intent : sent) {
                if ("com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG".equals(intent.getAction())) {
                    update = intent;
                }
            }
        }
        assertNotNull(update);
        Map<String, String> expected = new HashMap<>();
        expected.put("k", "fresh");
        expected.put("limits", "{\"max\":3}");
        assertEquals(expected, update.getSerializableExtra("KEY_SDK_CONFIG"));
        assertEquals("fresh", manager.getConfigValue("k"));
        assertEquals("", manager.getConfigValue("other"));

        // The middleware's config reader is told the new values too.
        String read = null;
        // The reader is polled on its own, with the same limit, until it returns the new value.
        for (int i = 0; i < 100 && !"fresh".equals(read); i++) {
            Thread.sleep(50);
            read = Azeroth.INSTANCE.getConfigReader().getValue(null, "k", String.class, null);
        }
        assertEquals("fresh", read);
    }
}
