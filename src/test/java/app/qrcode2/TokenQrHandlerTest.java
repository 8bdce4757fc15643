/*
 * Checks TokenQrHandler in two cases. With a token plug-in injected under 636320223 that accepts
 * the text and answers code 10000, the scan is consumed and the scanner finishes. With the
 * program's own token service, "ABC123" is not consumed through a registry. Called directly with a
 * result carrying a KEY_SHOW_MASK subject, handle returns true, leaves the activity open and
 * pushes one ScanParamsBuilder tagged with the text. The IOC table is installed once for the class
 * and again after each test.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import qrcode.ScanParamsBuilder;
import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;
import testing.IocTable;
import token.TokenResolver;

@RunWith(RobolectricTestRunner.class)
public class TokenQrHandlerTest {

    @BeforeClass
    public static void table() {
        IocTable.install();
    }

    @After
    public void programTable() throws Exception {
        // The table is reinstalled and the plug-in forgotten, so an injected resolver does not
        // reach the next test.
        IocTable.install();
        IocTable.forgetPlugin(636320223);
    }

    /** An installed token plug-in (the plug-in host hands it in under 636320223) that resolves this token: code 10000. */
    @Test
    public void aTokenThePluginResolvesFinishesTheScanner() throws Exception {
        IocTable.only(636320223, new TokenResolver() {
            @Override
            public boolean canHandle(String text) {
                return "TOKEN1".equals(text);
            }

            @Override
            public void resolveToken(String text, String tokenFrom, callback.TokenResolveCallback callback) {
                // The resolver answers at once with code 10000 and an empty message.
                callback.onTokenResolved(text, tokenFrom, 10000, "");
            }
        });
        IocTable.forgetPlugin(636320223);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new TokenQrHandler());

        assertTrue(registry.scan(activity, new QrScanResult().setQRCodeResult("TOKEN1")).blockingFirst().isConsumed());
        // The finish is posted to the main looper, so the looper is idled before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** The token service (IOC plug-in 636320223) has no server here: no text is a token, and a resolve answers another code than 10000. */
    @Test
    public void aTokenTheServiceRefusesGoesToTheWebHandlerElseToTheScannersMask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishSubject<ScanParamsBuilder> mask = PublishSubject.create();
        // Subscribed before any scan, so the observer records whatever the handler pushes to the
        // mask.
        TestObserver<ScanParamsBuilder> shown = mask.test();
        QrScanResult result = new QrScanResult().setQRCodeResult("ABC123").setScanSource("home")
                .setQRCodeSubjects(Collections.singletonMap("KEY_SHOW_MASK", mask));
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new TokenQrHandler());

        // Through the registry, with the service answering no text as a token, the text passes on.
        assertFalse(registry.scan(activity, new QrScanResult().setQRCodeResult("ABC123")).blockingFirst().isConsumed());

        assertTrue(new TokenQrHandler().handle(activity, result));
        ShadowLooper.idleMainLooper();
        // The refused token does not close the scanner.
        assertFalse(activity.isFinishing());
        shown.assertValueCount(1);
        // The mask receives one builder whose mTag is the scanned text.
        assertEquals("ABC123", shown.values().get(0).mTag);
    }
}
