package app.pay.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import app.registry.FactoryUtils;
import app.util.ReflectiveFactory;
import cache.CacheHost;
import com.smile.gifshow.annotation.plugin.Factory;
import provider.IOCProvider;
import android.content.Intent;

import com.kwai.framework.model.router.RouteType;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import paycore.PayContext;
import paymodel.AuthResult;
import paymodel.BaseBindResult;
import paymodel.BindResult;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawBindTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private PayContext payContext;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + "?" + body);
            byte[] reply = "{\"result\":1,\"error_msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) {
                return id == -1961311520 ? new ReflectiveFactory<>(CacheHost.class) : null;
            }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
        });
        payContext = Robolectric.buildActivity(PayContext.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
        FactoryUtils.setProvider(null);
    }

    private static AuthResult alipayResult(String status, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", result);
        return new AuthResult(map, true);
    }

    @Test
    public void alipayAuthCodeIsBoundAndFailedAuthSendsNothing() throws Exception {
        AlipayProvider provider = (AlipayProvider) PayProviderFactory.create(payContext, "alipay");
        List<BindResult> results = new ArrayList<>();
        io.reactivex.Observable.wrap(new BindAccountMapper(provider, "acc@example", "sec")
                .apply(alipayResult("9000", "success=true&result_code=200&auth_code=\"AC1\"")))
                .subscribe(o -> results.add((BindResult) o));
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        assertEquals(BaseBindResult.SUCCESS, results.get(0).mCode);
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/pay/account/bind?"));
        assertTrue(request, request.contains("provider=alipay") && request.contains("auth_code=AC1")
                && request.contains("security_info=sec"));

        results.clear();
        io.reactivex.Observable.wrap(new BindAccountMapper(provider, "acc@example", "sec")
                .apply(alipayResult("6001", "")))
                .subscribe(o -> results.add((BindResult) o));
        assertEquals(payContext.getString(2131770039), results.get(0).mMsg);
        assertEquals(BindResult.FAIL, results.get(0).mCode);
        assertEquals(1, requests.size());
    }

    @Test
    public void wechatBindAnswersOnceAtItsRequestCode() {
        List<BindResult> results = new ArrayList<>();
        PayProviderFactory.create(payContext, "wechat").bindAccount("acc", "sec").subscribe(results::add);
        ShadowActivity shadow = shadowOf(payContext);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(4369, started.requestCode);
        BindResult bound = BindResult.of(BaseBindResult.SUCCESS, "ok");
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", bound));
        assertEquals(1, results.size());
        assertEquals("ok", results.get(0).mMsg);
    }

    @Test
    public void unknownProviderIsRejected() {
        try {
            PayProviderFactory.create(payContext, "paypal");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("no such provider", e.getMessage());
        }
    }
}
