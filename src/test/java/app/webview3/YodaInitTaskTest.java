/*
 * Starts the container through its init module and checks the effects. The API is enabled, and
 * both a power-save broadcast and an RxBus YodaBusEvent are forwarded to the open page as
 * __yodaGlobalEvent__ calls. A moderate memory trim keeps cached resources, while a low trim
 * clears them. Event delivery is posted to the main thread, so the looper is idled before each
 * script is read.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;

import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureMonitor;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.MatchedResult;
import event.YodaBusEvent;
import yoda.YodaIntentProvider;
import yoda.cache.CacheManager;

@RunWith(RobolectricTestRunner.class)
public class YodaInitTaskTest {

    @Test
    public void containerStartRelaysPowerSaveAndBusEventsAndTrimsMemory() {
        YodaIntentProvider provider = new YodaIntentProvider();
        // Running the init module before building the activity is what registers these relays.
        provider.createInitModule().execute();
        assertTrue(Yoda.get().getYodaApi().enabled);
        Intent intent = provider.buildIntent(RuntimeEnvironment.getApplication(), "https://page.example/", null);
        YodaBaseWebView page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get()
                .getWebViewFragment().getWebView();

        // The power-save change reaches the page with type "powerSaveModeChanged" and data
        // "false".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.os.action.POWER_SAVE_MODE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("typeof __yodaGlobalEvent__ === 'function' && __yodaGlobalEvent__({\"type\":\"powerSaveModeChanged\",\"data\":\"false\"})",
                shadowOf(page).getLastEvaluatedJavascript());

        // The event's two constructor values appear unchanged as the script's type and data.
        RxBus.INSTANCE.post(new YodaBusEvent("orderPaid", "7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("typeof __yodaGlobalEvent__ === 'function' && __yodaGlobalEvent__({\"type\":\"orderPaid\",\"data\":\"7\"})",
                shadowOf(page).getLastEvaluatedJavascript());

        // One small JavaScript resource is cached for the page URL, so there is an entry the trims
        // can keep or clear.
        CacheManager.INSTANCE.injectResource(new MatchedResult(Collections.<String>emptySet(),
                new String[]{"https://page.example/a.js"}, new byte[]{1}, "text/javascript", null, null, null, null), null);
        // RUNNING_MODERATE leaves the cache intact, and only the later RUNNING_LOW removes the
        // entry.
        MemoryPressureMonitor.Companion.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        assertNotNull(CacheManager.INSTANCE.getCached("https://page.example/a.js"));
        MemoryPressureMonitor.Companion.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertNull(CacheManager.INSTANCE.getCached("https://page.example/a.js"));
    }
}
