package share.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.share3.ShareConfiguration;
import com.kwai.framework.model.router.RouteType;

@RunWith(RobolectricTestRunner.class)
public class DownloadPermissionTaskTest {

    public static class PanelActivity extends GifshowActivity {
    }

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(exchange.getRequestURI().getPath() + "?" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] bytes = "{\"result\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        // The download API client is one per process: drop one an earlier test built on its own server.
        testing.IocTable.forget(-258426948);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
    }

    @Test
    public void aPhotoThatDisallowsDownloadIsQueriedAndTheConfigurationPassesThrough() throws Exception {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        CommonMeta common = new CommonMeta();
        common.mId = "p1";
        ImageFeed feed = new ImageFeed();
        feed.set(common);
        feed.set(new PhotoMeta());
        ShareConfiguration conf = new ShareConfiguration(false, false, null, activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, "unknown", null,
                null, null, null, null, null, null, null, null);

        new DownloadPermissionTask(new QPhoto(feed), conf).buildObservable().test().assertValue(conf);
        for (int i = 0; i < 500 && requests.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/n/photo/download/info?photoId=p1&"));
    }
}
