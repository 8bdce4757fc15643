package webview.cookie;

import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultCookieModuleProviderTest {

    @Test
    public void startUpModuleTurnsOnCookiesForWebPages() {
        CookieManager.getInstance().setAcceptCookie(false);

        new DefaultCookieModuleProvider().getInitModule().execute();

        assertTrue(CookieManager.getInstance().acceptCookie());
    }
}
