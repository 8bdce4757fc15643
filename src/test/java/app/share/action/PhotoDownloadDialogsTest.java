package app.share.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.router.RouteType;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;
import com.velbeno.gifshow.photo.download.widget.DownloadPicOptDialog;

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
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhotoDownloadDialogsTest {

    public static class FeedActivity extends GifshowActivity {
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
            byte[] bytes = "{\"result\":1,\"notNeedWaterMark\":true}".getBytes(StandardCharsets.UTF_8);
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

    private static ImageFeed imageFeed(String id, ImageMeta imageMeta) {
        CommonMeta common = new CommonMeta();
        common.mId = id;
        PhotoMeta photoMeta = new PhotoMeta();
        photoMeta.mAllowPhotoDownload = true;
        ImageFeed feed = new ImageFeed();
        feed.set(common);
        feed.set(photoMeta);
        feed.set(imageMeta);
        return feed;
    }

    private static ImageMeta.Atlas atlas(int type, int pictures) {
        ImageMeta.Atlas atlas = new ImageMeta.Atlas();
        atlas.mType = type;
        atlas.mCdnList = new CDNUrl[]{new CDNUrl("cdn.test", null)};
        atlas.mList = new String[pictures];
        atlas.mSize = new ImageMeta.AtlasCoverSize[pictures];
        for (int i = 0; i < pictures; i++) {
            atlas.mList[i] = "/pic" + i + ".jpg";
            atlas.mSize[i] = new ImageMeta.AtlasCoverSize();
        }
        return atlas;
    }

    @Test
    public void threeAtlasCoversFetchTheInfoAndShowThePictureDialog() throws Exception {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        ImageMeta meta = new ImageMeta();
        meta.mAtlas = atlas(ImageMeta.ATLAS_TYPE_ATLAS, 3);

        PhotoDownloadDialogs.downloadFeed(activity, imageFeed("p3", meta), "share", null);
        Fragment dialog = null;
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            dialog = activity.getSupportFragmentManager().findFragmentByTag("download_pic");
        }

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/n/photo/download/info?photoId=p3&"));
        assertTrue(dialog instanceof DownloadPicOptDialog);
        assertEquals(-1, dialog.requireArguments().getInt("DOWNLOAD_PIC_INDEX"));
        assertEquals("share", dialog.requireArguments().getString("DOWNLOAD_SOURCE"));
        DownloadPhotoInfoResponse info = Parcels.unwrap(dialog.requireArguments().getParcelable("DOWNLOAD_PHOTO_INFO_RESPONSE"));
        assertTrue(info.mNotNeedWaterMark);
    }

    @Test
    public void aSinglePictureIsDownloadedAtOnce() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        ImageMeta meta = new ImageMeta();
        meta.mSinglePicture = atlas(0, 1);
        DownloadManager.sKeySet.clear();

        PhotoDownloadDialogs.downloadFeed(activity, imageFeed("p1", meta), "share", null);
        ShadowLooper.idleMainLooper();

        assertTrue(DownloadManager.sKeySet.contains("https://cdn.test/pic0.jpg"));
        assertTrue(requests.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("download_pic"));
    }
}
