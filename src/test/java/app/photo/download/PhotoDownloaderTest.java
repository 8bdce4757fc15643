/*
 * Tests PhotoDownloader in two parts. One part checks where photo and video files are placed under
 * the public DCIM folder. The other checks fetchDownloadInfo: a denied reply shows the server's
 * message as a toast and never calls back, and an allowed reply passes the response itself to the
 * callback.
 */
package app.photo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.Photos.photo;

import android.os.Environment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.toast.KsToast;
import response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class PhotoDownloaderTest {

    /**
     * Feeds one reply through fetchDownloadInfo for photo abc, then polls up to 50 times at 20 ms
     * each, about one second in total, and stops early once the callback has run or a toast is
     * current.
     */
    private static List<DownloadPhotoInfoResponse> fetch(DownloadPhotoInfoResponse reply) throws Exception {
        List<DownloadPhotoInfoResponse> loaded = new ArrayList<>();
        PhotoDownloader.fetchDownloadInfo(Observable.just(new ApiResponse<>(reply, 1, null)), loaded::add, photo("abc"));
        for (int i = 0; i < 50 && loaded.isEmpty() && KsToast.getCurrent() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return loaded;
    }

    /** The shown toast is process-wide: an earlier test's toast may still be current. */
    @Before
    public void forgetTheLastToast() {
        KsToast.current = null;
    }

    @After
    public void letTheToastsEnd() {
        // Idles ten seconds of main-looper time so that any toast shown has ended before the next
        // test.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void photosAreSavedInTheCameraFolderWhenThereIsOneElseInDcim() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = PhotoDownloader.getPhotoFile(photo("abc"));
        assertEquals(dcim, file.getParentFile());
        // The name is the photo id, then thirteen digits, then .jpg, and with no Camera folder the
        // file sits directly in DCIM.
        assertTrue(file.getName(), file.getName().matches("abc\\d{13}\\.jpg"));
        File camera = new File(dcim, "Camera");
        // mkdirs returning true proves the Camera folder did not exist before, so the first lookup
        // really ran without one.
        assertTrue(camera.mkdirs());
        assertEquals(camera, PhotoDownloader.getPhotoFile(photo("abc")).getParentFile());
        // A slash in the photo id becomes an underscore in the video file name.
        assertEquals(new File(camera, "a_b.mp4"), PhotoDownloader.getVideoFile(photo("a/b")));
    }

    /**
     * A concrete subclass that lets Robolectric build an activity of this base type for the
     * download test.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void aRefusedDownloadShowsTheServersMessageAndAnAllowedOneReachesTheCallback() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        DownloadPhotoInfoResponse denied = new DownloadPhotoInfoResponse();
        denied.mPhotoDownloadDeny = true;
        denied.mErrorMsg = "作者不允许下载";
        assertTrue(fetch(denied).isEmpty());
        assertEquals("作者不允许下载", KsToast.getCurrent().builder.getText().toString());
        // Ten seconds of looper time lets the toast end, after which no toast is current.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(KsToast.getCurrent());

        DownloadPhotoInfoResponse allowed = new DownloadPhotoInfoResponse();
        List<DownloadPhotoInfoResponse> loaded = fetch(allowed);
        assertEquals(1, loaded.size());
        assertSame(allowed, loaded.get(0));
    }
}
