/*
 * Checks that DownloadPermissionTask, for a photo that does not allow downloads, posts one query
 * to the download-info endpoint with the photo id. The task then emits the configuration it was
 * given, unchanged. A local JSON server acts as the API host and records each request line.
 */
package share.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share3.ShareConfiguration;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadPermissionTaskTest {

    /**
     * An empty subclass of GifshowActivity, so that Robolectric can build a real host activity.
     */
    public static class PanelActivity extends GifshowActivity {
    }

    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Every REST call is answered with result 1, and the server is installed as the API host.
        server = new JsonServer().answerRest("{\"result\":1}").asApiHost();
        // The download API client is one per process: drop one an earlier test built on its own server.
        testing.IocTable.forget(-258426948);
    }

    @After
    public void tearDown() {
        // Closes the server after each test.
        server.close();
    }

    @Test
    public void aPhotoThatDisallowsDownloadIsQueriedAndTheConfigurationPassesThrough() throws Exception {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        CommonMeta common = new CommonMeta();
        common.mId = "p1";
        ImageFeed feed = new ImageFeed();
        feed.set(common);
        feed.set(new PhotoMeta());
        // Only the activity and the string "unknown" are set. All other configuration arguments
        // are null.
        ShareConfiguration conf = new ShareConfiguration(false, false, null, activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, "unknown", null,
                null, null, null, null, null, null, null, null);

        // The task must emit a value equal to the configuration it was given.
        new DownloadPermissionTask(new QPhoto(feed), conf).buildObservable().test().assertValue(conf);
        // The query is sent asynchronously, so the test polls until the server has recorded a
        // request.
        JsonServer.await(() -> !server.requests.isEmpty());

        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/photo/download/info?")
                && server.requests.get(0).contains(" photoId=p1&"));
    }
}
