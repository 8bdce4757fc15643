/*
 * Checks that a holder built around a web view takes its offline package names from the hyId query
 * parameter of the launched url, and records why a request could not be matched to them. With
 * hyId=shop,cart, the comma-separated value gives two package infos.
 */
package app.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.InterceptRequest;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

@RunWith(RobolectricTestRunner.class)
public class YodaWebViewHolderTest {

    @Test
    public void thePagesMatcherTriesThePackagesItsUrlNames() {
        YodaBaseWebView view = new YodaBaseWebView(RuntimeEnvironment.getApplication());
        view.loadUrl(new LaunchModel("https://m.example.com/index.html?hyId=shop,cart"));
        // The holder is built after loadUrl, so the launched url with hyId is already on the view.
        YodaWebViewHolder holder = new YodaWebViewHolder(view);

        assertEquals(2, holder.getYodaHolderImpl().getPackageInfos().size());
        // No offline handler has the packages: the request goes to the network.
        assertNull(holder.getYodaHolderImpl().shouldInterceptRequest(
                new InterceptRequest(Uri.parse("https://m.example.com/index.html")), view));
        // The first match record gives matchInfo_null as the reason the match failed.
        assertEquals("matchInfo_null", holder.getYodaHolderImpl().getRecords().get(0).matchFailMsg);
    }
}
