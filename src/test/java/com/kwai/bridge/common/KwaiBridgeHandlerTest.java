/*
 * Calls tool-namespace methods through a BridgeCalls bound to tool and checks each answer string
 * in order: code:message for errors, JSON or null for results. It covers local storage, canIUse
 * and getApiList (also through a Yoda web page's JavaScript bridge), region lookup, page-stack
 * navigateBack, the app details settings page and the client log URL package.
 */
package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import app.feed.log.AnalyticsReporter;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import pagestack.PageStackManager;

import testing.BridgeCalls;
import yoda.YodaIntentProvider;

/** The tool namespace as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class KwaiBridgeHandlerTest {
    public static class PageActivity extends GifshowActivity {
    }

    private final BridgeCalls bridge = new BridgeCalls("tool");
    /**
     * Every bridge.call appends its answer here, so each test's list matches its calls one to one.
     */
    private final List<String> results = bridge.answers;

    @Test
    public void aStoredValueIsReadBackAndAnEmptyKeyIsRefused() {
        bridge.call(null, "setLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\",\"value\":\"v\"}");
        bridge.call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        bridge.call(null, "removeLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        bridge.call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        bridge.call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"\"}");
        // In order: set answers null, get finds v, remove answers null, get after removal answers
        // an empty value, and an empty key is refused with 100.
        assertEquals(Arrays.asList("null", "{\"value\":\"v\"}", "null", "{\"value\":\"\"}", "100:params error"), results);
    }

    @Test
    public void canIUseAnswersRegisteredMethodsOnlyAndShortcutsAreUnsupported() {
        bridge.call(null, "canIUse", "{\"namespace\":\"tool\",\"name\":\"getLocalStorage\"}");
        bridge.call(null, "canIUse", "{\"namespace\":\"tool\",\"name\":\"noSuchMethod\"}");
        // addShortcut is called with an activity and is refused with 300.
        bridge.call(Robolectric.buildActivity(PageActivity.class).setup().get(), "addShortcut", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"canUse\":true}", "{\"result\":0,\"canUse\":false}",
                "300:addShortcut not supported"), results);

        // A web page may also call its own functions and the registry's bridges.
        YodaIntentProvider provider = new YodaIntentProvider();
        // Runs the provider's init module before the web activity is built from the provider's
        // intent.
        provider.createInitModule().execute();
        YodaBaseWebView page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                provider.buildIntent(RuntimeEnvironment.getApplication(), "https://shop.example/guide", null))
                .setup().get().getWebViewFragment().getWebView();
        // The page's JavaScript interface registered under BRIDGE_NAME is the object a web page
        // calls.
        YodaJavascriptBridge pageBridge = (YodaJavascriptBridge) shadowOf(page).getJavascriptInterface(YodaBaseWebView.BRIDGE_NAME);
        pageBridge.callAsync("tool", "canIUse", "{\"namespace\":\"webview\",\"name\":\"close\"}", "canIUse");
        // Idling the main looper runs the async call, after which its callback script can be read.
        ShadowLooper.idleMainLooper();
        // The callback carries the id canIUse and wraps the tool answer inside a result-and-data
        // object.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("'canIUse', {\"result\":1,\"data\":{\"result\":1,\"canUse\":true}}"));
        pageBridge.callAsync("tool", "getApiList", "{}", "getApiList");
        ShadowLooper.idleMainLooper();
        // The API list is expected to include the query method of KBubbleTkBridge, a namespace
        // other than tool.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("{\"namespace\":\"KBubbleTkBridge\",\"name\":\"query\"}"));
    }

    @Test
    public void aRegionCodeGivesItsProvinceAndCityNames() {
        bridge.call(null, "getCityInfoByCode", "{\"cityCode\":\"110108\"}");
        // The code 999999 matches no region, so its answer is an error with code -1.
        bridge.call(null, "getCityInfoByCode", "{\"cityCode\":\"999999\"}");
        assertEquals("{\"provinceName\":\"Beijing\",\"cityName\":\"Haidian\"}", results.get(0));
        assertTrue(results.get(1).startsWith("-1:"));
    }

    @Test
    public void navigateBackClosesThePagesAboveTheMarkedTarget() {
        // The start modules run once per process; this test's application is followed as the first one is.
        PageStackManager.INSTANCE.attach(RuntimeEnvironment.getApplication());
        // first is built after attach, so the page stack tracks it.
        Activity first = Robolectric.buildActivity(PageActivity.class).setup().get();
        // navigateBack before any page is marked answers 404 and closes nothing.
        bridge.call(first, "navigateBack", "{}");
        bridge.call(first, "markTopPageAsTarget", "{}");
        Activity second = Robolectric.buildActivity(PageActivity.class).setup().get();
        Activity third = Robolectric.buildActivity(PageActivity.class).setup().get();
        // With first marked as the target, the pages above it (second and third) are finished and
        // first stays open; the call answers null.
        bridge.call(third, "navigateBack", "{\"animated\":false}");
        assertEquals(Arrays.asList("404:no target page", "null"), results);
        assertFalse(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(third.isFinishing());
        // The stack still holds all three pages right after the call.
        assertEquals(3, PageStackManager.pageStack.size());
    }

    @Test
    public void systemSettingsOpenTheAppsOwnDetailsPage() {
        Activity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        bridge.call(page, "startAppSystemSettings", "{}");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The data URI is package: followed by the app's own package name.
        assertEquals("package:" + page.getPackageName(), opened.getDataString());
        assertFalse(page.isFinishing());
        // The call answers an empty JSON object.
        assertEquals(Arrays.asList("{}"), results);
    }

    @Test
    public void aPageSetsItsCurrentLogUrlPackage() {
        bridge.call(null, "setClientLogCurrentUrl", "{\"currentUrlPackage\":{\"page\":7,\"identity\":\"p1\"}}");
        // Resets the static urlPackage straight away so it does not carry into other tests; the
        // answer is already stored in results.
        AnalyticsReporter.urlPackage = null;
        // The answer echoes page 7 and identity p1 from the package that was set.
        assertTrue(results.get(0), results.get(0).contains("\"page\":7,") && results.get(0).contains("\"identity\":\"p1\""));
    }
}
