/*
 * Uploads a small image part through the picture search API against a local server. It then checks
 * the parsed reply and the multipart request that was sent. The API's cached singleton is
 * forgotten before and after the call, so the call goes to the local server and later lookups
 * build a new instance.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.scan.model.ImageBoxesInfo;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import response.ApiResponse;
import testing.IocTable;
import testing.JsonServer;

/** Picture search through SearchApiHolder, with SearchApiFactory under its IOC id 618677128. */
@RunWith(RobolectricTestRunner.class)
public class SearchApiHolderTest {

    @Test
    public void uploadPicSearchSendsTheImageAndReadsItsBoxes() throws Exception {
        // The reply holds image id "1" and one box, marked as the main box, from left 3 to right 8
        // and from top 2 to bottom 6.
        try (JsonServer server = new JsonServer().answerRest("{\"result\":1,\"imageId\":\"1\",\"imageBoxes\":"
                + "[{\"left\":3,\"right\":8,\"top\":2,\"bottom\":6,\"isMainBox\":true}]}").asApiHost()) {
            IocTable.install();
            IocTable.forget(618677128);
            // The image goes as form field "file" named 1.jpg with the JPEG media type.
            MultipartBody.Part image = MultipartBody.Part.createFormData("file", "1.jpg",
                    RequestBody.create(MediaType.get("image/jpeg"), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}));
            AtomicReference<ApiResponse<ImageBoxesInfo>> reply = new AtomicReference<>();
            SearchApiHolder.getApi().uploadPicSearch(image, "1", 640, 480, "u1", "q1", "{}").subscribe(reply::set);
            // The reply arrives asynchronously, so the test polls until the subscriber has stored
            // it.
            assertTrue(JsonServer.await(() -> reply.get() != null));
            assertTrue(reply.get().isSuccess());
            assertEquals("1", reply.get().body().mImageId);
            // 5 matches the midpoint of left 3 and right 8 under integer division: (3 + 8) / 2 =
            // 5.
            assertEquals(5, reply.get().body().mImageBoxes.get(0).centerX());
            assertTrue(reply.get().body().mImageBoxes.get(0).mIsMainBox);
            // Exactly one request means the upload was not retried or split.
            assertEquals(1, server.requests.size());
            assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/search/pic/upload?"));
            // The query id is expected as its own named part of the multipart body.
            assertTrue(server.requests.get(0), server.requests.get(0).contains("name=\"queryId\""));
        } finally {
            IocTable.forget(618677128);
        }
    }
}
