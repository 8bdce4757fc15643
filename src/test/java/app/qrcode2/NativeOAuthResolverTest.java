/*
 * Checks that NativeOAuthResolver consumes an authorize link on open.appserver.example that
 * carries shortKey. It starts the link for result with request code 100, after appending
 * isNative=true and source=camera. A link without shortKey, or on another host, is not consumed.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class NativeOAuthResolverTest {

    /**
     * A bare GifshowActivity subclass, so Robolectric can build a real activity of that type.
     */
    public static class ScanningActivity extends GifshowActivity {
    }

    /**
     * A fresh registry with only this resolver per call, so false means the resolver declined the
     * text.
     */
    private static boolean scan(GifshowActivity activity, String text) {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new NativeOAuthResolver());
        return registry.scan(activity, new QrScanResult().setQRCodeResult(text)).blockingFirst().isConsumed();
    }

    @Test
    public void cameraScanOfAnAuthorizeLinkOpensTheNativeAuthPage() {
        GifshowActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // For example, "…/authorize?shortKey=k" is started as
        // "…/authorize?shortKey=k&isNative=true&source=camera", with the two parameters added
        // after the existing query.
        assertTrue(scan(activity, "https://open.appserver.example/oauth2/qr/authorize?shortKey=k"));
        ShadowActivity.IntentForResult auth = shadow.getNextStartedActivityForResult();
        assertEquals(100, auth.requestCode);
        assertEquals("https://open.appserver.example/oauth2/qr/authorize?shortKey=k&isNative=true&source=camera",
                auth.intent.getDataString());

        // The right host and path without shortKey are not enough.
        assertFalse(scan(activity, "https://open.appserver.example/oauth2/qr/authorize"));
        assertFalse(scan(activity, "https://other.example/oauth2/qr/authorize?shortKey=k"));
        // Neither refusal started anything, so the authorize intent was the only one.
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
