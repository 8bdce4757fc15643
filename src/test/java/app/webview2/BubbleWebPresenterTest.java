/*
 * Shows a web bubble in a host activity and follows it through its life. The WebView loads the
 * URL, the listener records "show" then "appear", and a log line is written under the bubble's
 * tag. Pausing the activity pauses the WebView and tells the page through JavaScript, and
 * releasing the bubble destroys the WebView. The main looper is idled after each step because the
 * bubble posts its work there.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import bubble2.BubbleBuilder;
import bubble2.MkBubbleFactory;
import mkbubble.MkBubbleParams;
import testing.Bubbles;
import testing.Views;
import ud3.BubbleWebViewApi;

@RunWith(RobolectricTestRunner.class)
public class BubbleWebPresenterTest {

    /**
     * A GifshowActivity subclass that Robolectric can build, giving the bubble a host of that
     * type.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void webBubbleFollowsPauseRelaysCallbacksAndDestroysItsViewOnDismiss() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        final List<String> events = new ArrayList<>();
        MkBubbleParams params = new MkBubbleParams();
        params.title = "Guide";
        params.url = "https://example.com/bubble";
        // The bubble reaches its activity only through this weak reference.
        params.activityRef = new WeakReference<>(activity);
        // The recording listener appends each callback name to events, which the later string
        // check reads.
        params.listener = Bubbles.recording(events);
        BubbleBuilder bubble = new MkBubbleFactory().create(params);
        assertTrue(bubble.show());
        ShadowLooper.idleMainLooper();

        // The bubble's WebView is found by searching the activity's decor view tree for that type.
        BubbleWebViewApi webView = Views.find(activity.getWindow().getDecorView(), BubbleWebViewApi.class);
        assertNotNull(webView);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("https://example.com/bubble", shadow.getLastLoadedUrl());
        assertEquals("[show, appear]", events.toString());
        boolean logged = false;
        // Any message under the tag that starts with "appear title=Guide" is enough; other log
        // lines are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KPopBubble")) {
            logged |= item.msg.startsWith("appear title=Guide");
        }
        assertTrue(logged);

        controller.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(shadow.wasOnPauseCalled());
        // Besides the WebView's own onPause, the pause is passed to the page as a script
        // containing "native_pause".
        assertTrue(shadow.getLastEvaluatedJavascript().contains("native_pause"));

        bubble.release();
        ShadowLooper.idleMainLooper();
        assertTrue(shadow.wasDestroyCalled());
    }
}
