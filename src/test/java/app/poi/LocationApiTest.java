/*
 * Gets LocationApi from ServiceLocator after installing the test IOC table. It sends a POI search
 * to a local JSON server and checks both the parsed POI data and the form fields of the POST. The
 * singleton entry is forgotten before and after, so the service is built against this server and
 * not shared with other tests.
 */
package app.poi;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import service.ServiceLocator;
import testing.IocTable;
import testing.JsonServer;

/** LocationApi as the IOC table gives it (LocationApiFactory, singleton 683773812). */
@RunWith(RobolectricTestRunner.class)
public class LocationApiTest {

    @Test
    public void searchPostsTheFormWithTheSdkStatusAndGivesThePoiList() throws Exception {
        try (JsonServer server = new JsonServer().answer("/rest/op/vc/location/searchV4",
                "{\"result\":1,\"data\":{\"pois\":[{\"title\":\"cafe\"}]}}").asApiHost()) {
            IocTable.install();
            IocTable.forget(683773812);
            AtomicReference<ApiResponse<Object>> reply = new AtomicReference<>();
            // Of the arguments, "cafe" is sent as the keyword and the 2 as sdkStatus. The
            // subscriber stores the reply once it arrives.
            ServiceLocator.get(LocationApi.class).searchPois("poi", null, "cafe", 31.2, 121.5, null, null, null, 2,
                    null, null, null).subscribe(reply::set);
            // The reply arrives asynchronously, so the test waits until the subscriber has stored
            // it.
            assertTrue(JsonServer.await(() -> reply.get() != null));
            assertTrue(String.valueOf(reply.get().getData()).contains("cafe"));
            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /rest/op/vc/location/searchV4"));
            assertTrue(request, request.contains("keyword=cafe") && request.contains("sdkStatus=2"));
        } finally {
            // Runs even when an assertion fails, so the singleton built against this test's server
            // is dropped.
            IocTable.forget(683773812);
        }
    }
}
