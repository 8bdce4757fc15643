package com.kwai.sdk.kbar.qrdetection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.detector.Detector;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the KBar SDK's native QR detector (its native library is not available): finds,
 * decodes and encodes QR codes with ZXing, and converts ARGB pixels to NV21 in Java.
 */
public class JniQrCodeDetection {

    public enum QREncodeErrorCorrectionLevel {
        QR_ENCODE_ERROR_CORRECTION_LEVEL_LOW,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_MEDIUM,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_QUARTILE,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH
    }

    /**
     * Encoding settings; the defaults give a medium error-correction code with a quiet zone. An
     * auto encode (isAutoEncode) uses level and forceImageBorder; otherwise errorCorrectionLevel
     * (0 low to 3 high) and a quiet zone of marginPixel modules. foregroundColor and
     * backgroundColor are the colours for light and for dark modules, in the order
     * QrBitmapComposer takes them.
     */
    public static class QRCodeEncodeSetting {
        public QREncodeErrorCorrectionLevel level = QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_MEDIUM;
        public boolean forceImageBorder = true;
        public boolean isAutoEncode;
        public int errorCorrectionLevel = 1;
        public int marginPixel = 4;
        public int foregroundColor = 0xFFFFFFFF;
        public int backgroundColor = 0xFF000000;
    }

    private boolean init;
    private boolean modelLoaded;

    public boolean isInit() {
        return init;
    }

    public boolean isLoadModelSuccess() {
        return modelLoaded;
    }

    /** The detector is usable after any config; the model counts as loaded when its file exists. */
    public boolean loadConfig(KBarConfig config) {
        init = true;
        modelLoaded = config.modelPath != null && new File(config.modelPath).exists();
        return modelLoaded;
    }

    public void cleanModelWrap() {
        init = false;
        modelLoaded = false;
    }

    private static BinaryBitmap bitmap(byte[] yuv, int w, int h, int l, int t, int width, int height) {
        return new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(yuv, w, h, l, t, width, height, false)));
    }

    /** Returns {left, top, width, height} of the first QR code in the region, or zeros. */
    public int[] calcWrap(byte[] yuv, int w, int h, int rotate, byte fitEnergy, byte angle, byte addTagOffset,
            double centerIndexHint, int l, int t, int width, int height) {
        try {
            DetectorResult detected = new Detector(bitmap(yuv, w, h, l, t, width, height).getBlackMatrix()).detect();
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = 0, maxY = 0;
            for (ResultPoint p : detected.getPoints()) {
                minX = Math.min(minX, p.getX());
                minY = Math.min(minY, p.getY());
                maxX = Math.max(maxX, p.getX());
                maxY = Math.max(maxY, p.getY());
            }
            // The points are finder-pattern centres, 3.5 modules inside the code's corners; the
            // rect is widened to the whole code plus part of its quiet zone, within the region.
            int dimension = detected.getBits().getWidth();
            float module = Math.max(maxX - minX, maxY - minY) / Math.max(1, dimension - 7);
            float pad = 5.5f * module;
            int left = Math.max(0, (int) (minX - pad));
            int top = Math.max(0, (int) (minY - pad));
            int right = Math.min(width, (int) Math.ceil(maxX + pad));
            int bottom = Math.min(height, (int) Math.ceil(maxY + pad));
            return new int[] {l + left, t + top, right - left, bottom - top};
        } catch (ReaderException e) {
            return new int[] {0, 0, 0, 0};
        }
    }

    /** The text of the QR code in the region, or null when there is none. */
    public String decodeWrap(byte[] yuv, int w, int h, int rotate, byte fitEnergy, byte angle,
            byte addTagOffset, double centerIndexHint, int l, int t, int width, int height, int type) {
        DecodeRet[] rets = decodeWrapV2(yuv, w, h, rotate, fitEnergy, angle, addTagOffset, centerIndexHint, l, t, width, height, type);
        return rets.length > 0 && rets[0].getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS ? rets[0].getUrl() : null;
    }

    /** Decodes the QR code in the region; no code gives one DECODE_FAIL result. */
    public DecodeRet[] decodeWrapV2(byte[] yuv, int w, int h, int rotate, byte fitEnergy, byte angle,
            byte addTagOffset, double centerIndexHint, int l, int t, int width, int height, int type) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(bitmap(yuv, w, h, l, t, width, height), hints);
            return new DecodeRet[] {new DecodeRet(DecodeRet.DecodeStatus.DECODE_SUCCESS, result.getText())};
        } catch (ReaderException e) {
            return new DecodeRet[] {new DecodeRet(DecodeRet.DecodeStatus.DECODE_FAIL, null)};
        }
    }

    public void argb2yuv420spWrap(byte[] yuv, int[] argb, int width, int height) {
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    int k = uvIndex + (j >> 1) * (((width + 1) >> 1) * 2) + (i >> 1) * 2;
                    yuv[k] = (byte) Math.max(0, Math.min(255, v));
                    yuv[k + 1] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
    }

    public kbarImage encodeAdvanced(String text, QRCodeEncodeSetting setting) {
        if (setting.isAutoEncode) {
            return encodeAutoWrap(text, setting.forceImageBorder, setting.level);
        }
        QREncodeErrorCorrectionLevel[] levels = QREncodeErrorCorrectionLevel.values();
        if (setting.errorCorrectionLevel < 0 || setting.errorCorrectionLevel >= levels.length) {
            return null;
        }
        return encode(text, levels[setting.errorCorrectionLevel], Math.max(0, setting.marginPixel));
    }

    public kbarImage encodeAutoWrap(String text, boolean forceImageBorder, QREncodeErrorCorrectionLevel level) {
        return encode(text, level, forceImageBorder ? 4 : 0);
    }

    private static kbarImage encode(String text, QREncodeErrorCorrectionLevel level, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, toZxing(level));
        hints.put(EncodeHintType.MARGIN, margin);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
            byte[] data = new byte[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    data[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 1 : 0);
                }
            }
            return new kbarImage(matrix.getWidth(), matrix.getHeight(), data);
        } catch (WriterException e) {
            return null;
        }
    }

    private static ErrorCorrectionLevel toZxing(QREncodeErrorCorrectionLevel level) {
        switch (level) {
            case QR_ENCODE_ERROR_CORRECTION_LEVEL_LOW:
                return ErrorCorrectionLevel.L;
            case QR_ENCODE_ERROR_CORRECTION_LEVEL_QUARTILE:
                return ErrorCorrectionLevel.Q;
            case QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH:
                return ErrorCorrectionLevel.H;
            default:
                return ErrorCorrectionLevel.M;
        }
    }
}
