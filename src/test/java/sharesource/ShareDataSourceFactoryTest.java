/*
 * Checks that the data source created from page share data emits the very configuration it was
 * given, with the share URL from the data written into it. The configuration is built by
 * ShareBuilder on a real Robolectric activity, and the observable is read with blockingFirst.
 */
package sharesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share3.ShareBuilder;
import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import model.PageMetrics;

@RunWith(RobolectricTestRunner.class)
public class ShareDataSourceFactoryTest {

    @Test
    public void theSourceHandsTheShareUrlOnInTheConfiguration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareConfiguration conf = new ShareBuilder<>(activity, "PHOTO", "s1", null).build();
        PageMetrics.ShareData data = new PageMetrics.ShareData();
        data.mShareUrl = "https://a.example/s";

        ShareConfiguration emitted = new ShareDataSourceFactory()
                .create(data, conf, null, null, new ShareExtras("panel://data")).buildObservable().blockingFirst();

        // Identity check: the source writes into the configuration it was passed and emits that
        // object, instead of building a new one.
        assertSame(conf, emitted);
        assertEquals("https://a.example/s", emitted.shareUrl);
    }
}
