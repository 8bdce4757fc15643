/*
 * Opens Yoda web view pages as real activities under Robolectric and drives their JavaScript
 * bridge the way page script would, through callAsync on the interface registered under
 * BRIDGE_NAME. Answers come back as JavaScript that the shadow web view records, so each test
 * idles the main looper and then inspects the last evaluated script or loaded URL. The tests cover
 * a global event passed to other pages, the remote per-function black list with its white list,
 * the static URL black list for loading, and the error answer for an unknown method.
 */
package com.kwai.yoda.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.security.SecurityCheckManager;
import app.webbridge.YodaFunctionRegistry;
import azeroth.Azeroth;
import config.JsonConfigReader;
import env.AppEnvironment;
import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class YodaJavascriptBridgeTest {

    private YodaIntentProvider provider;

    @Before
    public void setUp() {
        // The provider's init module runs before any intent is built or page opened.
        provider = new YodaIntentProvider();
        provider.createInitModule().execute();
    }

    /**
     * Builds the launch intent for the URL and takes the activity through setup, so its web view
     * fragment and web view exist by the time it returns.
     */
    private YodaBaseWebView open(String url) {
        Intent intent = provider.buildIntent(RuntimeEnvironment.getApplication(), url, null);
        KwaiYodaWebViewActivity activity =
                Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get();
        return activity.getWebViewFragment().getWebView();
    }

    private static YodaJavascriptBridge pageBridge(YodaBaseWebView view) {
        // The shadow returns the object the web view added as a JavaScript interface under the
        // bridge name.
        return (YodaJavascriptBridge) shadowOf(view).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME);
    }

    @Test
    public void globalEventFromOnePageReachesTheOtherPages() {
        YodaBaseWebView sender = open("https://sender.example/");
        YodaBaseWebView listener = open("https://listener.example/");

        // The arguments are the namespace, the method, the JSON params and the callback id that
        // the answer will carry.
        pageBridge(sender).callAsync("event", "dispatchGlobalEvent", "{\"type\":\"refresh\",\"data\":\"42\"}", "cb1");
        // The bridge posts its work to the main thread; idling runs the call and the dispatch to
        // the other pages.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener page gets the event object unchanged, wrapped in a guard that calls
        // __yodaGlobalEvent__ only if the page defines it.
        assertEquals("typeof __yodaGlobalEvent__ === 'function' && __yodaGlobalEvent__({\"type\":\"refresh\",\"data\":\"42\"})",
                shadowOf(listener).getLastEvaluatedJavascript());
    }

    @Test
    public void remoteBlackListsRefuseListedPagesAndTheirBridgeCalls() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        JsonConfigReader config = (JsonConfigReader) Azeroth.INSTANCE.getConfigReader();
        // The remote list blocks getOrderCount in the merchant namespace on every path of
        // listed.example, with /ok as the only allowed path.
        config.update(null, "yoda_bridge_black_list",
                "{\"merchant\":{\"getOrderCount\":{\"url\":{\"listed.example\":[\"*\"]},\"white_url\":{\"listed.example\":[\"/ok\"]}}}}");
        // The registered function answers 3, so a call that gets through yields data 3.
        YodaFunctionRegistry.getInstance().registerFunction2("getOrderCount", "merchant",
                () -> (webView, params, callback) -> callback.onSuccess(3));
        YodaBaseWebView listed = open("https://listed.example/shop");
        YodaBaseWebView white = open("https://listed.example/ok");
        // The static URL list is swapped for one that blocks bad.example, and the finally block
        // restores it and clears the remote config so that later tests see the earlier state.
        Map<String, List<String>> previous = (Map<String, List<String>>) SecurityCheckManager.urlBlackList;
        SecurityCheckManager.urlBlackList = Collections.singletonMap("bad.example", Collections.singletonList("*"));
        try {
            pageBridge(listed).callAsync("merchant", "getOrderCount", "{}", "cb1");
            pageBridge(white).callAsync("merchant", "getOrderCount", "{}", "cb2");
            YodaBaseWebView blocked = open("https://bad.example/x");
            shadowOf(Looper.getMainLooper()).idle();

            // The call from the blocked path answers cb1 with result 125013, while the allowed
            // path answers cb2 with result 1 and the function's data.
            assertTrue(shadowOf(listed).getLastEvaluatedJavascript().contains("'cb1', {\"result\":125013,"));
            assertTrue(shadowOf(white).getLastEvaluatedJavascript().contains("'cb2', {\"result\":1,\"data\":3}"));
            // A URL on the static black list is never loaded, so that page records no URL.
            assertNull(shadowOf(blocked).getLastLoadedUrl());
        } finally {
            SecurityCheckManager.urlBlackList = previous;
            config.update(null, "yoda_bridge_black_list", null);
        }
    }

    @Test
    public void unknownBridgeCallAnswersThePageWithAnError() {
        YodaBaseWebView page = open("https://page.example/");

        pageBridge(page).callAsync("event", "noSuchMethod", "{}", "cb7");
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(page).getLastEvaluatedJavascript();
        // An unknown method is still answered through the page's callback function, with result
        // 125004 and a message that names namespace.method.
        assertTrue(script, script.startsWith("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('cb7', {\"result\":125004,"));
        assertNotEquals(-1, script.indexOf("event.noSuchMethod"));
    }
}
