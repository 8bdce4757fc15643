/*
 * Calls the red-dot fetch through the service locator against a local JSON server that acts as the
 * API host. It checks that the fetch succeeds and hits the red-dot path with the origin channel in
 * the query. The API's singleton is forgotten before and after, so this call builds an instance
 * bound to the local host and none is left for later tests.
 */
package app.reddot;

import static org.junit.Assert.assertTrue;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import service.ServiceLocator;
import testing.IocTable;
import testing.JsonServer;

/** RedDotApi as the IOC table gives it (RedDotApiFactory, singleton 1231089731). */
@RunWith(RobolectricTestRunner.class)
public class RedDotApiTest {

    @Test
    public void fetchAsksTheFetchPathWithTheOriginChannel() throws Exception {
        try (JsonServer server = new JsonServer().answer("/rest/n/reddot", "{\"result\":1,\"data\":{}}").asApiHost()) {
            IocTable.install();
            // Dropping any cached instance makes the lookup below build a new one.
            IocTable.forget(1231089731);
            AtomicReference<ApiResponse<?>> reply = new AtomicReference<>();
            ServiceLocator.get(RedDotApi.class).fetchRedDot("push", RequestTiming.DEFAULT).subscribe(reply::set);
            // The reply comes back asynchronously, so the test polls until the subscriber has
            // stored it.
            assertTrue(JsonServer.await(() -> reply.get() != null));
            assertTrue(reply.get().isSuccess());
            // The recorded request line doubles as the failure message, so a mismatch shows what
            // was really sent.
            assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /rest/n/reddot?originChannel=push"));
        } finally {
            IocTable.forget(1231089731);
        }
    }
}
