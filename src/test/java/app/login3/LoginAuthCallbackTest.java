/*
 * Feeds an AuthResponse carrying a code into LoginAuthCallback and watches two things: what the
 * LoginResultCallback reports, and what a JsonServer acting as the API host receives. Each test
 * scripts one REST answer, fires onResponse, and then waits until an outcome is recorded. setUp
 * and tearDown both call LoginClients.forget, so clients built against one test's server are not
 * reused by the next.
 */
package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import authresponse.AuthResponse;
import callback.LoginResultCallback;
import com.kwai.framework.model.user.QCurrentUser;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;
import testing.LoginClients;
import testing.JsonServer;

/** Partner-app login: the auth code is exchanged at the sign-in server and the user saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginAuthCallbackTest {
    private JsonServer server;
    /**
     * Copy-on-write, because the callback may add to the list from a network thread while the test
     * thread polls isEmpty.
     */
    private final List<String> outcomes = new CopyOnWriteArrayList<>();

    /**
     * Each callback method records one string, so the test can check both which method ran and how
     * many times.
     */
    private final LoginResultCallback callback = new LoginResultCallback() {
        @Override
        public void onSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onFailure(String message, Boolean needToProcess) {
            // The needToProcess flag is kept in the text, so the tests can tell failures apart by
            // it.
            outcomes.add("failure " + needToProcess);
        }

        @Override
        public void onCancel() {
            outcomes.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        // asApiHost routes the app's API calls to this local server.
        server = new JsonServer().asApiHost();
        LoginClients.forget();
        IocTable.install();
    }

    @After
    public void tearDown() {
        server.close();
        LoginClients.forget();
    }

    @Test
    public void authCodeLogsTheUserIn() throws Exception {
        // result 1 means success. The answer also carries the tokens and the profile name that
        // should end up on QCurrentUser.
        server.answerRest("{\"result\":1,\"userId\":\"1001\",\"bUserId\":\"2001\",\"passToken\":\"pt\","
                + "\"kuaishou.syvora.llmerchant_st\":\"st\",\"snsProfile\":{\"name\":\"小店\",\"icon\":\"http://a/b.png\"}}");
        new LoginAuthCallback(callback).onResponse(new AuthResponse("abc"));
        // Waits only for the first outcome; the exact list check below then catches any extra or
        // wrong one.
        assertTrue(await(() -> !outcomes.isEmpty()));

        assertEquals(List.of("success"), outcomes);
        assertEquals(1, server.requests.size());
        // The request line is the failure message. The one request must be a POST to the
        // code-login path with the code in its query.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /pass/kuaishou/sns/login/code?"));
        assertTrue(server.requests.get(0), server.requests.get(0).contains("code=abc"));
        assertEquals("1001", QCurrentUser.ME.getId());
        assertEquals("小店", QCurrentUser.ME.getName());
    }

    @Test
    public void refusedCodeReportsFailure() throws Exception {
        // A result other than 1, with an error message, so the exchange is refused.
        server.answerRest("{\"result\":100110005,\"error_msg\":\"code expired\"}");
        new LoginAuthCallback(callback).onResponse(new AuthResponse("old"));
        assertTrue(await(() -> !outcomes.isEmpty()));

        // The failure is reported once, with needToProcess false, and nothing else is reported.
        assertEquals(List.of("failure false"), outcomes);
        // The id 1001 from the success answer must not be saved by a refused exchange.
        assertFalse("1001".equals(QCurrentUser.ME.getId()));
    }
}
