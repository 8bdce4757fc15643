/*
 * Checks that SessionTokenProvider and AppInfoProvider read the current user's id and tokens from
 * QCurrentUser, which the test sets and commits first. Each token comes back as a pair of
 * parameter name and value.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.model.user.QCurrentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTokenProviderTest {

    @Test
    public void theShareHubGetsTheLoggedInUsersTokensAndIdentity() {
        // Committed before any provider is built, so the reads below see id 42 and token t-42.
        QCurrentUser.me().setId("42").setToken("t-42").setApiServiceToken(null).commitChanges();

        SessionTokenProvider tokens = new SessionTokenProvider();
        assertEquals("token", tokens.getToken2().getFirst());
        assertEquals("t-42", tokens.getToken2().getSecond());
        // A missing token is sent as "".
        assertEquals("kuaishou.api_st", tokens.getApiServiceToken().getFirst());
        assertEquals("", tokens.getApiServiceToken().getSecond());

        AppInfoProvider app = new AppInfoProvider();
        assertEquals("42", app.getUserId());
        // No session id is set anywhere in the test, and it reads back as an empty string.
        assertEquals("", app.getSessionId());
    }
}
