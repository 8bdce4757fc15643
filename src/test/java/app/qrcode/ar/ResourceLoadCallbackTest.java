/*
 * Tests ResourceLoadCallback against a local HTTP server on a port the OS chooses. The server
 * records each request path and answers every one with a small body. The listener turns each
 * callback into a line of text in events, so the order and content can be compared as a list.
 * FALSE reports the resource as unavailable without a request. TRUE downloads it, and for a
 * callback whose name differs from its resource's name, the test expects no events.
 */
package app.qrcode.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import resource.DownloadableResource;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoadCallbackTest {
    private HttpServer server;
    /**
     * Both lists are copy-on-write because the server's handler thread and the download callbacks
     * may add entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final ResourceDownloadCallbacks.ResourceDownloadListener listener =
            new ResourceDownloadCallbacks.ResourceDownloadListener() {
                // Progress is turned into text with Java's float formatting, so a finished
                // download shows as "progress 1.0".
                public void onProgress(DownloadableResource resource, float progress) {
                    events.add("progress " + progress);
                }

                public void onSuccess(DownloadableResource resource) {
                    events.add("success " + resource.getResourceName());
                }

                public void onCancel(DownloadableResource resource) {
                    events.add("cancel");
                }

                public void onUnavailable(DownloadableResource resource) {
                    events.add("unavailable " + resource.getResourceName());
                }

                public void onError(DownloadableResource resource, Throwable throwable) {
                    events.add("error");
                }
            };

    private DownloadableResource resource(String name) {
        // The URL is built from the port the server actually bound, so this helper works only
        // after setUp has started the server.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ar/" + name + ".model";
        return new DownloadableResource() {
            public String getResourceName() {
                return name;
            }

            public String getDownloadUrl() {
                return url;
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 leaves the queue size to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets status 200 with the same five-byte body. The length is sent up front so
        // the client knows where the body ends.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = "model".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response body stream is what completes the exchange for the client.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void unusableResourceIsReportedAndNotDownloaded() {
        new ResourceLoadCallback(resource("m1"), "m1", listener).accept(Boolean.FALSE);
        assertEquals(List.of("unavailable m1"), events);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void usableResourceIsDownloadedAndOnlyItsOwnEventsPass() throws Exception {
        new ResourceLoadCallback(resource("m1"), "m1", listener).accept(Boolean.TRUE);
        // This callback is named "other" while its resource is m2. The loop waits for two
        // requests, so m2 is fetched as well, yet the expected list holds only m1's events.
        new ResourceLoadCallback(resource("m2"), "other", listener).accept(Boolean.TRUE);
        // This polls for up to 500 × 10 ms, about 5 s. It idles the main looper each time so that
        // callbacks posted there run, and stops once both requests and two events have been seen.
        for (int i = 0; i < 500 && (requests.size() < 2 || events.size() < 2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle delivers anything posted after the loop's last check, so that an extra
        // event would show up in the comparison.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("progress 1.0", "success m1"), events);
        // The downloaded file is expected under the app's files directory at name/name.model, here
        // m1/m1.model.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "m1/m1.model").isFile());
    }
}
