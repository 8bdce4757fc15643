/*
 * Checks how QqShareServiceFactory picks a service. For DOWNLOAD in APP mode it returns a
 * permission check when the photo disallows downloads and a popup task when the photo allows them.
 * With any other mode it defers to the wrapped factory. For TOKEN it returns a share that copies
 * the share message to the clipboard. The wrapped factory here always returns one fixed popup
 * task, so the pass-through can be checked by identity.
 */
package share.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.ShareServiceFactory;
import model.PageMetrics;
import share.platform.QqShare;

@RunWith(RobolectricTestRunner.class)
public class QqShareServiceFactoryTest {

    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void downloadGoesToThePermissionCheckOrThePopupAndAnAppTokenIsCopied() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        // Only the activity and "unknown" are set. The remaining arguments are null.
        ShareConfiguration conf = new ShareConfiguration(false, false, null, activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, "unknown", null,
                null, null, null, null, null, null, null, null);
        ShareService wrapped = new QqDownloadPopupTask(new QPhoto(new ImageFeed()), true, conf);
        ShareServiceFactory<ShareConfiguration> qq = new ShareServiceFactory<ShareConfiguration>() {
            @Override
            public ShareService create(PageMetrics.ShareData data, ShareConfiguration c, String method, String mode,
                    ShareExtras extras) {
                return wrapped;
            }

            @Override
            public boolean available() {
                return true;
            }
        };
        CommonMeta common = new CommonMeta();
        common.mId = "p1";
        PhotoMeta meta = new PhotoMeta();
        ImageFeed feed = new ImageFeed();
        feed.set(common);
        feed.set(meta);
        QqShareServiceFactory<ShareConfiguration> factory = new QqShareServiceFactory<>(new QPhoto(feed), true, qq);
        PageMetrics.ShareData data = new PageMetrics.ShareData();
        data.mShareMessage = "token#2";
        ShareExtras extras = new ShareExtras("");

        // mAllowPhotoDownload is still false at this point, so the permission check is chosen.
        assertTrue(factory.createService(data, conf, "DOWNLOAD", "APP", extras) instanceof DownloadPermissionTask);
        meta.mAllowPhotoDownload = true;
        assertTrue(factory.createService(data, conf, "DOWNLOAD", "APP", extras) instanceof QqDownloadPopupTask);
        // With an empty mode the call goes straight to the wrapped factory and returns that
        // factory's own instance.
        assertSame(wrapped, factory.createService(data, conf, "DOWNLOAD", "", extras));

        ShareService token = factory.createService(data, conf, "TOKEN", "APP", extras);
        assertTrue(token instanceof QqShare);
        // Running the token share emits the configuration and puts the share message, token#2, on
        // the clipboard.
        token.buildObservable().test().assertValue(conf);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("token#2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
