/*
 * Covers two things: how LoginStrategyProvider chooses between the main and sub account
 * strategies, and the main strategy's SMS-code login, which follows its first answer with an
 * auth-token exchange. smsLogin points the route host at a JsonServer, clears the cached auth API
 * so it is rebuilt for that host, and waits for the reply. tearDown resets the static switch, the
 * cached API and the host property, so no test leaks them to the next.
 */
package app.login4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.login2.SimpleLoginResult;
import app.login3.LoginStrategyProvider;
import com.kwai.framework.model.router.RouteType;
import java.util.concurrent.atomic.AtomicReference;
import login3.LoginApiProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import testing.JsonServer;

/** Which backend serves login calls, and the main account's auth-token exchange. */
@RunWith(RobolectricTestRunner.class)
public class MainAccountLoginStrategyTest {
    /**
     * The first answer, which carries pass token p1, service token st1 and the auth token at1 that
     * the exchange sends on.
     */
    private static final String LOGIN = "{\"result\":1,\"userId\":\"1\",\"passToken\":\"p1\","
            + "\"kuaishou.syvora.llmerchant_st\":\"st1\",\"kuaishou.syvora.llmerchant.at\":\"at1\"}";

    @After
    public void tearDown() {
        LoginStrategyProvider.useAltLogin = false;
        LoginApiProvider.appAuthLoginApi = null;
        System.clearProperty(RouteType.HOST_SETTING);
    }

    private static SimpleLoginResult smsLogin(JsonServer server) throws Exception {
        System.setProperty(RouteType.HOST_SETTING, server.url());
        // Cleared so the auth API is built again for this server's URL instead of an earlier one.
        LoginApiProvider.appAuthLoginApi = null;
        AtomicReference<ApiResponse<SimpleLoginResult>> reply = new AtomicReference<>();
        ((MainAccountLoginStrategy) LoginStrategyProvider.INSTANCE.currentStrategy())
                .loginBySmsCode("sid", "86", "13800000000", "123456", null, null).subscribe(reply::set);
        assertTrue(JsonServer.await(() -> reply.get() != null));
        return reply.get().getData();
    }

    @Test
    public void theAltSwitchChoosesTheSubAccountBackend() {
        // With useAltLogin at its default of false, the main strategy is chosen.
        assertTrue(LoginStrategyProvider.INSTANCE.currentStrategy() instanceof MainAccountLoginStrategy);
        LoginStrategyProvider.useAltLogin = true;
        assertTrue(LoginStrategyProvider.INSTANCE.currentStrategy() instanceof SubAccountLoginStrategy);
    }

    @Test
    public void theAuthTokenIsExchangedAndTheFreshTokensMergedOrTheFirstAnswerKept() throws Exception {
        // The exchange answers with a new pass token and bid, but with an empty service token.
        try (JsonServer server = new JsonServer().answer("/pass/kuaishou/login/mobileCode", LOGIN)
                .answer("/pass/bid/sns/quickLoginByKsAuth", "{\"result\":1,\"passToken\":\"p2\",\"bUserId\":\"b2\","
                        + "\"kuaishou.syvora.llmerchant_st\":\"\"}")) {
            SimpleLoginResult merged = smsLogin(server);
            // The second request is the exchange, and it carries at1 from the first answer as
            // quickLoginToken.
            assertTrue(server.requests.get(1), server.requests.get(1).contains("quickLoginToken=at1"));
            assertEquals("p2", merged.mPassToken);
            assertEquals("b2", merged.mBUserId);
            // The empty service token from the exchange does not replace st1; only the values that
            // were actually sent are merged.
            assertEquals("st1", merged.getApiServiceToken());
        }
        // No answer is scripted for the exchange path on this server.
        try (JsonServer server = new JsonServer().answer("/pass/kuaishou/login/mobileCode", LOGIN)) {
            SimpleLoginResult kept = smsLogin(server);
            // The exchange is still tried, so two requests are made.
            assertEquals(2, server.requests.size());
            // The first answer is returned unchanged, still holding p1.
            assertEquals("p1", kept.mPassToken);
        }
    }
}
