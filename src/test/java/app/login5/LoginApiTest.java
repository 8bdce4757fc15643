/*
 * Builds LoginApi through LoginApiFactory, as the IOC table would, and sends a mobile-password
 * login to a SignInServer whose address is set as the route host. setUp starts the server and
 * registers CacheHost under -1961311520 before any API is built. tearDown stops the server, clears
 * the host property and resets the factory provider. login posts the form and polls for the reply.
 * The second test checks the grant URL when no open-platform host is set.
 */
package app.login5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import com.kwai.framework.model.router.RouteType;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import loginmodel.LoginResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import response.ApiResponse;
import cache.CacheHost;
import signinserver.SignInServer;

import testing.IocEntry;

/** The account API as the IOC table builds it (LoginApiFactory over the route service -1961311520). */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    private final SignInServer server = new SignInServer()
            .addAccount(new SignInServer.Account("1001", "2001", "86", "13800000000", "pw123456", "小店一号", "小店一号"));

    @Before
    public void setUp() throws Exception {
        // start gives back the server's address, which becomes the host that routed calls go to.
        System.setProperty(RouteType.HOST_SETTING, server.start());
        // This entry must be in place before any LoginApi is built.
        IocEntry.install(-1961311520, CacheHost::new);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RouteType.HOST_SETTING);
        // Resets the provider, so the registered entry does not reach other tests.
        FactoryUtils.setProvider(null);
    }

    private ApiResponse<LoginResponse> login(String password) throws InterruptedException {
        Map<String, String> form = new HashMap<>();
        form.put("mobileCountryCode", "+86");
        form.put("mobile", "13800000000");
        form.put("password", password);
        // A new instance is built for each call, using the current host setting.
        LoginApi api = (LoginApi) new LoginApiFactory().newInstance();
        AtomicReference<ApiResponse<LoginResponse>> reply = new AtomicReference<>();
        api.loginByMobile(form).subscribe(reply::set);
        // Polls up to 500 times at 10 ms each, about five seconds, running the main looper every
        // time in case the reply is delivered there. It returns null on timeout.
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return reply.get();
    }

    @Test
    public void mobileLoginPostsToTheAccountServiceAndReadsTheReply() throws Exception {
        ApiResponse<LoginResponse> reply = login("pw123456");
        assertTrue(reply.isSuccess());
        assertEquals("13800000000", reply.body().mMobile);
        assertEquals("+86", reply.body().mMobileCountryCode);
        // The server records bare paths, so this checks the exact REST path of the first request.
        assertEquals("/rest/n/user/login/mobile", server.requests().get(0));
    }

    @Test
    public void grantUrlFallsBackWithoutAnOpenPlatformHost() {
        // With no open-platform host configured, grantUrl falls back to its built-in address.
        assertEquals("https://open.platform.example/oauth2/app/api/v2/grant", AccountUrls.grantUrl());
    }
}
