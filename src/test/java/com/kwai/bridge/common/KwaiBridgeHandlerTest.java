package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.velbeno.gifshow.activity.GifshowActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pagestack.PageStackManager;

import testing.BridgeCalls;

/** The tool namespace as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class KwaiBridgeHandlerTest {
    public static class PageActivity extends GifshowActivity {
    }

    private final BridgeCalls bridge = new BridgeCalls();
    private final List<String> results = bridge.answers;

    private void call(final Context context, String method, String params) {
        bridge.call(context, "tool", method, params);
    }

    @Test
    public void aStoredValueIsReadBackAndAnEmptyKeyIsRefused() {
        call(null, "setLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\",\"value\":\"v\"}");
        call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        call(null, "removeLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"n\"}");
        call(null, "getLocalStorage", "{\"namespace\":\"k\",\"key\":\"\"}");
        assertEquals(Arrays.asList("null", "{\"value\":\"v\"}", "null", "{\"value\":\"\"}", "100:params error"), results);
    }

    @Test
    public void canIUseAnswersRegisteredMethodsOnlyAndShortcutsAreUnsupported() {
        call(null, "canIUse", "{\"namespace\":\"tool\",\"name\":\"getLocalStorage\"}");
        call(null, "canIUse", "{\"namespace\":\"tool\",\"name\":\"noSuchMethod\"}");
        call(Robolectric.buildActivity(PageActivity.class).setup().get(), "addShortcut", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"canUse\":true}", "{\"result\":0,\"canUse\":false}",
                "300:addShortcut not supported"), results);
    }

    @Test
    public void aRegionCodeGivesItsProvinceAndCityNames() {
        call(null, "getCityInfoByCode", "{\"cityCode\":\"110108\"}");
        call(null, "getCityInfoByCode", "{\"cityCode\":\"999999\"}");
        assertEquals("{\"provinceName\":\"Beijing\",\"cityName\":\"Haidian\"}", results.get(0));
        assertTrue(results.get(1).startsWith("-1:"));
    }

    @Test
    public void navigateBackClosesThePagesAboveTheMarkedTarget() {
        // The start modules run once per process; this test's application is followed as the first one is.
        PageStackManager.INSTANCE.attach(RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(PageActivity.class).setup().get();
        call(first, "navigateBack", "{}");
        call(first, "markTopPageAsTarget", "{}");
        Activity second = Robolectric.buildActivity(PageActivity.class).setup().get();
        Activity third = Robolectric.buildActivity(PageActivity.class).setup().get();
        call(third, "navigateBack", "{\"animated\":false}");
        assertEquals(Arrays.asList("404:no target page", "null"), results);
        assertFalse(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(third.isFinishing());
        assertEquals(3, PageStackManager.pageStack.size());
    }

    @Test
    public void systemSettingsOpenTheAppsOwnDetailsPage() {
        Activity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        call(page, "startAppSystemSettings", "{}");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + page.getPackageName(), opened.getDataString());
        assertFalse(page.isFinishing());
        assertEquals(Arrays.asList("{}"), results);
    }
}
