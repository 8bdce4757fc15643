/*
 * Runs the login tasks end to end against a SignInServer holding one account, with phone
 * 13800000000 and password pw123456. The run helper subscribes to a login observable and pumps the
 * main looper until a response or an error arrives. Each test then asserts on that outcome, on the
 * server's request log and on the shared QCurrentUser.ME state. Besides the password and quick
 * logins, the tests cover the third-party handler's error code, how the error handler routes
 * exceptions, and the history-login token check.
 */
package login.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login5.LoginApiFactory;
import app.registry.FactoryUtils;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.retrofit.model.KwaiException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import loginmodel.LoginResponse;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import cache.CacheHost;
import signinserver.SignInServer;

import testing.IocEntry;

/** The form logins of login.flow against the account service, with the IOC table's account API (1559932927). */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /** One server for the class: the process keeps the account API it built first, with its host. */
    private static final SignInServer server = new SignInServer()
            .addAccount(new SignInServer.Account("1001", "2001", "86", "13800000000", "pw123456", "小店一号", "小店一号"));

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Points the route host at the server and then re-registers the account API factory under
        // key 1559932927, so the API the tasks get is built once the host is known.
        System.setProperty(RouteType.HOST_SETTING, server.url());
        testing.IocTable.forget(1559932927);
        IocEntry.install(1559932927, () -> new LoginApiFactory().newInstance(), -1961311520, CacheHost::new);
    }

    @After
    public void tearDown() {
        // Resets the host property and the FactoryUtils provider so the next test's setUp installs
        // its own.
        System.clearProperty(RouteType.HOST_SETTING);
        FactoryUtils.setProvider(null);
    }

    /**
     * Success and error both land in one AtomicReference. The loop polls every 10 ms for up to 500
     * rounds, about five seconds, idling the main looper so main-thread callbacks run. It returns
     * null if nothing arrived.
     */
    private static Object run(io.reactivex.Observable<LoginResponse> login) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        login.subscribe(outcome::set, outcome::set);
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcome.get();
    }

    /**
     * Builds the mobile/password form for the server's only account; between tests only the
     * password changes.
     */
    private static Map<String, String> form(String password) {
        Map<String, String> form = new HashMap<>();
        form.put("mobileCountryCode", "+86");
        form.put("mobile", "13800000000");
        form.put("password", password);
        return form;
    }

    @Test
    public void passwordLoginSavesTheUserWithSource11() throws Exception {
        // Action type 1 is expected to log in by password: the response carries source 11, and the
        // server's mobile-login path shows up in its request log.
        Object outcome = run(login.LoginActionFactory.createAction(1).login(null, form("pw123456")));

        assertEquals(11, ((LoginResponse) outcome).mLoginSource);
        // The id and name stored in QCurrentUser.ME are the ones the server holds for the account.
        assertEquals("1001", QCurrentUser.ME.getId());
        assertEquals("小店一号", QCurrentUser.ME.getName());
        assertTrue(QCurrentUser.ME.isLogined());
        assertTrue(server.requests().contains("/rest/n/user/login/mobile"));
    }

    @Test
    public void thirdPartyLoginWithoutAPlatformAccountEndsWith432() {
        // Type 6 has to yield a ThirdPartyLoginHandler, because the test casts it and calls login
        // with platform 6.
        ThirdPartyLoginHandler handler = (ThirdPartyLoginHandler) login.LoginActionFactory.createAction(6);
        int[] error = {0};
        handler.login(null, 6, "panel", new logincallback.LoginCallback() {
            public void onRequestStart() { }
            public void dismissProgress() { }
            public void onSuccess(LoginResponse response) { }
            public void onError(int errorCode) { error[0] = errorCode; }
            public void onCancel() { }
            public void onFinished(int resultCode) { }
        }, new loginmodel.LoginPageInfo(), "");

        assertEquals(6, handler.getLoginType());
        // The error is read right after login returns, with no looper pumping, so code 432 has to
        // be reported before login returns.
        assertEquals(432, error[0]);
    }

    @Test
    public void loginErrorsFailUnlessTheServerGaveACodeToHandle() {
        java.util.List<Object> outcomes = new java.util.ArrayList<>();
        logincallback.LoginCallbackHolder holder = new logincallback.LoginCallbackHolder() {
            public void onSuccess(LoginResponse response) { }
            public void onFailure(Throwable error) { outcomes.add(error); }
            public void onErrorCode(int errorCode) { outcomes.add(errorCode); }
            public void onUserLoggedIn(String userId) { }
            public void onLoginFailed(String userId) { }
        };
        // Each error goes to the holder. The 20129 KwaiException and the IOException come through
        // onFailure as the objects themselves, while the 500 KwaiException comes through
        // onErrorCode as the number, giving [tooManyTries, offline, 500].
        ThirdPartyLoginErrorHandler handler = new ThirdPartyLoginErrorHandler(null, new HashMap<>(), holder);
        KwaiException tooManyTries = new KwaiException(new response.ApiResponse<>(null, 20129, "too many tries"));
        java.io.IOException offline = new java.io.IOException("offline");

        handler.accept(tooManyTries);
        handler.accept(offline);
        handler.accept(new KwaiException(new response.ApiResponse<>(null, 500, "busy")));

        assertEquals(java.util.Arrays.asList(tooManyTries, offline, 500), outcomes);
    }

    @Test
    public void wrongPasswordIsReportedAndNobodyLogsIn() throws Exception {
        Object outcome = run(new PasswordLoginTask().login(null, form("nope")));

        // The error is a KwaiException carrying the server's WRONG_PASSWORD code, the latest toast
        // shows the text checked here, and no user is logged in.
        assertEquals(SignInServer.WRONG_PASSWORD, ((KwaiException) outcome).getErrorCode());
        assertEquals("wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(QCurrentUser.ME.isLogined());
    }

    @Test
    public void historyLoginIsOfferedOnlyWithAnUnexpiredTokenFromALogin() throws Exception {
        // With no login made in this test, history login is refused at first; a successful
        // password login makes it available.
        assertFalse(login2.HistoryLoginChecker.canUseHistoryLogin(0));
        run(new PasswordLoginTask().login(null, form("pw123456")));
        assertTrue(login2.HistoryLoginChecker.canUseHistoryLogin(0));
        // Stores the same user and token again with a time 1 ms in the past, and the check now
        // fails, so that time alone decides the result.
        device.DeviceInfo.setQuickLogin("1001", device.DeviceInfo.getToken(), System.currentTimeMillis() - 1);
        assertFalse(login2.HistoryLoginChecker.canUseHistoryLogin(0));
    }

    @Test
    public void quickLoginUsesTheTokenLeftByTheLastLogin() throws Exception {
        run(new PasswordLoginTask().login(null, form("pw123456")));
        // Clears the user's id and both tokens, so the quick login cannot reuse the current
        // session.
        QCurrentUser.ME.startEdit().setId(null).setPassToken(null).setApiServiceToken(null).commitChanges();

        // With an empty form, the quick login still comes back as user 1001, going through the
        // server's quickLogin path.
        Object outcome = run(new QuickLoginTask().login(null, new HashMap<>()));

        assertEquals("1001", ((LoginResponse) outcome).mUserId);
        assertEquals("1001", QCurrentUser.ME.getId());
        assertTrue(server.requests().contains("/rest/n/user/login/quickLogin"));
    }
}
