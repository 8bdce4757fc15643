/*
 * Starts a local JSON server as the API host and asks the service from PluginServiceProvider for
 * plugin updates. The test then checks that exactly one POST went to the check-update path and
 * that it carried the plugin name as a form field.
 */
package app.plugin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceProviderTest {

    private JsonServer server;

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void mainProcessAsksThePluginServerForUpdates() throws Exception {
        server = new JsonServer().answer("/rest/zt/appsupport/plugin/checkupdate", "{}").asApiHost();

        PluginService service = new PluginServiceProvider(RuntimeEnvironment.getApplication()).getPluginService();
        // blockingGet waits for the reply to the canned "{}". The plugin name argument "qrcode" is
        // sent as plugins=qrcode.
        assertTrue(service.checkUpdate("3", "1", "qrcode", null, null).blockingGet() != null);

        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/zt/appsupport/plugin/checkupdate "));
        assertTrue(request.contains("plugins=qrcode"));
    }
}
