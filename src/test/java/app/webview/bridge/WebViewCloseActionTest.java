/*
 * Drives the page's JavaScript bridge the way a page script would. It opens the web view activity,
 * takes the bridge object registered on its WebView, and calls the bridge's webview methods. It
 * then checks the fragment's title buttons, the JavaScript the native side evaluates, and whether
 * the activity finishes. Bridge calls are asynchronous, so the main looper is idled after each one
 * before asserting.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.yoda.YodaWebViewFragment;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import yoda.YodaIntentProvider;

/** A page puts its right button, whose taps call its function, then closes itself. */
@RunWith(RobolectricTestRunner.class)
public class WebViewCloseActionTest {

    @Test
    public void pageSetsItsRightButtonThatCallsItsFunctionUntilThePageClosesItself() {
        YodaIntentProvider provider = new YodaIntentProvider();
        // The init module runs before the activity is built, so the container is set up when the
        // page opens.
        provider.createInitModule().execute();
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                provider.buildIntent(RuntimeEnvironment.getApplication(), "https://shop.example/form", null)).setup().get();
        YodaWebViewFragment fragment = activity.getWebViewFragment();
        YodaBaseWebView page = fragment.getWebView();
        // The bridge is taken from the WebView shadow by the name the WebView registers it under.
        YodaJavascriptBridge bridge = (YodaJavascriptBridge) shadowOf(page).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME);

        // Both calls target the "right" slot, so the second replaces the first and only "Done"
        // remains. Only the second call gives a buttonId, and that id is what the onClick function
        // later receives.
        bridge.callAsync("webview", "setPageButton", "{\"slot\":\"right\",\"text\":\"Save\",\"onClick\":\"onSave\"}", "cb1");
        bridge.callAsync("webview", "setPageButton", "{\"slot\":\"right\",\"buttonId\":\"done\",\"text\":\"Done\",\"onClick\":\"onDone\"}", "cb2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.titleButtons.size());
        assertEquals("Done", fragment.titleButtons.get(0).mText);
        // Menu item 1 is the right button. The evaluated script checks typeof first, so a page
        // without onDone gets no error.
        fragment.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("typeof onDone === 'function' && onDone({\"id\":\"done\"})", shadowOf(page).getLastEvaluatedJavascript());

        // "close" finishes the activity and answers callback id cb3 with result 1.
        bridge.callAsync("webview", "close", "{}", "cb3");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('cb3', {\"result\":1})",
                shadowOf(page).getLastEvaluatedJavascript());
        // After the close, tapping the button evaluates nothing new, so the last script is still
        // the close callback.
        fragment.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('cb3', {\"result\":1})",
                shadowOf(page).getLastEvaluatedJavascript());
    }
}
