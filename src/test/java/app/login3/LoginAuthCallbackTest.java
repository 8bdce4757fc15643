package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import authresponse.AuthResponse;
import callback.LoginResultCallback;
import com.gifshow.kuaishou.shell_framework.SyvoRaMerchantConfig;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import com.smile.gifshow.annotation.plugin.Factory;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import login3.LoginApiProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import provider.IOCProvider;

/** Partner-app login: the auth code is exchanged at the sign-in server and the user saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginAuthCallbackTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> outcomes = new CopyOnWriteArrayList<>();
    private volatile String reply;

    private final LoginResultCallback callback = new LoginResultCallback() {
        @Override
        public void onSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onFailure(String message, Boolean needToProcess) {
            outcomes.add("failure " + needToProcess);
        }

        @Override
        public void onCancel() {
            outcomes.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + "?" + body);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        LoginApiProvider.syvoRaApi = null;
        LoginApiProvider.useNewHost = null;
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) { return null; }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) {
                return id != 2106467108 ? null : new Factory<SyvoRaMerchantConfig>() {
                    public SyvoRaMerchantConfig newInstance() { return new SyvoRaMerchantConfig(); }
                };
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
        FactoryUtils.setProvider(null);
        LoginApiProvider.syvoRaApi = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void authCodeLogsTheUserIn() throws Exception {
        reply = "{\"result\":1,\"userId\":\"1001\",\"bUserId\":\"2001\",\"passToken\":\"pt\","
                + "\"kuaishou.syvora.llmerchant_st\":\"st\",\"snsProfile\":{\"name\":\"小店\",\"icon\":\"http://a/b.png\"}}";
        new LoginAuthCallback(callback).onResponse(new AuthResponse("abc"));
        waitFor(() -> !outcomes.isEmpty());

        assertEquals(List.of("success"), outcomes);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/pass/kuaishou/sns/login/code?"));
        assertTrue(requests.get(0), requests.get(0).contains("code=abc"));
        assertEquals("1001", QCurrentUser.ME.getId());
        assertEquals("小店", QCurrentUser.ME.getName());
    }

    @Test
    public void refusedCodeReportsFailure() throws Exception {
        reply = "{\"result\":100110005,\"error_msg\":\"code expired\"}";
        new LoginAuthCallback(callback).onResponse(new AuthResponse("old"));
        waitFor(() -> !outcomes.isEmpty());

        assertEquals(List.of("failure false"), outcomes);
        assertFalse("1001".equals(QCurrentUser.ME.getId()));
    }
}
