/*
 * Exercises CalveLioActivator against a local HTTP server. The server records each request's path
 * and body, then answers with a fixed JSON reply, or with a bodiless error when status is changed.
 * The server's address goes into a system property before each test and is cleared after. On
 * Wi-Fi, activation sends nothing. The second test wires the request mapper, response mapper and
 * success and error consumers by hand, then checks the stored cipher, the free-traffic flags and
 * that the activator's subscription is cleared when a call ends.
 */
package app.calvelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.calvelio.CalveLioManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import activator.FreeTrafficService;
import core.FreeTrafficPreferences;
import io.reactivex.Observable;
import locator.ServiceLocator;
import transform.ResponseMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.JsonServer;
import testing.Networks;

@RunWith(RobolectricTestRunner.class)
public class CalveLioActivatorTest {
    /**
     * The server's handler thread adds to this list while the test thread reads it, so a
     * copy-on-write list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * The handler thread reads this field, so it is volatile; any value other than 200 makes the
     * handler send headers without a body.
     */
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the host
        // property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"result\":1,\"deviceStat\":{\"freeTrafficType\":\"cucc\",\"mobileCipher\":\"c1\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no response body, which is why the write
            // below only happens for 200.
            exchange.sendResponseHeaders(status, status == 200 ? reply.length : -1);
            if (status == 200) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty("llmerchant.freeTrafficHost", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("llmerchant.freeTrafficHost");
    }

    private static void awaitEnd(CalveLioActivator activator) throws InterruptedException {
        // The consumers set subscription back to null once the call has finished, so waiting for
        // null covers both success and failure.
        JsonServer.await(() -> activator.subscription == null);
    }

    @Test
    public void onWifiNothingIsSent() {
        Networks.connect(ConnectivityManager.TYPE_WIFI);
        CalveLioActivator activator = new CalveLioActivator(CalveLioManager.getInstance(), FreeTrafficPreferences.preferences);

        activator.activate("46001");

        assertNull(activator.subscription);
        // The activating product type is still recorded as 4 although no request is made.
        assertEquals(4, CalveLioManager.getInstance().getActivatingProductType());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void activateReplyStoresCipherAndMarksFreeTraffic() throws Exception {
        CalveLioActivator activator = new CalveLioActivator(CalveLioManager.getInstance(), FreeTrafficPreferences.preferences);
        FreeTrafficService service = ServiceLocator.get(1774085285);

        activator.subscription = Observable.just(Collections.singletonMap("params", "{\"imsi\":\"\"}"))
                .flatMap(CalveLioRequestMapper.INSTANCE).map(new ResponseMapper<>())
                .subscribe(new ActivateSuccessConsumer(activator), new ActivateErrorConsumer(activator));
        awaitEnd(activator);

        assertEquals(1, requests.size());
        // The params map is sent form-encoded, so the JSON text {"imsi":""} appears
        // percent-encoded after the activate path.
        assertEquals("/n/freeTraffic/activate params=%7B%22imsi%22%3A%22%22%7D", requests.get(0));
        assertNull(activator.subscription);
        assertEquals("c1", FreeTrafficPreferences.preferences.getString("MobileCipher", null));
        assertTrue(service.isCalveLioAvailable());
        assertTrue(CalveLioManager.getInstance().isCalveLioActive());
        assertTrue(service.isActivateFinished(4));

        // A failed call ends the attempt too, so a later activate() may start again.
        service.setCalveLioAvailable(false);
        status = 500;
        activator.subscription = Observable.just(Collections.singletonMap("params", "{}"))
                .flatMap(CalveLioRequestMapper.INSTANCE).map(new ResponseMapper<>())
                .subscribe(new ActivateSuccessConsumer(activator), new ActivateErrorConsumer(activator));
        awaitEnd(activator);
        assertNull(activator.subscription);
        assertFalse(service.isCalveLioAvailable());
    }
}
