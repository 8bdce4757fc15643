/*
 * Checks that a biz id registered through the container's app config handler becomes an Intent for
 * the web activity, and that an unknown id gives null. It then launches that intent and checks
 * that the configured url is loaded into the activity's web view, with the biz id on the web
 * view's launch model.
 */
package yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.yoda.db.BizInfo;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YodaIntentProviderTest {

    @Test
    public void bizIdOpensItsConfiguredPageInTheWebActivity() {
        Context context = RuntimeEnvironment.getApplication();
        BizInfo bizInfo = new BizInfo("b1");
        bizInfo.url = "https://shop.example/orders";
        // Registers only b1 with its url; "other" is never registered, so it has no entry and
        // yields null.
        Yoda.get().getAppConfigHandler().updateBizInfoList(Collections.singletonList(bizInfo));
        YodaIntentProvider provider = new YodaIntentProvider();

        Intent intent = provider.buildIntentByBizId(context, "b1");
        assertEquals(KwaiYodaWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(provider.buildIntentByBizId(context, "other"));

        KwaiYodaWebViewActivity activity =
                Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get();
        // Idling lets work posted during setup, such as the page load, run before the loaded url
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        YodaBaseWebView webView = activity.getWebViewFragment().getWebView();
        assertEquals("https://shop.example/orders", shadowOf(webView).getLastLoadedUrl());
        assertEquals("b1", webView.getLaunchModel().getBizId());
    }
}
