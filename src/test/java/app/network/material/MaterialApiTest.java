/*
 * Runs MaterialApi against a local com.sun.net.httpserver server, whose address is passed through
 * the RouteType.HOST_SETTING system property. Every request is logged as method, path and the
 * X-Test header. Every reply is the JSON held in reply, so each test sets reply before
 * subscribing. A result of 1 makes the observable emit the data object parsed into the given
 * class. A result of 2 ends the stream with an AzerothApiError carrying error_msg.
 */
package app.network.material;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.model.router.RouteType;
import com.kwai.middleware.azeroth.net.response.AzerothApiError;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialApiTest {
    /**
     * Target type for the reply's data object; its name field receives the value from the JSON.
     */
    public static class Material {
        public String name;
    }

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private String reply;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the host setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set before any test builds a request, so MaterialApi sends its calls to this local
        // server.
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
    }

    @Test
    public void subscribingPostsOnceAndEmitsTheParsedModel() {
        reply = "{\"result\":1,\"data\":{\"name\":\"sticker\"}}";
        Material material = MaterialApi.instance.createObservable(Material.class, "sub", "resource/list",
                Collections.singletonMap("X-Test", "h")).blockingFirst();
        assertEquals("sticker", material.name);
        // The request goes as POST to /rest/zt/material/ followed by the path argument, and the
        // header map passed in is sent along. The subscriber name "sub" does not appear in the
        // path.
        assertEquals(List.of("POST /rest/zt/material/resource/list h"), requests);
    }

    @Test
    public void serverFailureEndsTheStreamWithAnError() {
        reply = "{\"result\":2,\"error_msg\":\"no such resource\"}";
        TestObserver<Material> observer = MaterialApi.instance
                .createObservable(Material.class, "sub", "resource/list", null).test();
        observer.awaitTerminalEvent(5, TimeUnit.SECONDS);
        observer.assertNoValues();
        observer.assertError(e -> e instanceof AzerothApiError && e.getMessage().contains("no such resource"));
    }
}
