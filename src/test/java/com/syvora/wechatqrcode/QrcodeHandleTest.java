/*
 * Tests the QR scanning handles on NV21 frames generated with ZXing. KbarQRcode decodes through
 * JniQrCodeDetection and reports to a ResumeCallback; WechatQRcode refuses to start without its
 * model files; ResponsibilityManager chains the decoders and, with no options, runs the kbar step
 * once and then reports that it has ended. Each frame is 240 by 240 pixels and the scan area
 * passed covers all of it.
 */
package com.syvora.wechatqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.zxing.QRCodeResumeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.qrcode3.ResumeCallback;
import app.qrcode3.ResumeInfo;

@RunWith(RobolectricTestRunner.class)
public class QrcodeHandleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Frames are square, so width and height share this value and the encoder fills the whole
     * frame.
     */
    private static final int SIZE = 240;

    /** An NV21 frame that shows the given text as a QR code. */
    private static byte[] frame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // NV21 holds a full-size Y plane followed by interleaved V and U at quarter resolution:
        // 240*240 luma bytes plus 240*240/2 chroma bytes, 86400 in all.
        byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Dark modules become luma 0 and light ones 255, row by row in the Y plane.
                nv21[y * SIZE + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // 128 is neutral chroma for both V and U, so the frame is pure greyscale.
        Arrays.fill(nv21, SIZE * SIZE, nv21.length, (byte) 128);
        return nv21;
    }

    @Test
    public void kbarDecoderReadsTheCodeAndReportsIt() throws Exception {
        List<ResumeInfo> infos = new ArrayList<>();
        KbarQRcode handle = new KbarQRcode(new JniQrCodeDetection(), new ResumeCallback() {
            @Override public void onEnabledChanged(boolean enabled) {}
            @Override public void onResumeTypeChanged(QRCodeResumeType resumeType) {}
            @Override public void onResumeInfo(ResumeInfo resumeInfo) { infos.add(resumeInfo); }
        });

        // After the frame and its size come a scale of 1.0 and a scan rectangle from 0, 0 to SIZE,
        // SIZE that covers the whole frame.
        DecodeRet[] rets = handle.doScan(frame("https://a.example/x"), SIZE, SIZE, 1.0, 0, 0, SIZE, SIZE, 0);

        assertEquals(DecodeRet.DecodeStatus.DECODE_SUCCESS, rets[0].getDecodeStatus());
        assertEquals("https://a.example/x", rets[0].getUrl());
        // A successful decode reports finished info tagged with the KBAR resume type.
        assertTrue(infos.get(0).finished);
        assertEquals(QRCodeResumeType.KBAR, infos.get(0).resumeType);
    }

    @Test
    public void weChatDecoderWithoutItsFourModelFilesDecodesNothing() throws Exception {
        // Only two of the four model files are created, and both are empty, so init must fail.
        File dir = folder.newFolder("model");
        new File(dir, "detect.prototxt").createNewFile();
        new File(dir, "detect.caffemodel").createNewFile();
        WechatQRcode handle = new WechatQRcode(null);

        assertFalse(handle.init(dir.getPath()));
        // A handle whose init failed still accepts frames but returns an empty array rather than
        // null.
        assertEquals(0, handle.doScan(frame("hello"), SIZE, SIZE, 1.0, 0, 0, SIZE, SIZE, 0).length);
    }

    @Test
    public void theChainWithoutOptionsRunsKbarOnceThenEnds() throws Exception {
        ResponsibilityManager chain = new ResponsibilityManager(null);
        ResumeCallback callback = new ResumeCallback() {
            @Override public void onEnabledChanged(boolean enabled) {}
            @Override public void onResumeTypeChanged(QRCodeResumeType resumeType) {}
            @Override public void onResumeInfo(ResumeInfo resumeInfo) {}
        };
        byte[] data = frame("https://a.example/y");

        // The first doNext runs the kbar step on the frame and returns its result.
        DecodeRet[] rets = chain.doNext(data, SIZE, SIZE, 0, (byte) 0, (byte) 1, (byte) 0, 1.0, 0, 0, SIZE, SIZE, 0,
                null, callback, new JniQrCodeDetection());
        assertEquals("https://a.example/y", rets[0].getUrl());
        assertTrue(chain.isEnd());
        // Once the chain has ended, doNext returns null instead of decoding again.
        assertNull(chain.doNext(data, SIZE, SIZE, 0, (byte) 0, (byte) 1, (byte) 0, 1.0, 0, 0, SIZE, SIZE, 0,
                null, callback, new JniQrCodeDetection()));
    }
}
