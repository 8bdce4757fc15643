/*
 * Checks RedirectHandler as a URL interceptor of the web screen. Take a web URL whose redirectUrl
 * parameter holds an encoded KRN link with a bundleId and a componentName. That URL must open
 * KwaiRnActivity for the named page. The web URL is passed on as degradeWebUrl, with the parameter
 * renamed to krnUselessUrl, and the web activity finishes. A link without componentName is
 * refused. IoC bindings are installed once for the class.
 */
package app.krn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class RedirectHandlerTest {

    /**
     * Ends with redirectUrl= so each test appends its encoded target as that parameter's value.
     */
    private static final String WEB = "https://h/x?redirectUrl=";

    @BeforeClass
    public static void setUpIoc() {
        IocTable.install();
    }

    @Test
    public void aWebUrlRedirectingToAKrnPageOpensThatPageAndClosesTheWebPage() {
        // The web screen asks its interceptors, the redirect handler among them, before loading.
        KwaiYodaWebViewActivity.addUrlInterceptor(new RedirectHandler());
        String url = WEB + "llmerchant%3A%2F%2Fkrn%3FbundleId%3Da%26componentName%3Db";
        Intent web = KwaiYodaWebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), url).build();
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, web).create().get();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        LaunchModel page = started.getParcelableExtra(KwaiRnActivity.KEY_LAUNCH_MODEL);
        assertEquals("a", page.getBundleId());
        assertEquals("b", page.getComponentName());
        assertEquals("https://h/x?krnUselessUrl=llmerchant%3A%2F%2Fkrn%3FbundleId%3Da%26componentName%3Db",
                page.getLaunchOptions().getString("degradeWebUrl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRedirectWithoutComponentNameIsNotTaken() {
        RedirectHandler handler = new RedirectHandler();
        // The first URL's link has only a bundleId; the second has no redirectUrl parameter at
        // all. Both must be left alone.
        assertFalse(handler.interceptUrl(null, WEB + "llmerchant%3A%2F%2Fkrn%3FbundleId%3Da"));
        assertFalse(handler.interceptUrl(null, "https://h/x"));
        // For a link lacking bundleId, validateRedirectUrl returns an empty string rather than
        // null.
        assertEquals("", handler.validateRedirectUrl("llmerchant://krn?componentName=b"));
    }
}
