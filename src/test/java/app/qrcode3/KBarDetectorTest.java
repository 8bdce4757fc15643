/*
 * Checks KBarDetector round trips: a code encoded at high error correction and drawn 400 px by
 * QrBitmapComposer decodes back to its text. It decodes both through QrSyncDecoder and through
 * decodeQrCodes on YUV420sp bytes. loadModel fails for a missing file and succeeds for an existing
 * one. One decode offers one upload to the listener and leaves one pending upload, and after
 * release no further upload reaches the listener. Native graphics mode gives the bitmaps real
 * pixels.
 */
package app.qrcode3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.UploadInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KBarDetectorTest {

    /**
     * Encodes text at the high error-correction level and draws the modules into a 400 px bitmap.
     */
    private static Bitmap qrBitmap(String text) {
        KBarDetector encoder = new KBarDetector();
        return QrBitmapComposer.composeQrBitmap(encoder.encodeAuto(text, true,
                JniQrCodeDetection.QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH),
                400, Color.WHITE, Color.BLACK, null, null, 0F);
    }

    @Test
    public void encodedCodeIsDecodedFromAnImage() throws Exception {
        // An empty temporary file is given as the model path.
        File model = Files.createTempFile("kbar", ".model").toFile();
        DecodeRet[] rets = QrSyncDecoder.decodeQrCode(qrBitmap("https://shop.example/item/1"),
                model.getPath(), null);

        // One code in the image gives exactly one result.
        assertEquals(1, rets.length);
        assertEquals(DecodeRet.DecodeStatus.DECODE_SUCCESS, rets[0].getDecodeStatus());
        assertEquals("https://shop.example/item/1", rets[0].getUrl());
    }

    @Test
    public void modelLoadsOnlyFromAnExistingFileAndReleaseStopsUploads() throws Exception {
        KBarDetector detector = new KBarDetector();
        assertFalse(detector.loadModel("/no/such/model"));
        // An existing but empty file loads, so loadModel does not check the file's contents.
        assertTrue(detector.loadModel(Files.createTempFile("kbar", ".model").toString()));

        List<UploadInfo> offered = new ArrayList<>();
        detector.setUploadListener(new KBarDetector.UploadListener() {
            @Override
            public void onUploadSucceeded(UploadInfo upload) {
                offered.add(upload);
            }

            @Override
            public void onUploadFailed(UploadInfo upload) {
                offered.add(upload);
            }
        });
        Bitmap bitmap = qrBitmap("x");
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // decodeQrCodes takes camera-style YUV420sp bytes, so the bitmap is converted first with
        // its own width and height.
        byte[] yuv = detector.toYuv420sp(w, h, bitmap);
        DecodeRet[] rets = detector.decodeQrCodes(yuv, w, h, 1, (byte) 1, (byte) 0, (byte) 0, 0, 0, 0, w, h, 3);
        assertEquals("x", rets[0].getUrl());
        // Shutting the executor down and waiting lets the queued upload finish before the
        // listener's calls are counted.
        detector.uploadExecutor.shutdown();
        detector.uploadExecutor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, offered.size());
        // The listener was told once, and the upload also stays in pendingUploads.
        assertEquals(1, detector.pendingUploads.size());

        KBarDetector released = new KBarDetector();
        // It shares the first detector's listener, so any upload from the released detector would
        // grow offered past 1.
        released.setUploadListener(detector.uploadListener);
        released.release();
        assertFalse(released.isInitialized());
        // After release a decode may return or may throw when it tries to queue an upload; either
        // way nothing new is offered.
        try {
            released.decodeQrCodes(yuv, w, h, 1, (byte) 1, (byte) 0, (byte) 0, 0, 0, 0, w, h, 3);
        } catch (RejectedExecutionException expected) {
            // no upload can be queued once the detector is released
        }
        assertEquals(1, offered.size());
    }
}
