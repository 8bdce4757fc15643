/*
 * Checks which scanned links H5UrlQrHandler consumes, given the qrcodeH5HostPatterns switch, a
 * JSON array of host regular expressions. A link whose host the whole pattern matches opens
 * KwaiYodaWebViewActivity with the URL in its LaunchModel. A longer host or an ftp scheme passes
 * on. With an empty array, qr.example.com and ksurl.cn are consumed and another host is not.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class H5UrlQrHandlerTest {

    /**
     * Each call builds a fresh registry with only this handler, so a false result means this
     * handler declined the text.
     */
    private static QrScanResult scan(Activity activity, String text) {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new H5UrlQrHandler());
        return registry.scan(activity, new QrScanResult().setQRCodeResult(text)).blockingFirst();
    }

    @Test
    public void linkOnAConfiguredHostOpensTheWebViewAndOthersPassOn() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("qrcodeH5HostPatterns", "[\"m\\\\.shop\\\\.example\"]"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(scan(activity, "https://m.shop.example/p").isConsumed());
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), opened.getComponent().getClassName());
        LaunchModel model = (LaunchModel) opened.getSerializableExtra(KwaiYodaWebViewActivity.KEY_LAUNCH_MODEL);
        assertEquals("https://m.shop.example/p", model.getUrl());

        // The host a.m.shop.example contains the pattern but is refused, so the match must cover
        // the whole host.
        assertFalse(scan(activity, "https://a.m.shop.example/p").isConsumed());
        // The same host under ftp is refused as well.
        assertFalse(scan(activity, "ftp://m.shop.example/p").isConsumed());
        // Neither refusal started an activity, so the web view intent above was the only one.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutConfiguredPatternsTheAppHostAndShortLinkHostMatchExactly() {
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("qrcodeH5HostPatterns", "[]"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app host is taken over http, and the short link host over https.
        assertTrue(scan(activity, "http://qr.example.com/x").isConsumed());
        assertTrue(scan(activity, "https://ksurl.cn/abc").isConsumed());
        assertFalse(scan(activity, "https://other.example/x").isConsumed());
    }
}
