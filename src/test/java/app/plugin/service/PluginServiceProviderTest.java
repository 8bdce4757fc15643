package app.plugin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.model.router.RouteType;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceProviderTest {

    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty(RouteType.HOST_SETTING);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void mainProcessAsksThePluginServerForUpdates() throws Exception {
        List<String> requests = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());

        PluginService service = new PluginServiceProvider(RuntimeEnvironment.getApplication()).getPluginService();
        assertTrue(service.checkUpdate("3", "1", "qrcode", null, null).blockingGet() != null);

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /rest/zt/appsupport/plugin/checkupdate "));
        assertTrue(requests.get(0).contains("plugins=qrcode"));
    }
}
