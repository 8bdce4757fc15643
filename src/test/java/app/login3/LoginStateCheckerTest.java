/*
 * Runs LoginStateChecker.INSTANCE twice against a JsonServer that always answers with new pass and
 * service tokens. The first run has no user. The second comes after a user with old tokens has
 * been committed to QCurrentUser.ME. The logged-out run must send nothing, and the logged-in run
 * must send exactly one request, which replaces the pass token.
 */
package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.model.user.QCurrentUser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.IocTable;
import testing.LoginClients;
import testing.JsonServer;

/** The silent token refresh that runs at start: a logged-in user's tokens are renewed, nobody else's are asked for. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateCheckerTest {
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        server = new JsonServer().answerRest("{\"result\":1,\"userId\":\"1001\",\"bUserId\":\"2001\",\"passToken\":\"newPass\","
                + "\"kuaishou.syvora.llmerchant_st\":\"newSt\",\"syvora.merchant.api_st\":\"newSt\"}").asApiHost();
        LoginClients.forget();
        IocTable.install();
    }

    @After
    public void tearDown() {
        server.close();
        LoginClients.forget();
    }

    @Test
    public void loggedInUserGetsFreshTokensAndLoggedOutUserIsLeftAlone() throws Exception {
        LoginStateChecker.INSTANCE.run();
        // There is no reply to wait for when nothing should happen, so the test allows 200 ms and
        // drains the main looper before checking that no request came.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(server.requests.isEmpty());

        // Changes go through startEdit and take effect only on commitChanges, after which
        // isLogined holds.
        QCurrentUser user = QCurrentUser.ME.startEdit();
        user.setId("1001").setBid("2001").setPassToken("oldPass").setApiServiceToken("oldSt");
        user.commitChanges();
        assertTrue(QCurrentUser.ME.isLogined());

        LoginStateChecker.INSTANCE.run();
        // Waits for the saved token rather than for the request, because the token changes only
        // after the reply has been handled.
        JsonServer.await(() -> "newPass".equals(QCurrentUser.ME.getPassToken()));
        // Only one refresh request is sent for the one run.
        assertEquals(1, server.requests.size());
        assertEquals("newPass", QCurrentUser.ME.getPassToken());
    }
}
