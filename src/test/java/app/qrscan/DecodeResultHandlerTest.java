/*
 * Checks QRCodeScanManager.onDecoded with spotActive on. A failed frame makes it ask the camera
 * for another frame, seen as one onPreviewFrame call when the shadow camera delivers a preview. A
 * successful frame goes to the listener's onDecodeResult without asking for another frame.
 */
package app.qrscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** What the scanner does with a decoded camera frame (QRCodeScanManager.onDecoded). */
@RunWith(RobolectricTestRunner.class)
public class DecodeResultHandlerTest {

    @Test
    public void aFrameWithoutACodeAsksForOneMoreFrameAndACodeGoesToTheListener() {
        Camera camera = Camera.open();
        List<String> frames = new ArrayList<>();
        // onPreviewFrame is overridden only to count the frames the camera hands to the manager.
        QRCodeScanManager scanner = new QRCodeScanManager(camera, null, null, new ScanController(null)) {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                frames.add("frame");
            }
        };
        List<String> decoded = new ArrayList<>();
        scanner.listener = new QRCodeScanManager.ScanCallback() {
            public void onBlurChanged(boolean blurry) {
            }

            public void onDecodeResult(DecodeRet result) {
                decoded.add(result.getUrl());
            }
        };
        scanner.spotActive = true;

        // A single DECODE_FAIL result stands for a frame without a code.
        scanner.onDecoded(new DecodeRet[]{new DecodeRet(DecodeRet.DecodeStatus.DECODE_FAIL, null)});
        // The request for another frame is posted to the main looper, so the looper is idled
        // before the preview is delivered.
        ShadowLooper.idleMainLooper();
        shadowOf(camera).invokePreviewCallback(new byte[0]);
        assertEquals(1, frames.size());
        // On a device a one-shot callback is used up by its frame; the shadow keeps it.
        camera.setOneShotPreviewCallback(null);

        scanner.onDecoded(new DecodeRet[]{new DecodeRet(DecodeRet.DecodeStatus.DECODE_SUCCESS, "hello")});
        ShadowLooper.idleMainLooper();
        // A preview delivered after success must not reach onPreviewFrame, because no new frame
        // was asked for.
        shadowOf(camera).invokePreviewCallback(new byte[0]);
        assertEquals(List.of("hello"), decoded);
        // The frame count is still 1, and the decoded text reached the listener exactly once.
        assertEquals(1, frames.size());
    }
}
