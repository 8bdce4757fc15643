/*
 * Runs JiangsuCmccActivator against a local JDK HttpServer that serves both the free-traffic API
 * paths and the carrier path. The activator reaches that server through the
 * llmerchant.freeTrafficHost system property. The handler logs each request as method, path and
 * URL-decoded body. It then replies by path: activeRequest returns a carrier URL, method and
 * params, /carrier returns plain text, and anything else returns result 1. The test checks the
 * three calls in order and that the service records the product as activated.
 */
package app.telecom.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.calvelio.CalveLioManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import activator.FreeTrafficService;
import core.FreeTrafficPreferences;
import locator.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.JsonServer;
import testing.Networks;

@RunWith(RobolectricTestRunner.class)
public class JiangsuCmccActivatorTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Stopping at once and clearing the host property keeps later tests from reaching this
        // test's server.
        server.stop(0);
        System.clearProperty("llmerchant.freeTrafficHost");
    }

    @Test
    public void onlineRunFetchesExecutesAndReportsOnce() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    "UTF-8");
            String path = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            // The carrier URL in the activeRequest reply points back at this same server, so the
            // activator's carrier call is logged here too.
            String reply = path.startsWith("/n/freeTraffic/activeRequest")
                    ? "{\"result\":1,\"url\":\"" + base + "carrier\",\"method\":\"POST\",\"params\":{\"a\":\"1\"}}"
                    : path.equals("/carrier") ? "carrier-ok" : "{\"result\":1}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("llmerchant.freeTrafficHost", base);
        // Puts the device on Wi-Fi before activating, so the activator sees a network connection.
        Networks.connect(ConnectivityManager.TYPE_WIFI);
        JiangsuCmccActivator activator = new JiangsuCmccActivator(CalveLioManager.getInstance(), FreeTrafficPreferences.preferences);

        activator.activate("46002");
        assertNotNull(activator.activeSubscription);
        // Called again while activeSubscription is still set. The count of three requests below
        // shows that this second call starts no second round.
        activator.activate("46002");
        // Waits until activeSubscription clears, which is the point where the fetch, carrier call
        // and report have finished.
        JsonServer.await(() -> activator.activeSubscription == null);

        assertNull(activator.activeSubscription);
        assertEquals(requests.toString(), 3, requests.size());
        // The GET sends productType=101 in the query and has an empty body, which is why the
        // logged line ends in a space.
        assertEquals("GET /n/freeTraffic/activeRequest?productType=101 ", requests.get(0));
        assertEquals("POST /carrier a=1", requests.get(1));
        String report = requests.get(2);
        assertTrue(report, report.startsWith("POST /n/freeTraffic/activeReport "));
        // The report carries the carrier's raw reply as responseJson, and the IMSI passed to
        // activate inside the params JSON.
        assertTrue(report, report.contains("productType=101") && report.contains("responseJson=carrier-ok")
                && report.contains("params={\"imsi\":\"46002\"}"));
        // The service the locator returns for this key must now report product 101 as activated.
        assertTrue(((FreeTrafficService) ServiceLocator.get(1774085285)).isActivated(101));
    }
}
