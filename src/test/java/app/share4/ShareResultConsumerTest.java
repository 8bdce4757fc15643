/*
 * Robolectric tests for ShareResultConsumer.onShareFailure, which chooses the failure toast from
 * the configuration's share channel and the error. The channel comes from PageMetrics bound to a
 * ShareConfiguration that holds only the activity. For "IM" no toast is shown. For "LINK" a
 * ForwardToastException's message is shown, and the generic failure text is used when that message
 * is empty. The main looper is idled to show a posted toast and to let it end.
 */
package app.share4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.sharelib.exception.ForwardToastException;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.concurrent.TimeUnit;

import model.PageMetrics;
import model.Panel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.share3.ShareConfiguration;
import app.toast.KsToast;

@RunWith(RobolectricTestRunner.class)
public class ShareResultConsumerTest {

    public static class PanelActivity extends GifshowActivity {
    }

    /**
     * One built activity per test instance. Robolectric creates a new instance for each test.
     */
    private final GifshowActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();

    private ShareConfiguration conf(String shareChannel) {
        // Only the activity and the bound page metrics matter here. Every other slot is null or
        // false.
        ShareConfiguration conf = new ShareConfiguration(false, false, null, activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        PageMetrics metrics = new PageMetrics();
        metrics.mShareAnyData = new PageMetrics.ShareAnyData();
        metrics.mShareAnyData.mShareChannel = shareChannel;
        conf.bindPageMetrics(metrics);
        return conf;
    }

    private static String shownToast() {
        // Toasts are posted to the main thread, so the looper runs first. Null means no toast was
        // shown.
        ShadowLooper.idleMainLooper();
        KsToast current = KsToast.getCurrent();
        return current == null ? null : current.builder.getText().toString();
    }

    @After
    public void letTheToastsEnd() {
        // Toasts left showing would become the current toast in the next test.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void aFailedShareShowsTheErrorsOwnToastElseTheGenericOne() {
        ShareResultConsumer consumer = new ShareResultConsumer();
        Panel.OperationInfo element = new Panel.OperationInfo();

        consumer.onShareFailure(conf("IM"), element, new RuntimeException("x"));
        // A plain exception on the "IM" channel shows no toast.
        assertNull(shownToast());

        consumer.onShareFailure(conf("LINK"), element, new ForwardToastException("请先安装微信", new Exception()));
        assertEquals("请先安装微信", shownToast());
        // The first toast must time out first, or the next check would read it again instead of
        // the new one.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        consumer.onShareFailure(conf("LINK"), element, new ForwardToastException("", new Exception()));
        // With no message text in the exception, the generic failure text is shown.
        assertEquals("分享失败", shownToast());
    }
}
