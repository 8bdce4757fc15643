/*
 * Checks two ways of building player input. PhotoSourceAsync turns a photo's CDN addresses into
 * CdnSource params, and PlayerSourceUtils fills build data for a local file. Test photos are built
 * from a VideoFeed whose VideoMeta carries the address array.
 */
package app.playback.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playerparams.ServiceHolder;
import playersource.CdnSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerSourceUtilsTest {

    /**
     * Puts the given addresses in a VideoMeta and sets it on a new feed. With no arguments the
     * array is empty.
     */
    private static QPhoto photo(CDNUrl... urls) {
        VideoFeed feed = new VideoFeed();
        VideoMeta meta = new VideoMeta();
        meta.mVideoUrls = urls;
        feed.set(meta);
        return new QPhoto(feed);
    }

    @Test
    public void cdnSourceHoldsEveryVideoAddressAndTheDefaultOne() {
        QPhoto photo = photo(new CDNUrl("a", "https://a/v.mp4"), new CDNUrl("b", "https://b/v.mp4"));
        // request() returns a reactive stream, and blockingFirst waits for its first emission,
        // which the test casts to CdnSource.Params.
        CdnSource.Params params = (CdnSource.Params) new PhotoSourceAsync(new ServiceHolder(photo)).request().blockingFirst();
        assertEquals(2, params.urls.length);
        assertEquals("https://b/v.mp4", params.urls[1].mUrl);
        assertEquals("https://a/v.mp4", params.defaultUrl);

        // a photo without video addresses still gives params, with an empty list
        CdnSource.Params none = (CdnSource.Params) new PhotoSourceAsync(new ServiceHolder(new QPhoto(new VideoFeed()))).request().blockingFirst();
        assertEquals(0, none.urls.length);
        assertEquals(null, none.defaultUrl);
    }

    @Test
    public void localFilePlaysFromItsPathWithCacheSeek() {
        WayneBuildData data = new WayneBuildData("test");
        // The method writes into the build data passed in, and the file's path becomes normalUrl
        // unchanged.
        PlayerSourceUtils.configureLocalPlayback(new File("/x.mp4"), data);
        assertEquals("/x.mp4", data.normalUrl);
        assertEquals("LocalVideo", data.bizType);
        assertTrue(data.enableCacheSeek);
        // the hardware-decoding switch is off by default
        assertNotEquals(1, data.mediaCodecPolicy);
    }
}
