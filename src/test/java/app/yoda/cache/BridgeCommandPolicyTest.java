/*
 * Checks which JavaScript bridge commands a Yoda web page may call. A command listed in
 * SecurityCheckManager.highRiskBridgeList is in a page's command set only when the page's host
 * falls under a domain in PageLoadRecord's domain list. Calling it from any other page answers
 * with an error result instead of the function's data. A second test checks that the
 * yoda_log_bridge_add_immunity switch adds tool.sendWebLog to BridgeCommandPolicy's immunity
 * commands. Both tests change static or config state and restore it in finally blocks.
 */
package app.yoda.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.security.SecurityCheckManager;
import app.webbridge.YodaFunctionRegistry;
import azeroth.Azeroth;
import config.JsonConfigReader;
import cookie.PageLoadRecord;
import env.AppEnvironment;
import jsbridge.BridgeCommand;
import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class BridgeCommandPolicyTest {

    /**
     * Builds the provider's intent for the URL, launches KwaiYodaWebViewActivity with it and
     * returns the fragment's web view; the caller runs the provider's init module first.
     */
    private static YodaBaseWebView open(YodaIntentProvider provider, String url) {
        Intent intent = provider.buildIntent(RuntimeEnvironment.getApplication(), url, null);
        return Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get()
                .getWebViewFragment().getWebView();
    }

    @Test
    public void highRiskCommandOnlyOnTrustedPages() {
        YodaIntentProvider provider = new YodaIntentProvider();
        provider.createInitModule().execute();
        // Registers merchant.getOrderCount, which answers 3 at once.
        YodaFunctionRegistry.getInstance().registerFunction2("getOrderCount", "merchant",
                () -> (webView, params, callback) -> callback.onSuccess(3));
        // The old map is kept so the finally block can put it back for later tests.
        Map<String, ? extends List<String>> previous = SecurityCheckManager.highRiskBridgeList;
        SecurityCheckManager.highRiskBridgeList =
                Collections.singletonMap("merchant", Collections.singletonList("getOrderCount"));
        // Only "trusted.example" is listed, so the page at shop.trusted.example is accepted as a
        // subdomain and other.example is not.
        PageLoadRecord.instance.getDomainList().add("trusted.example");
        try {
            YodaBaseWebView other = open(provider, "https://other.example/");
            YodaBaseWebView trusted = open(provider, "https://shop.trusted.example/");
            BridgeCommand orders = new BridgeCommand("merchant", "getOrderCount");

            Set<BridgeCommand> commands = other.bridgeFilter.getBridgeCommands(Collections.emptyMap());
            assertFalse(commands.contains(orders));
            // Commands outside the high-risk list stay in the set for the unlisted page, for
            // example tool.getApiList.
            assertTrue(commands.contains(new BridgeCommand("tool", "getApiList")));
            assertTrue(trusted.bridgeFilter.getBridgeCommands(Collections.emptyMap()).contains(orders));

            bridge(other).callAsync("merchant", "getOrderCount", "{}", "cb1");
            bridge(trusted).callAsync("merchant", "getOrderCount", "{}", "cb2");
            // Idling the main looper lets both answers reach their pages as evaluated JavaScript.
            shadowOf(Looper.getMainLooper()).idle();
            // The unlisted page gets result 125013 for cb1 instead of data, while the listed page
            // gets result 1 with data 3.
            assertTrue(shadowOf(other).getLastEvaluatedJavascript().contains("'cb1', {\"result\":125013,"));
            assertTrue(shadowOf(trusted).getLastEvaluatedJavascript().contains("'cb2', {\"result\":1,\"data\":3}"));
        } finally {
            SecurityCheckManager.highRiskBridgeList = previous;
            PageLoadRecord.instance.getDomainList().remove("trusted.example");
        }
    }

    @Test
    public void logSwitchAddsLogCommandsToImmunity() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        // The policy is built with an empty weak reference, so the immunity list is checked with
        // no web view attached.
        BridgeCommandPolicy policy = new BridgeCommandPolicy(new java.lang.ref.WeakReference<>(null));
        BridgeCommand webLog = new BridgeCommand("tool", "sendWebLog");
        assertFalse(policy.getImmunityCommands().contains(webLog));

        ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "yoda_log_bridge_add_immunity", "true");
        try {
            assertTrue(policy.getImmunityCommands().contains(webLog));
        } finally {
            ((JsonConfigReader) Azeroth.INSTANCE.getConfigReader()).update(null, "yoda_log_bridge_add_immunity", null);
        }
    }

    /**
     * Fetches the object the web view exposes to JavaScript under BRIDGE_NAME, so the tests call
     * it the way page script would.
     */
    private static YodaJavascriptBridge bridge(YodaBaseWebView view) {
        return (YodaJavascriptBridge) shadowOf(view).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME);
    }
}
