/*
 * Drives merchant functions registered in YodaFunctionRegistry through a page's JavaScript bridge
 * and reads what the page receives from the last JavaScript evaluated in its web view. The first
 * test keeps the callback to hold the call open and checks that pageMetrics records it under its
 * callback id. It then checks that answering marks the call completed and drops the record. The
 * second test checks how a thrown BridgeInvokeException and any other exception become result
 * codes for the page.
 */
package app.yoda.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kwai.bridge.exception.BridgeInvokeException;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.webbridge.YodaFunctionRegistry;
import bridgecore.BridgeCallback;
import yoda.YodaIntentProvider;

/** A page's bridge call runs as a recorded invoke task, and its answer or failure reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class BridgeInvokeTaskTest {

    /**
     * A fresh provider runs its init module on each call before the activity is built from its
     * intent.
     */
    private static YodaBaseWebView open(String url) {
        YodaIntentProvider provider = new YodaIntentProvider();
        provider.createInitModule().execute();
        Intent intent = provider.buildIntent(RuntimeEnvironment.getApplication(), url, null);
        return Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get()
                .getWebViewFragment().getWebView();
    }

    private static YodaJavascriptBridge pageBridge(YodaBaseWebView view) {
        return (YodaJavascriptBridge) shadowOf(view).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME);
    }

    @Test
    public void pendingCallIsRecordedUntilItsAnswerReachesThePage() {
        // A one-element array lets the lambda hand the callback out, since a lambda can only
        // capture effectively final locals.
        BridgeCallback<Object>[] pending = new BridgeCallback[1];
        YodaFunctionRegistry.getInstance().registerFunction2("pickAddress", "merchant",
                () -> (webView, params, callback) -> pending[0] = callback);
        YodaBaseWebView page = open("https://page.example/");

        pageBridge(page).callAsync("merchant", "pickAddress", "{}", "cb1");
        // Invoke contexts are keyed by the page's callback id.
        ServiceHolder call = page.bridgeHelper.pageMetrics.getInvokeContexts().get("cb1");
        assertEquals("pickAddress", call.functionName);
        // The function stored the callback without answering, so the call is still open.
        assertFalse(call.isCompleted());

        // The test answers late, from outside the function, and then idles the looper so the
        // answer reaches the page.
        pending[0].onSuccess(Collections.singletonMap("city", "Beijing"));
        shadowOf(Looper.getMainLooper()).idle();

        // The answer is guarded with typeof so nothing runs if the page has not defined
        // __yodaBridgeCallback__; success is result 1, with the map as JSON data.
        assertEquals("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('cb1', {\"result\":1,\"data\":{\"city\":\"Beijing\"}})",
                shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(call.isCompleted());
        // Once the call is complete its entry is removed, so the map only holds calls still
        // waiting for an answer.
        assertTrue(page.bridgeHelper.pageMetrics.getInvokeContexts().isEmpty());
    }

    @Test
    public void functionThatThrowsAnswersThePageWithItsErrorOrMinusOne() {
        YodaFunctionRegistry.getInstance().registerFunction2("checkParams", "merchant",
                () -> (webView, params, callback) -> {
                    // The exception's code 412 and message are passed to the page as result and
                    // message.
                    throw new BridgeInvokeException(412, "bad params", null);
                });
        YodaFunctionRegistry.getInstance().registerFunction2("crash", "merchant",
                () -> (webView, params, callback) -> {
                    // Any other exception becomes result -1, with the exception's message.
                    throw new IllegalStateException("boom");
                });
        YodaBaseWebView page = open("https://page.example/");

        pageBridge(page).callAsync("merchant", "checkParams", "{}", "cb2");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the end is compared, since the typeof guard prefix is the same for every answer.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().endsWith("('cb2', {\"result\":412,\"message\":\"bad params\"})"));

        pageBridge(page).callAsync("merchant", "crash", "{}", "cb3");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().endsWith("('cb3', {\"result\":-1,\"message\":\"boom\"})"));
    }
}
