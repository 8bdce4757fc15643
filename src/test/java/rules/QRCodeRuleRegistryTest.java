/*
 * Exercises QRCodeRuleRegistry with chosen resolvers. Both scan and handle return an observable
 * whose first QrScanResult tells whether some resolver consumed the code. The cases cover
 * returning scanned text to an authorized caller or to the shop page, and opening a KRN page for
 * allowed bundles or for coupon codes. They also cover opening app scheme links only in debuggable
 * builds, posting plain text to a mask subject, and showing a toast for app links no resolver
 * handled. Tests that install the IOC table reset the factory provider afterwards.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;

import app.qrcode2.LocalBusinessAuthorizeResolver;
import app.qrcode2.KwaiKnrResolver;
import app.qrcode2.LocalBusinessCouponResolver;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import app.registry.FactoryUtils;
import app.qrcode2.MiniAppQrResolver;
import app.qrcode2.PlainStringQrHandler;
import app.qrcode2.SchemeQrHandler;
import app.qrcode2.UnknownKwaiStringResolver;
import app.toast.KsToast;
import android.content.pm.ApplicationInfo;
import org.robolectric.RuntimeEnvironment;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.observers.TestObserver;
import java.util.Collections;
import qrcode.ScanParamsBuilder;
import org.robolectric.shadows.ShadowLooper;
import qrresult.QrScanResult;
import testing.IocTable;
import com.kuaishou.llmerchant.R;

@RunWith(RobolectricTestRunner.class)
public class QRCodeRuleRegistryTest {

    /**
     * Builds a registry with four resolvers in a fixed order: business authorize, coupon, mini-app
     * and plain string.
     */
    private static QRCodeRuleRegistry registry() {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new LocalBusinessAuthorizeResolver());
        registry.rules.add(new LocalBusinessCouponResolver());
        registry.rules.add(new MiniAppQrResolver());
        registry.rules.add(new PlainStringQrHandler());
        return registry;
    }

    @Test
    public void authorizedCallerGetsTheTextBackAfterAHandlerThatDeclined() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CODE1 carries no scheme; only the scan source routes it to the authorize path.
        QrScanResult result = new QrScanResult().setQRCodeResult("CODE1").setScanSource("kwai_business_authorize");

        // blockingFirst waits for the first emission, so the checks below see the finished
        // outcome.
        QrScanResult emitted = registry().scan(activity, result).blockingFirst();

        // Besides being consumed, the activity finishes with RESULT_OK and hands the text back in
        // the scan_result extra.
        assertTrue(emitted.isConsumed());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CODE1", shadowOf(activity).getResultIntent().getStringExtra("scan_result"));
    }

    /**
     * Gives Robolectric a concrete GifshowActivity subclass to build for the coupon test.
     */
    public static class ScanActivity extends GifshowActivity {
    }

    @After
    public void dropTable() {
        // Sets the factory provider back to null after each test, so IOC entries installed by one
        // test do not leak into later ones.
        FactoryUtils.setProvider(null);
    }

    @Test
    public void krnLinkOpensOnlyForAllowedBundles() {
        IocTable.install();
        // The switch value is a JSON array of allowed bundle ids, and only X is listed.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("krnQrcodeSupportUrlJump", "[\"X\"]"));
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new KwaiKnrResolver());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Bundle Y is not in the list, so the resolver declines and the code stays unconsumed.
        assertFalse(registry.scan(activity, new QrScanResult().setQRCodeResult("llmerchant://krn?bundleId=Y")).blockingFirst().isConsumed());
        assertTrue(registry.scan(activity, new QrScanResult().setQRCodeResult("llmerchant://krn?bundleId=X")).blockingFirst().isConsumed());

        // Only the allowed link started an activity: the KRN router, with the scanned link as its
        // data.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KrnRouterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("llmerchant://krn?bundleId=X", started.getDataString());
    }

    @Test
    public void appSchemeLinksOpenDirectlyOnlyInDebugBuilds() {
        IocTable.install();
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new SchemeQrHandler());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanResult link = new QrScanResult().setQRCodeResult("kwai://krn?bundleId=Any");

        // The test application is not debuggable by default, so the scheme link is left
        // unconsumed.
        assertFalse(registry.scan(activity, link).blockingFirst().isConsumed());

        // Sets the debuggable flag on the shared ApplicationInfo; the finally block clears it so
        // later tests see a non-debuggable build again.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            assertTrue(registry.scan(activity, link).blockingFirst().isConsumed());
            assertEquals("kwai://krn?bundleId=Any", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    @Test
    public void couponCodeOpensTheWriteOffPageWithTheCode() {
        IocTable.install();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The part after the coupon scheme, CODE1, becomes the scanCode query parameter of the
        // write-off page.
        QrScanResult result = new QrScanResult().setQRCodeResult("KSBusinessCouponVerification://CODE1").setScanSource("home");

        assertTrue(registry().handle(activity, result).blockingFirst().isConsumed());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KrnRouterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SyvoRaMerchantWriteOff", started.getData().getQueryParameter("bundleId"));
        assertEquals("CODE1", started.getData().getQueryParameter("scanCode"));
    }

    @Test
    public void plainTextGoesBackToTheShopPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the shop source, plain text goes back to the caller and the activity finishes.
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
        // The mask subject reaches the resolvers through the result's subject map under
        // KEY_SHOW_MASK.
        QrScanResult result = new QrScanResult().setQRCodeResult("ABC123").setScanSource("home")
                .setQRCodeSubjects(Collections.singletonMap("KEY_SHOW_MASK", mask));

        registry().handle(activity, result).blockingFirst();
        // The post to the mask subject only arrives after the main looper is idled.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        shown.assertValueCount(1);
        // The scanned text arrives as the builder's mTag, and the activity stays open.
        assertEquals("ABC123", shown.values().get(0).mTag);
    }

    @Test
    public void textWithTheAppsOwnLinkThatNoHandlerTookIsToldAsUnknown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeRuleRegistry registry = registry();
        // The unknown-link resolver is appended last, after the four default resolvers.
        registry.rules.add(new UnknownKwaiStringResolver());
        PublishSubject<ScanParamsBuilder> mask = PublishSubject.create();
        TestObserver<ScanParamsBuilder> shown = mask.test();
        QrScanResult result = new QrScanResult().setQRCodeResult("open qr.example.com/u/1").setScanSource("home")
                .setQRCodeSubjects(Collections.singletonMap("KEY_SHOW_MASK", mask));

        assertTrue(registry.handle(activity, result).blockingFirst().isConsumed());
        ShadowLooper.idleMainLooper();

        // Unlike plain text, nothing reaches the mask subject; instead, a toast with the unknown
        // app link string is shown.
        shown.assertNoValues();
        assertEquals(activity.getString(R.string.qrcode_unknown_app_link_toast), KsToast.getCurrent().builder.getText().toString());
    }
}
