/*
 * Decodes QR codes from a bitmap synchronously. It shrinks large images, forces even dimensions,
 * converts to NV21, asks a new KBarDetector for a code rectangle and decodes within it. Only
 * bitmaps created here are recycled in finally, never the caller's. An exception or an
 * uninitialized detector yields null.
 */
package app.qrcode3;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.utility.Log;

public class QrSyncDecoder {
    public static String logTag;

    public static DecodeRet[] decodeQrCode(Bitmap bitmap, String modelPath, KBarDetector.UploadListener listener) {
        Log.d("[kbar-QRCodeDecoder]", "begin syncDecodeQRCode");

        DecodeRet[] result = null;
        Bitmap scaledBitmap = null;
        Bitmap paddedBitmap = null;

        try {
            long beginTime = System.currentTimeMillis();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap srcBitmap =bitmap;

            // This applies only when both sides exceed 1080; the larger ratio is used so the
            // shorter side becomes 1080, for example 2160x4320 becomes 1080x2160.
            if (width > 1080 && height > 1080) {
                int boundary = 1080;
                Matrix matrix = new Matrix();
                float scale = Math.max((float) boundary / width, (float) boundary / height);
                matrix.postScale(scale, scale);
                srcBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                bitmap = srcBitmap;
                scaledBitmap = srcBitmap;
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }

            // For example, 1081x1080 scales its width by 1082/1081 and its height by 1, giving
            // 1082x1080.
            if (width % 2 == 1 || height % 2 == 1) {
                Matrix matrix = new Matrix();
                // 宽高为奇数时，缩放到最近的偶数尺寸
                matrix.postScale((float) (((width + 1) >> 1) << 1) / width, (float) (((height + 1) >> 1) << 1) / height);
                srcBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // 把bmp指向新bmp
                bitmap = srcBitmap;
                paddedBitmap = srcBitmap;
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }

            Log.d("[kbar-QRCodeDecoder]", "scale and padding process cost: " + (System.currentTimeMillis() - beginTime));

            KBarDetector detector = new KBarDetector();
            detector.loadModel(modelPath);
            if (detector.isInitialized()) {
                detector.setUploadListener(listener);
                // If a listener is given, an upload task is still submitted, but with
                // uploadEnabled false.
                detector.uploadEnabled = false;
                byte[] yuvData = detector.toYuv420sp(width, height, bitmap);
                // The region is laid out as l, t, w, h and starts as the whole image; a detected
                // rectangle replaces it only when its width and height are both positive.
                int[] rect = {0, 0, width, height};
                if (detector.isModelLoaded()) {
                    int[] detected = detector.detectRect(yuvData, width, height, 1, (byte) 2, (byte) 0, (byte) 0, 0, 0, 0, width, height);
                    if (detected[2] > 0 && detected[3] > 0) {
                        rect[0] = detected[0];
                        rect[1] = detected[1];
                        rect[2] = detected[2];
                        rect[3] = detected[3];
                    }
                }
                Log.d("[kbar-QRCodeDecoder]", "Decode Rect [w h]: " + width + " " + height +
                        " rect [l t w h]: " + rect[0] + " " + rect[1] +
                        " " + rect[2] + " " + rect[3] + " type: " + 3);
                // Decodes inside the chosen region with type 3, and release then frees the native
                // model and stops the executor.
                result = detector.decodeQrCodes(yuvData, width, height, 1, (byte) 2, (byte) 0, (byte) 0, 0, rect[0], rect[1], rect[2], rect[3], 3);
                detector.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("[kbar-QRCodeDecoder]", "syncDecodeQRCode failed: " + e.getMessage());
        } finally {
            // 回收 bitmap
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }
            if (paddedBitmap != null && !paddedBitmap.isRecycled()) {
                paddedBitmap.recycle();
            }
        }

        // Only the first result is logged.
        if (result != null && result.length > 0) {
            Log.d("[kbar-QRCodeDecoder]", "syncDecodeQRCode ret:" + result[0].toJsonObject());
        }
        return result;
    }
}
