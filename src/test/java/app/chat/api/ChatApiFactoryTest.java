/*
 * Builds ChatApi through ChatApiFactory against a local JSON server acting as the API host. It
 * checks that fetchFriends with a last-modified time of 0 sends exactly one POST to the message
 * fols endpoint, carrying lastModified=0, and that the reply parses as a success.
 */
package app.chat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.user.base.friend.user.bean.FriendsResponse;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import testing.JsonServer;

/** The chat API as the IOC table builds it (ChatApiFactory, singleton 722478981). */
@RunWith(RobolectricTestRunner.class)
public class ChatApiFactoryTest {

    @Test
    public void fetchFriendsPostsTheLastModifiedTimeToMessageFols() throws Exception {
        try (JsonServer server = new JsonServer().answerRest("{\"result\":1}").asApiHost()) {
            ChatApi api = (ChatApi) new ChatApiFactory().newInstance();
            AtomicReference<ApiResponse<FriendsResponse>> reply = new AtomicReference<>();
            // The reply arrives asynchronously, so it is held in an AtomicReference and polled by
            // JsonServer.await until set.
            api.fetchFriends(0L, null).subscribe(reply::set);
            assertTrue(JsonServer.await(() -> reply.get() != null));
            assertTrue(reply.get().isSuccess());
            assertEquals(1, server.requests.size());
            assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/message/fols?"));
            assertTrue(server.requests.get(0), server.requests.get(0).contains("lastModified=0"));
        }
    }
}
