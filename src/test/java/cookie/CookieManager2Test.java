/*
 * Starts pages in a YodaBaseWebView by calling its WebViewClient's onPageStarted directly, then
 * reads the state of the view's CookieManager2. A page on m.shop.example.com gets the root host
 * example.com and that host's cookies. Repeating the same URL keeps the recorded hosts, and a
 * different URL resets them and takes the new root host.
 */
package cookie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CookieManager2Test {

    @Test
    public void pageUrlGivesTheRootHostCookiesAndSameUrlIsSkipped() {
        // The cookie is set on the root host only, so finding it below shows cookies are read for
        // the root host rather than the full page host.
        android.webkit.CookieManager.getInstance().setCookie("https://example.com", "token=abc");
        YodaBaseWebView webView = new YodaBaseWebView(RuntimeEnvironment.getApplication());
        CookieManager2 manager = webView.cookieManager;

        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://m.shop.example.com/a", null);
        // The root host drops the subdomains: m.shop.example.com gives example.com.
        assertEquals("example.com", manager.getGuard().rootHost);
        CookieBundle bundle = manager.getCookies();
        assertEquals("abc", bundle.commonCookies.get("token"));
        assertEquals(Collections.singletonList("example.com"), manager.rootHosts);

        // The same url again is skipped (mode 0): the hosts read for it stay.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://m.shop.example.com/a", null);
        assertEquals(1, manager.rootHosts.size());
        // Another url starts a fresh record.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://other.org/", null);
        // The new page clears the host list and records other.org as its root host.
        assertEquals(0, manager.rootHosts.size());
        assertEquals("other.org", manager.getGuard().rootHost);
    }
}
