/*
 * Feeds page start and finish through the web view's own WebViewClient and moves Robolectric's
 * system clock to find where LoadTimeoutPredicate.test turns true. It also checks the session's
 * ready flag before and after the page finishes.
 */
package app.yoda.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** A page load is slow once it has run longer than the record latency; a finished load marks the session ready. */
@RunWith(RobolectricTestRunner.class)
public class LoadTimeoutPredicateTest {

    @Test
    public void loadTurnsSlowAfterFiveSecondsAndFinishingMakesTheSessionReady() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView view = new YodaBaseWebView(activity);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The predicate gets the view's load event logger plus the view itself, both weakly and
        // directly.
        LoadTimeoutPredicate slow = new LoadTimeoutPredicate(view.getLoadEventLogger(), new WeakReference<>(view), view);
        // Before any page has started, the predicate reports false.
        assertFalse(slow.test(0L));

        client.onPageStarted(view, "https://shop.example/", null);
        assertFalse(view.session.isReady());
        // At exactly 5000 ms after the start the load is not yet slow; one more millisecond makes
        // it slow, so the limit is strictly greater than 5000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        assertFalse(slow.test(5L));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(slow.test(6L));

        client.onPageFinished(view, "https://shop.example/");
        assertTrue(view.session.isReady());
        // Destroying the view keeps it from outliving the test.
        view.destroy();
    }
}
