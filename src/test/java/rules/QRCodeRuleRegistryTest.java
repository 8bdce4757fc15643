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
import app.qrcode2.PlainStringQrHandler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.observers.TestObserver;
import java.util.Collections;
import qrcode.ScanParamsBuilder;
import org.robolectric.shadows.ShadowLooper;
import qrresult.QrScanResult;

@RunWith(RobolectricTestRunner.class)
public class QRCodeRuleRegistryTest {

    private static QRCodeRuleRegistry registry() {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new LocalBusinessAuthorizeResolver());
        registry.rules.add(new MiniAppQrResolver());
        registry.rules.add(new PlainStringQrHandler());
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
    public void plainTextGoesBackToTheShopPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanResult result = new QrScanResult().setQRCodeResult("hello").setScanSource("shop");

        assertTrue(registry().handle(activity, result).blockingFirst().isConsumed());

        assertTrue(activity.isFinishing());
        assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("scan_result"));
    }

    @Test
    public void plainTextElsewhereIsPostedToTheMaskSubject() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishSubject<ScanParamsBuilder> mask = PublishSubject.create();
        TestObserver<ScanParamsBuilder> shown = mask.test();
        QrScanResult result = new QrScanResult().setQRCodeResult("ABC123").setScanSource("home")
                .setQRCodeSubjects(Collections.singletonMap("KEY_SHOW_MASK", mask));

        registry().handle(activity, result).blockingFirst();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        shown.assertValueCount(1);
        assertEquals("ABC123", shown.values().get(0).mTag);
    }
}
