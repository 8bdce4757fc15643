/*
 * Drives PhotoDownloadDialogs.downloadFeed against a local JSON server that acts as the API host.
 * An atlas of several pictures makes it POST to the download info endpoint and then show the
 * picture option dialog under the tag download_pic, with the server's response in the dialog's
 * arguments. A single picture is queued with DownloadManager at once, with no request and no
 * dialog. setUp runs before each test, so every test gets a fresh server and a fresh API client.
 */
package app.share.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;
import com.velbeno.gifshow.photo.download.widget.DownloadPicOptDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoDownloadDialogsTest {

    /**
     * Empty subclass so Robolectric can build a real GifshowActivity whose fragment manager can
     * hold the dialog.
     */
    public static class FeedActivity extends GifshowActivity {
    }

    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Every REST call is answered with result 1 and notNeedWaterMark true; the first test
        // reads that flag back out of the dialog's arguments.
        server = new JsonServer().answerRest("{\"result\":1,\"notNeedWaterMark\":true}").asApiHost();
        // The download API client is one per process: drop one an earlier test built on its own server.
        testing.IocTable.forget(-258426948);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds a feed with the given id and image meta and with mAllowPhotoDownload set to true; all
     * other common and photo meta fields keep their defaults.
     */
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

    /**
     * Builds an atlas of the given type with one CDN host and the paths /pic0.jpg, /pic1.jpg and
     * so on, each paired with an empty cover size. For pictures = 3 that is three paths and three
     * sizes, so both arrays always have the same length.
     */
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
        // The dialog appears only after the server has answered, so the test polls until the
        // fragment is found.
        JsonServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("download_pic") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("download_pic");

        assertEquals(1, server.requests.size());
        // The first argument prints the recorded request if the check fails; the request must
        // start with the POST path and must contain the text " photoId=p3&".
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/photo/download/info?")
                && server.requests.get(0).contains(" photoId=p3&"));
        assertTrue(dialog instanceof DownloadPicOptDialog);
        // The whole-atlas path passes index -1 and the source string that was given to
        // downloadFeed.
        assertEquals(-1, dialog.requireArguments().getInt("DOWNLOAD_PIC_INDEX"));
        assertEquals("share", dialog.requireArguments().getString("DOWNLOAD_SOURCE"));
        // The response is stored as a Parceler parcel, so it is unwrapped before its flag is read.
        DownloadPhotoInfoResponse info = Parcels.unwrap(dialog.requireArguments().getParcelable("DOWNLOAD_PHOTO_INFO_RESPONSE"));
        assertTrue(info.mNotNeedWaterMark);
    }

    @Test
    public void aSinglePictureIsDownloadedAtOnce() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        ImageMeta meta = new ImageMeta();
        meta.mSinglePicture = atlas(0, 1);
        // sKeySet is static and shared across tests, so it is cleared before the check that this
        // picture was queued.
        DownloadManager.sKeySet.clear();

        PhotoDownloadDialogs.downloadFeed(activity, imageFeed("p1", meta), "share", null);
        // Runs the posted main-thread work so the download is queued before the asserts.
        ShadowLooper.idleMainLooper();

        assertTrue(DownloadManager.sKeySet.contains("https://cdn.test/pic0.jpg"));
        assertTrue(server.requests.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("download_pic"));
    }
}
