/*
 * Builds the account API through LoginApiProvider against a local SignInServer and sends one
 * SMS-code request. It then checks the response code 1, the request path, that the server issued a
 * code for the number, and that a second getAccountApi call returns the same cached client.
 */
package login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.kwai.framework.model.router.RouteType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signinserver.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginApiProviderTest {
    private final SignInServer server = new SignInServer();

    @Before
    public void setUp() throws Exception {
        // Aims the host property at the freshly started server and clears the provider's static
        // fields, so getAccountApi builds a new client for this server.
        System.setProperty(RouteType.HOST_SETTING, server.start());
        LoginApiProvider.syvoRaApi = null;
        LoginApiProvider.useNewHost = null;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RouteType.HOST_SETTING);
    }

    @Test
    public void sendSmsCodePostsSignedFormOnMerchantRouteAndCachesClient() throws Exception {
        AccountLoginApi api = LoginApiProvider.getAccountApi();
        java.util.List<Integer> codes = new java.util.ArrayList<>();
        api.sendSmsCode("kuaishou.syvora.llmerchant", "86", "13800000000", 1).subscribe(r -> codes.add(r.code()));
        // Polls up to 500 times at 10 ms intervals, idling the main looper so the subscriber can
        // receive the response.
        for (int i = 0; i < 500 && codes.isEmpty(); i++) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(java.util.Collections.singletonList(1), codes);
        assertEquals("/pass/kuaishou/sms/code", server.requests().get(0));
        assertNotNull(server.lastSmsCode("86", "13800000000"));
        assertSame(api, LoginApiProvider.getAccountApi());
    }
}
