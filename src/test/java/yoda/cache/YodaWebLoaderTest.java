package yoda.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.ProxyResponse;
import app.yoda.cache.YodaWebLoader;

/** A launch loads from the page cache when its host's config allows, else by url; the url names the page's packages. */
@RunWith(RobolectricTestRunner.class)
public class YodaWebLoaderTest {

    @Test
    public void cachedPageLoadsAsDataAndOthersByUrl() {
        WebConfig.ConfigEntry entry = new WebConfig.ConfigEntry();
        entry.enable = true;
        entry.loadata = true;
        WebConfig.INSTANCE.entries.put("shop.example", entry);
        ProxyResponse cached = new ProxyResponse("text/html", "utf-8", null);
        cached.data = "<html>orders</html>";
        CacheManager.INSTANCE.putResponse("https://shop.example/orders", cached);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView view = new YodaBaseWebView(activity);

        view.loadUrl(new LaunchModel("https://shop.example/orders"));

        assertEquals("<html>orders</html>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertEquals("https://shop.example/orders", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("loadData_match", view.getSessionPageInfoModule().loadType);
        assertEquals("memory_data", view.getSessionPageInfoModule().cacheSource);

        view.loadUrl(new LaunchModel("https://other.example/p"));
        assertEquals("https://other.example/p", shadowOf(view).getLastLoadedUrl());
        assertEquals("loadUrl", view.getSessionPageInfoModule().loadType);

        YodaWebLoader.updateHyIdsFromUrl(view, "https://other.example/p?hyId=abc");
        assertEquals(Collections.singletonList("abc"), view.getHyIds());
        assertEquals("https://h/a b", YodaWebLoader.buildRequestUri(Uri.parse("https://h/a%20b?x=1"), false).build().toString());
        WebConfig.INSTANCE.entries.clear();
        CacheManager.INSTANCE.clearMemoryCache();
    }
}
