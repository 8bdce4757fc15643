/*
 * Checks the web loader on a base web view. Loading a LaunchModel loads its url as given and
 * records loadUrl as the session's load type. updateHyIdsFromUrl takes the package ids from the
 * hyId query parameter. buildRequestUri with false drops the query and decodes the path.
 */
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

import app.yoda.cache.YodaWebLoader;

/** A launch loads by url (no page config turns the page cache on); the url names the page's packages. */
@RunWith(RobolectricTestRunner.class)
public class YodaWebLoaderTest {

    @Test
    public void launchLoadsByUrlAndUrlNamesPackages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView view = new YodaBaseWebView(activity);

        view.loadUrl(new LaunchModel("https://other.example/p"));
        assertEquals("https://other.example/p", shadowOf(view).getLastLoadedUrl());
        assertEquals("loadUrl", view.getSessionPageInfoModule().loadType);

        // The hyId=abc parameter gives a one-element id list, ["abc"].
        YodaWebLoader.updateHyIdsFromUrl(view, "https://other.example/p?hyId=abc");
        assertEquals(Collections.singletonList("abc"), view.getHyIds());
        assertEquals("https://h/a b", YodaWebLoader.buildRequestUri(Uri.parse("https://h/a%20b?x=1"), false).build().toString());
    }
}
