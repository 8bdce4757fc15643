package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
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
import login3.LoginApiProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import provider.IOCProvider;

/** The silent token refresh that runs at start: a logged-in user's tokens are renewed, nobody else's are asked for. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateCheckerTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            byte[] bytes = ("{\"result\":1,\"userId\":\"1001\",\"bUserId\":\"2001\",\"passToken\":\"newPass\","
                    + "\"kuaishou.syvora.llmerchant_st\":\"newSt\",\"syvora.merchant.api_st\":\"newSt\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        LoginApiProvider.syvoRaApi = null;
        LoginApiProvider.syvoRaApi2 = null;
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
        LoginApiProvider.syvoRaApi2 = null;
    }

    @Test
    public void loggedInUserGetsFreshTokensAndLoggedOutUserIsLeftAlone() throws Exception {
        LoginStateChecker.INSTANCE.run();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(requests.isEmpty());

        QCurrentUser user = QCurrentUser.ME.startEdit();
        user.setId("1001").setBid("2001").setPassToken("oldPass").setApiServiceToken("oldSt");
        user.commitChanges();
        assertTrue(QCurrentUser.ME.isLogined());

        LoginStateChecker.INSTANCE.run();
        for (int i = 0; i < 500 && !"newPass".equals(QCurrentUser.ME.getPassToken()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, requests.size());
        assertEquals("newPass", QCurrentUser.ME.getPassToken());
    }
}
