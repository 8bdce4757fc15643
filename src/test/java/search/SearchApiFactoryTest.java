package search;

import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.log.LogClient;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import provider.IOCProvider;
import response.ApiResponse;

/** The search client as the IOC table builds it (search.SearchApiFactory, id -362955604). */
@RunWith(RobolectricTestRunner.class)
public class SearchApiFactoryTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] reply = "{\"result\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        // The log client that the search params read the app session from.
        LogClient logClient = (LogClient) Proxy.newProxyInstance(LogClient.class.getClassLoader(),
                new Class<?>[] {LogClient.class},
                (proxy, method, args) -> method.getName().equals("getSessionId") ? "session-7" : null);
        testing.IocTable.forget(1261527171);
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) {
                return id != 1261527171 ? null : new Factory<LogClient>() {
                    public LogClient newInstance() { return logClient; }
                };
            }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
        FactoryUtils.setProvider(null);
    }

    @Test
    public void presetSearchCarriesTheStartSessionAndTheCommonParams() throws Exception {
        SearchApi api = (SearchApi) new SearchApiFactory().newInstance();
        AtomicReference<ApiResponse<Object>> reply = new AtomicReference<>();
        api.fetchPresetSearch(10, 2, "{}").subscribe(reply::set);
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(reply.get().isSuccess());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /n/search/home/preset?"));
        assertTrue(request, request.contains("startSessionId=session-7"));
        assertTrue(request, request.contains("os=android"));
        assertTrue(request, request.contains("count=10"));
    }
}
