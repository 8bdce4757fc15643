/*
 * Tests how NsrRegistry hands out cached pages and applies a data provider's measure specs and
 * default data to a template page. The first test puts a page straight into the UI cache and
 * expects takeNsr to hand it out once. The other two apply default data, once through a provider
 * the registry finds in its dataProviders map and once through a provider the caller passes in.
 * Each then reads back the page's measure specs and the JSON that takePendingData returns.
 */
package nsr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.facebook.react.views.nsr.uimanager.NsrTemplateView;
import com.facebook.react.views.nsr.uimanager.NsrType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import krnapi.NsrDataProvider;
import krnapi.PageLoadRecord;

@RunWith(RobolectricTestRunner.class)
public class NsrRegistryTest {
    /**
     * JUnit makes a new instance of the test class for each test, so every test gets its own page.
     * The page is built with an empty list, a lambda that returns the props unchanged, and false
     * or null for the other arguments.
     */
    private final NsrTemplateView page = new NsrTemplateView(RuntimeEnvironment.getApplication(), Collections.emptyList(),
            (bundleId, name, props) -> props, false, false, false, null, null, false);

    /** A destroyed page stops polling for frames. */
    @After
    public void destroyPage() {
        page.onDestroy();
    }

    @Test
    public void aPreparedPageIsHandedOutOnce() {
        NsrRegistry registry = new NsrRegistry();
        // The test assigns both caches itself, so it alone decides what takeNsr can find.
        registry.uiCache = new ConcurrentHashMap<>();
        registry.templateCache = new ConcurrentHashMap<>();
        // The key "#homeMain" is the one takeNsr("home", "Main", UI) looks up, as the assertion
        // below requires.
        registry.uiCache.put("#homeMain", page);

        assertSame(page, registry.takeNsr("home", "Main", NsrType.NSR_TYPE_UI));
        // A second take returns null, so a page is removed from the cache when it is handed out
        // and never goes to two callers.
        assertNull(registry.takeNsr("home", "Main", NsrType.NSR_TYPE_UI));
    }

    @Test
    public void aTemplatePageGetsItsProvidersSizeAndDefaultDataNowAndLater() {
        NsrRegistry registry = new NsrRegistry();
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        // A one-element array lets the anonymous provider keep the callback, since an inner class
        // can only capture effectively final locals.
        PageLoadRecord[] later = new PageLoadRecord[1];
        registry.dataProviders = new HashMap<>();
        // The key joins the bundle id and the component name with an underscore: "card" and "Card"
        // give "card_Card".
        registry.dataProviders.put("card_Card", new NsrDataProvider() {
            @Override
            public int getWidthMeasureSpec() {
                return width;
            }

            @Override
            public int getHeightMeasureSpec() {
                return height;
            }

            @Override
            public void onComplete(boolean success) {
            }

            @Override
            public Map<String, Object> buildDefaultData(String bundleId, String componentName, int id, PageLoadRecord callback) {
                // Keeping the callback lets the test deliver data after applyDefaultData has
                // returned.
                later[0] = callback;
                return Collections.singletonMap("id", id);
            }
        });

        // Passing null as the provider makes the registry use the provider stored under
        // "card_Card".
        registry.applyDefaultData(page, "card", "Card", 7, null);

        assertEquals(width, page.getWidthMeasureSpec());
        assertEquals(height, page.getHeightMeasureSpec());
        // The map from buildDefaultData is wrapped under "default" and serialized. The id 7 passed
        // here comes back as {"id":7}.
        assertEquals("{\"default\":{\"id\":7}}", page.takePendingData());
        later[0].onDataLoaded(Collections.singletonMap("shop", "a"));
        // Data delivered later through the saved callback is queued as new pending data, again
        // under "default".
        assertEquals("{\"default\":{\"shop\":\"a\"}}", page.takePendingData());
    }

    @Test
    public void theCallersOwnProviderGivesTheSizeAndDefaultData() {
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        // The registry's dataProviders map was never set, so the size and data must come from the
        // provider passed here.
        new NsrRegistry().applyDefaultData(page, "card", "Card", 3, new NsrDataProvider() {
            @Override public int getWidthMeasureSpec() { return width; }
            @Override public int getHeightMeasureSpec() { return width; }
            @Override public void onComplete(boolean success) { }
            @Override public Map<String, Object> buildDefaultData(String bundleId, String componentName, int id, PageLoadRecord callback) {
                return Collections.singletonMap("id", id);
            }
        });

        assertEquals(width, page.getWidthMeasureSpec());
        assertEquals("{\"default\":{\"id\":3}}", page.takePendingData());
    }
}
