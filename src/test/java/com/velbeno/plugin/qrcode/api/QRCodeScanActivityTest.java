package com.velbeno.plugin.qrcode.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import qrcode.ScanParamsBuilder;
import testing.ScanScreen;
import testing.Views;

/** The scan screen as QRCodePluginImpl.startScan opens it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    @Test
    public void scanScreenOpensAndUnhandledTextShowsInTheMaskPopupUntilItsButton() {
        QRCodeScanActivity activity = ScanScreen.open();
        View root = activity.getWindow().getDecorView();
        assertNotNull(Views.text(root, "扫码"));

        QRScanFragmentV2 scanPage = ScanScreen.scanPage(activity);
        assertNotNull(scanPage);
        ScanParamsBuilder result = new ScanParamsBuilder().setTag("ABC123");
        result.mIsUsedForVoucherExchange = true;
        scanPage.maskSubject.onNext(result);
        ShadowLooper.idleMainLooper();

        assertNotNull(Views.text(root, "ABC123"));
        Views.text(root, activity.getString(2131759896)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Views.text(root, "ABC123"));
    }
}
