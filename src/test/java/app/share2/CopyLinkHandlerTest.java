/*
 * Checks that CopyLinkHandler copies the share data's message to the clipboard when there is one,
 * and the share URL otherwise. It also checks that the handler reports itself available while
 * KrnShareBridge's CopyLinkChannel does not. One handler, configuration and extras object are
 * reused for both copies; only mShareMessage changes between them.
 */
package app.share2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.kwai.framework.krn.bridges.share.KrnShareBridge;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.share3.ShareBuilder;
import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import model.PageMetrics;

@RunWith(RobolectricTestRunner.class)
public class CopyLinkHandlerTest {

    /**
     * Idles the main looper through ten seconds of simulated time after each test, so delayed work
     * such as toasts runs out before the next test.
     */
    @After
    public void letTheToastsEnd() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /**
     * Reads the first item of the primary clip; it throws if nothing was copied.
     */
    private static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiesTheMessageElseTheLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareConfiguration conf = new ShareBuilder<>(activity, "PHOTO", "s1", null).build();
        PageMetrics.ShareData data = new PageMetrics.ShareData();
        data.mShareMessage = "m";
        data.mShareUrl = "https://a.example/s";
        CopyLinkHandler<ShareConfiguration> handler = new CopyLinkHandler<>();
        ShareExtras extras = new ShareExtras("panel://copyLink");

        // create builds the operation and subscribe runs it; idling lets posted work finish before
        // the clipboard is read.
        handler.create(data, conf, null, null, extras).buildObservable().subscribe();
        ShadowLooper.idleMainLooper();
        assertEquals("m", clipboardText());

        // With the message set to null, the handler falls back to the URL.
        data.mShareMessage = null;
        handler.create(data, conf, null, null, extras).buildObservable().subscribe();
        ShadowLooper.idleMainLooper();
        assertEquals("https://a.example/s", clipboardText());
    }

    @Test
    public void theBridgeChannelIsNotOfferedByThePanel() {
        assertTrue(new CopyLinkHandler<>().available());
        // The bridge's own CopyLinkChannel reports false.
        assertFalse(new KrnShareBridge.CopyLinkChannel<>().available());
    }
}
