/*
 * Starts a local JsonServer that answers the profile-feed path and acts as the API host. It
 * installs the IOC table and forgets the cached singleton, so the locator builds a fresh
 * ProfileFeedApi bound to that server. After the reply arrives, the recorded request must carry
 * user_id=42. A NetworkTrace log line must show the POST to that URL with status 200. The
 * singleton is forgotten again in finally, so later tests don't reuse a client aimed at a closed
 * server.
 */
package app.profile;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import response.ApiResponse;
import service.ServiceLocator;
import testing.IocTable;
import testing.JsonServer;

/** ProfileFeedApi as the IOC table gives it (ProfileFeedFactory, singleton -1194651878). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedApiTest {

    @Test
    public void itsClientTracesEachRequest() throws Exception {
        try (JsonServer server = new JsonServer().answer("/rest/n/feed/profile2", "{\"result\":1}").asApiHost()) {
            IocTable.install();
            // Drops any instance an earlier test built, which would point at another host.
            IocTable.forget(-1194651878);
            AtomicReference<ApiResponse<?>> reply = new AtomicReference<>();
            ServiceLocator.get(ProfileFeedApi.class).getProfileFeed("42", "zh", 30, "public", null, null, null, null)
                    .subscribe(reply::set);
            assertTrue(JsonServer.await(() -> reply.get() != null));
            // The raw text of the first recorded request must include the user id passed above.
            assertTrue(server.requests.get(0).contains("user_id=42"));
            assertTrue(ShadowLog.getLogsForTag("NetworkTrace").stream()
                    .anyMatch(log -> log.msg.startsWith("POST " + server.url() + "/rest/n/feed/profile2") && log.msg.contains(" -> 200 ")));
        } finally {
            // Runs even when an assertion fails, so the cached client never outlives this server.
            IocTable.forget(-1194651878);
        }
    }
}
