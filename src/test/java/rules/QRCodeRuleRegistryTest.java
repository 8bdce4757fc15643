package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.qrcode2.LocalBusinessAuthorizeResolver;
import app.qrcode2.MiniAppQrResolver;
import qrresult.QrScanResult;

@RunWith(RobolectricTestRunner.class)
public class QRCodeRuleRegistryTest {

    private static QRCodeRuleRegistry registry() {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new LocalBusinessAuthorizeResolver());
        registry.rules.add(new MiniAppQrResolver());
        return registry;
    }

    @Test
    public void authorizedCallerGetsTheTextBackAfterAHandlerThatDeclined() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanResult result = new QrScanResult().setQRCodeResult("CODE1").setScanSource("kwai_business_authorize");

        QrScanResult emitted = registry().scan(activity, result).blockingFirst();

        assertTrue(emitted.isConsumed());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CODE1", shadowOf(activity).getResultIntent().getStringExtra("scan_result"));
    }

    @Test
    public void textNoHandlerTakesStaysUnconsumed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanResult result = new QrScanResult().setQRCodeResult("hello").setScanSource("shop");

        QrScanResult emitted = registry().handle(activity, result).blockingFirst();

        assertFalse(emitted.isConsumed());
        assertFalse(activity.isFinishing());
    }
}
