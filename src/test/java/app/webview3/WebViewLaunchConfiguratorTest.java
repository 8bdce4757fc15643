/*
 * Tests the interceptor that fills default appearance into a LaunchModel, together with the
 * refresh rule in LaunchRules. A default launch gets the progress bar colour, progress turned on
 * and "default" slide-back, while an error page already disabled stays disabled. Under the night
 * qualifier, the model gets dark background, top bar, status bar and title values. The last test
 * opens a real activity to check that the dark background reaches the WebView. setUp sets the app
 * context for the configurator.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;
import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class WebViewLaunchConfiguratorTest {

    @Before
    public void setUp() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void everyLaunchGetsTheDefaultLookButKeepsStrongerSettings() {
        LaunchModel model = new LaunchModel.Builder("https://shop.example/").build();
        // The error page is disabled before intercepting, so the test can check that the
        // interceptor does not turn it back on.
        model.setEnableErrorPage(false, 20);

        new WebViewLaunchConfigurator().intercept(model);

        assertEquals("#FFFF5000", model.getProgressBarColor());
        assertTrue(model.isEnableProgress());
        assertEquals("default", model.getSlideBackBehavior());
        assertFalse(model.isEnableErrorPage());
        // In light mode no WebView background colour is set.
        assertNull(model.getWebViewBgColor());
        // For this model, shouldRefresh is false at 5 and 60 and first true at 61.
        assertFalse(LaunchRules.shouldRefresh(model, 5));
        assertFalse(LaunchRules.shouldRefresh(model, 60));
        assertTrue(LaunchRules.shouldRefresh(model, 61));
    }

    @Test
    public void darkModeLaunchGetsDarkColours() {
        // The "+night" qualifier puts the resource configuration into night mode before the model
        // is built.
        RuntimeEnvironment.setQualifiers("+night");
        LaunchModel model = new LaunchModel.Builder("https://shop.example/").build();

        new WebViewLaunchConfigurator().intercept(model);

        assertEquals("#19191E", model.getWebViewBgColor());
        assertEquals("#19191E", model.getTopBarBgColor());
        assertEquals("dark", model.getStatusBarColorType());
        assertEquals("#E6E6E6", model.getTitleColor());
        // Without the error-page setting, the dark-mode model refreshes at 5 but not at 0.
        assertTrue(LaunchRules.shouldRefresh(model, 5));
        assertFalse(LaunchRules.shouldRefresh(model, 0));
    }

    @Test
    public void openedPageTakesTheDarkBackground() {
        RuntimeEnvironment.setQualifiers("+night");
        YodaIntentProvider provider = new YodaIntentProvider();
        provider.createInitModule().execute();

        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                provider.buildIntent(RuntimeEnvironment.getApplication(), "https://shop.example/", null)).setup().get();

        // The hex string is parsed to a colour int so it can be compared with the background the
        // WebView actually received.
        assertEquals(Color.parseColor("#19191E"), shadowOf(activity.getWebViewFragment().getWebView()).getBackgroundColor());
    }
}
