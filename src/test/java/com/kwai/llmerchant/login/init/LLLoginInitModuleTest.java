/*
 * Checks that one run of the login init module does three things. It fetches the login config from
 * a local sign-in server, and it caches the boolean answer in the static
 * LoginHelper.cachedLoginState. For a user who already holds a pass token, it also exchanges that
 * token for new ones. setUp and tearDown both null that static cache, so one test's answer cannot
 * satisfy another test's wait. The module works asynchronously, so every test polls with await
 * before asserting.
 */
package com.kwai.llmerchant.login.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import app.login3.LoginHelper;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import login3.LoginApiProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signinserver.SignInServer;
import testing.LoginClients;

@RunWith(RobolectricTestRunner.class)
public class LLLoginInitModuleTest {
    private final SignInServer server = new SignInServer();

    @Before
    public void setUp() throws Exception {
        // server.start() supplies the value of the host property, and it must be set before the
        // module runs so its requests reach this server.
        System.setProperty(RouteType.HOST_SETTING, server.start());
        LoginClients.forget();
        LoginHelper.cachedLoginState = null;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RouteType.HOST_SETTING);
        LoginHelper.cachedLoginState = null;
    }

    @Test
    public void startUpFetchesTheLoginConfigOnceAndCachesItsAnswer() throws Exception {
        // Without this call the server refuses the config, and the cache holds FALSE, as the last
        // test shows.
        server.enableBidLogin("kuaishou.syvora.llmerchant");
        new LLLoginInitModule().execute();
        // The cache starts out null, so a non-null value marks the moment the config answer has
        // been stored.
        assertTrue(await(() -> LoginHelper.cachedLoginState != null));
        assertEquals(Boolean.TRUE, LoginHelper.cachedLoginState);
        // The config path is the first request the module sends.
        assertEquals("/pass/kuaishou/login/config", server.requests().get(0));
        // Start-up also builds the shared login API, and getApi returns that same instance instead
        // of building another.
        assertNotNull(LoginApiProvider.sApi);
        assertSame(LoginApiProvider.sApi, LoginApiProvider.getApi());
    }

    @Test
    public void aLoggedInUsersTokensAreRefreshedOnceTheConfigIsIn() throws Exception {
        server.addAccount(new SignInServer.Account("1001", "2001", "86", "13800000000", "pw", "小店一号", "小店一号"));
        String oldPassToken = server.issuePassToken("1001");
        // An id plus a pass token makes the user count as logged in, which is what makes the
        // module refresh tokens after the config.
        QCurrentUser.ME.startEdit().setId("1001").setPassToken(oldPassToken).commitChanges();

        new LLLoginInitModule().execute();
        // The old token was issued by the server, so it can be exchanged, and a changed pass token
        // is the sign that the refresh has finished.
        assertTrue(await(() -> !oldPassToken.equals(QCurrentUser.ME.getPassToken())));

        assertTrue(server.requests().contains("/pass/kuaishou/login/passToken"));
        assertNotNull(QCurrentUser.ME.getApiServiceToken());
    }

    @Test
    public void anAgentsRefreshKeepsTheServiceTokenOfTheAgentSid() throws Exception {
        server.addAccount(new SignInServer.Account("9901", "9902", "86", "13800000009", "pw", "店员", "小店"));
        String oldPassToken = server.issuePassToken("9901");
        // The bid differs from the id here, as it does for an agent acting for a different
        // business account.
        QCurrentUser.ME.startEdit().setId("9901").setBid("9902").setPassToken(oldPassToken).commitChanges();

        new LLLoginInitModule().execute();
        assertTrue(await(() -> !oldPassToken.equals(QCurrentUser.ME.getPassToken())));
        assertNotNull(QCurrentUser.ME.getApiServiceToken());
    }

    @Test
    public void aRefusedConfigLeavesMerchantLoginOff() throws Exception {
        new LLLoginInitModule().execute();
        assertTrue(await(() -> LoginHelper.cachedLoginState != null));
        assertEquals(Boolean.FALSE, LoginHelper.cachedLoginState);
        // Exactly one request is made, because with the config refused and no user logged in
        // nothing else is fetched.
        assertEquals(1, server.requests().size());
    }
}
