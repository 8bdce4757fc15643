/*
 * Checks the album launcher in two ways under Robolectric. First, the intent it builds must name
 * AlbumGifshowActivity and carry the media-selector page URL in the album_page_url extra. Second,
 * two launchAlbum calls 200 ms apart through the same singleton must reach the starter only once.
 */
package album.wrapper.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import albumkit.AnalyticsHub;

import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import java.util.ArrayList;
import java.util.List;

import nsr.config.NsrConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album screen's intent, and launches at most once a second. */
@RunWith(RobolectricTestRunner.class)
public class AlbumLauncherTest {

    @Test
    public void intentOpensTheMediaSelectorPageAndRepeatedLaunchesAreDropped() throws Exception {
        Intent intent = AlbumLauncher.getInstance().createIntent(RuntimeEnvironment.getApplication(), new NsrConfig.Builder().build());
        assertEquals(AlbumGifshowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ks://mediaselector", intent.getStringExtra("album_page_url"));

        List<Intent> launched = new ArrayList<>();
        AlbumLauncher launcher = AlbumLauncher.getInstance();
        AnalyticsHub hub = new AnalyticsHub.Builder().build();
        // The starter lambda records each intent it is handed instead of starting anything, so the
        // size of launched counts the launches that got through.
        launcher.launchAlbum((i, requestCode, callback) -> launched.add(i), hub, 7, null, null);
        // At 200 ms apart the second call falls inside the once-a-second limit, so launched should
        // still hold a single intent.
        Thread.sleep(200);
        launcher.launchAlbum((i, requestCode, callback) -> launched.add(i), hub, 7, null, null);

        assertEquals(1, launched.size());
        assertEquals(AlbumGifshowActivity.class.getName(), launched.get(0).getComponent().getClassName());
    }
}
