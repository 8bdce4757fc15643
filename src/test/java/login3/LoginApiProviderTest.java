package login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import env.AppEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signinserver.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginApiProviderTest {
    private final SignInServer server = new SignInServer();

    @Before
    public void setUp() throws Exception {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        QCurrentUser.init(RuntimeEnvironment.getApplication());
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
    public void sendSmsCodePostsSignedFormOnMerchantRouteAndCachesClient() {
        AccountLoginApi api = LoginApiProvider.getAccountApi();
        assertEquals(Integer.valueOf(1), api.sendSmsCode("kuaishou.syvora.llmerchant", "86", "13800000000", 1)
                .blockingFirst().code());
        assertEquals("/pass/kuaishou/sms/code", server.requests().get(0));
        assertNotNull(server.lastSmsCode("86", "13800000000"));
        assertSame(api, LoginApiProvider.getAccountApi());
    }
}
