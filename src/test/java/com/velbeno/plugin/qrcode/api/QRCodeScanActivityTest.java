package com.velbeno.plugin.qrcode.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import params.ScanParam;
import qrcode.ScanParamsBuilder;

/** The scan screen as QRCodePluginImpl.startScan opens it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scanScreenOpensAndUnhandledTextShowsInTheMaskPopupUntilItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra("KEY_SCAN_PARAM", new ScanParam());
        QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, "扫码"));

        QRScanFragmentV2 scanPage = null;
        for (Fragment child : ((QRCodeManagerFragment) activity.contentFragment).getChildFragmentManager().getFragments()) {
            if (child instanceof QRScanFragmentV2) {
                scanPage = (QRScanFragmentV2) child;
            }
        }
        assertNotNull(scanPage);
        ScanParamsBuilder result = new ScanParamsBuilder().setTag("ABC123");
        result.mIsUsedForVoucherExchange = true;
        scanPage.maskSubject.onNext(result);
        ShadowLooper.idleMainLooper();

        assertNotNull(findText(root, "ABC123"));
        findText(root, activity.getString(2131759896)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(findText(root, "ABC123"));
    }
}
