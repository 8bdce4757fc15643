/*
 * Tests QRCodeScanActivity, the scan screen that QRCodePluginImpl.startScan and the "scanCode"
 * bridge call open. Scan results are pushed into the scan page's subjects, or produced by feeding
 * a synthetic camera frame to the shadow camera. Unhandled text shows in a mask popup that its
 * negative button closes. A decoded link opens KwaiYodaWebViewActivity with that url. Plain text
 * from a page that names no scene also shows in the popup.
 */
package com.velbeno.plugin.qrcode.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import process.ProcessResult;
import qrcode.QRCodePluginImpl;
import qrcode.ScanParamsBuilder;
import testing.BridgeCalls;
import testing.IocTable;
import testing.ScanScreen;
import testing.Views;
import com.kuaishou.llmerchant.R;

/** The scan screen as QRCodePluginImpl.startScan opens it. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    /**
     * A concrete GifshowActivity to launch the scan from, since the scan intent is read from the
     * activities it starts.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void scanScreenOpensAndUnhandledTextShowsInTheMaskPopupUntilItsButton() {
        QRCodeScanActivity activity = ScanScreen.open();
        View root = activity.getWindow().getDecorView();
        // The screen's title label must be in the view tree once the screen is open.
        assertNotNull(Views.text(root, "扫码"));

        QRScanFragmentV2 scanPage = ScanScreen.scanPage(activity);
        assertNotNull(scanPage);
        // Tagged for voucher exchange, the text goes to the mask popup instead of being handled.
        ScanParamsBuilder result = new ScanParamsBuilder().setTag("ABC123");
        result.mIsUsedForVoucherExchange = true;
        scanPage.maskSubject.onNext(result);
        ShadowLooper.idleMainLooper();

        assertNotNull(Views.text(root, "ABC123"));
        // The popup's negative button closes it, so the text is gone from the tree afterwards.
        Views.text(root, activity.getString(R.string.qrscan_mask_dialog_negative)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Views.text(root, "ABC123"));
    }

    @Test
    public void aCameraFrameHoldingALinkOpensTheWebPage() throws Exception {
        IocTable.forget(-1601389315); // the rule registry an earlier test may have left empty
        android.content.pm.FeatureInfo flash = new android.content.pm.FeatureInfo(); // a device lists its features
        flash.name = "android.hardware.camera.flash";
        // The flash feature is declared and the back camera allowed, so the screen can open the
        // camera and its preview.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        ScanScreen.allowBackCamera();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // startScan starts the scan activity from the host, so its intent is the host's next
        // started activity.
        new QRCodePluginImpl().startScan(null, null);
        QRCodeScanActivity activity = ScanScreen.open(shadowOf(host).getNextStartedActivity());
        QRCodeManagerFragment manager = (QRCodeManagerFragment) activity.contentFragment;
        CameraPreviewV2 preview = manager.getPreview();
        preview.surfaceCreated(preview.getHolder()); // the device's preview surface is ready

        // An NV21 frame: the code, as tall as the frame, in its luminance plane.
        Camera.Size size = manager.getCamera().getParameters().getPreviewSize();
        // The code is a square with sides equal to the preview height, so it fills the frame top
        // to bottom.
        BitMatrix code = new QRCodeWriter().encode("https://ksurl.cn/abc", BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 is a full-size luminance plane followed by chroma at a quarter of the samples in
        // two channels, so w × h × 3 / 2 bytes; for 640 × 480 that is 460800. 128 is neutral
        // chroma, so only the luminance carries the code.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Shifts columns so the square is centred: for a 640 × 480 preview the code starts
                // at x = 80. Dark modules are 0, light ones and the margins are 255.
                int cx = x - (size.width - size.height) / 2;
                frame[y * size.width + x] = (byte) (cx >= 0 && cx < size.height && code.get(cx, y) ? 0 : 255);
            }
        }
        Intent web = null;
        // At most 50 passes of 100 ms; the frame is fed again each pass, since frames arriving
        // before the decoder is ready are not decoded.
        for (int i = 0; i < 50 && web == null; i++) {
            Thread.sleep(100); // loaded and decoded off the main thread
            ShadowLooper.idleMainLooper();
            shadowOf(manager.getCamera()).invokePreviewCallback(frame);
            web = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(KwaiYodaWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The launch model carries exactly the text encoded in the frame.
        assertEquals("https://ksurl.cn/abc", ((LaunchModel) web.getSerializableExtra(KwaiYodaWebViewActivity.KEY_LAUNCH_MODEL)).getUrl());
    }

    @Test
    public void plainTextScannedForAPageThatNamesNoSceneShowsInThePopup() throws Exception {
        IocTable.forget(-1601389315); // the rule registry an earlier test may have left empty
        // Camera permission is granted in advance, so the scan opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The bridge call passes "{}", so the page names no scene for the scan.
        new BridgeCalls("tool").call(page, "scanCode", "{}");
        QRCodeScanActivity activity = ScanScreen.open(shadowOf(page).getNextStartedActivity());

        // The plain text is pushed as if decoded from a frame.
        ScanScreen.scanPage(activity).resultSubject.onNext(new ProcessResult("PLAIN-42"));
        // Polls for at most 50 × 100 ms = 5 s for the text to appear in the window.
        for (int i = 0; i < 50 && Views.text(activity.getWindow().getDecorView(), "PLAIN-42") == null; i++) {
            Thread.sleep(100); // handled off the main thread
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(Views.text(activity.getWindow().getDecorView(), "PLAIN-42"));
    }
}
