/*
 * Turns a native QR module image into an Android bitmap, then optionally enlarges it, overlays a
 * centered logo and sets it on a scaled background. Each stage replaces the working bitmap and
 * recycles the previous one, so only the returned bitmap stays live; centerImg and bgImg are never
 * recycled. Once the first bitmap exists, a failed stage returns or keeps the last good bitmap.
 */
package app.qrcode3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.kwai.sdk.kbar.qrdetection.kbarImage;
import com.velbeno.utility.Log;

public class QrBitmapComposer {
    public static Bitmap composeQrBitmap(kbarImage qrImage, int finishImgWidth, int whiteColor, int blackColor, Bitmap centerImg, Bitmap bgImg, float widthHeightRatio)
    {
        if(null == qrImage) {
            Log.d("[kbar-QRCodeEncoder]", "composeQRcodeBitmap img is null");
            return null;
        }

        Log.d("[kbar-QRCodeEncoder]", "encode qrcode img width & height: " + qrImage.width + "x" + qrImage.height);
        int[] pixels = new int[qrImage.width * qrImage.height];
        for (int y = 0; y < qrImage.height; y++) {
            for (int x = 0; x < qrImage.width; x++) {
                // A zero module value maps to whiteColor and any other value maps to blackColor.
                if (qrImage.data[y * qrImage.width + x] == 0) {
                    pixels[qrImage.width * y + x] = whiteColor;
                } else {
                    pixels[qrImage.width * y + x] = blackColor;
                }
            }
        }
        
        Bitmap bitmap = Bitmap.createBitmap(qrImage.width, qrImage.height, Bitmap.Config.ARGB_8888);
        if (null == bitmap) {
            return null;
        }

        bitmap.setPixels(pixels, 0, qrImage.width, 0, 0,
                qrImage.width, qrImage.height);

        // This step only upscales. Both axes use finishImgWidth, so the result is square; for
        // example, 33x33 with a target of 330 scales by 10 to 330x330.
        if(finishImgWidth > qrImage.width) {
            Matrix matrix = new Matrix();
            matrix.postScale(finishImgWidth * 1.0f / qrImage.width, finishImgWidth * 1.0f / qrImage.height);
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (null == resizeBitmap) {
                // If the resize fails, the unscaled code is returned and the logo and background
                // stages are skipped.
                return bitmap;
            } else {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = resizeBitmap;
            }
        }

        if (centerImg != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int centerImgWidth = centerImg.getWidth();
            int centerImgHeight = centerImg.getHeight();
            // This is the scale that makes the logo one fifth of the code width; for example, a
            // 330 px code and a 100 px logo give 0.66, so the logo is drawn 66 px wide.
            float zoomRatio = bitmapWidth * 1.0f / 5 / centerImgWidth;
            Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // The logo is positioned centered in unscaled coordinates while the canvas scales
                // about its center, so it stays centered after resizing.
                canvas.scale(zoomRatio, zoomRatio, bitmapWidth / 2, bitmapHeight / 2);
                canvas.drawBitmap(centerImg, (bitmapWidth - centerImgWidth) / 2, (bitmapHeight - centerImgHeight) / 2, null);
            } catch (Exception e) {
                resultBitmap = null;
            }
            // If drawing fails, the code is returned without a logo, which also skips the
            // background.
            if (resultBitmap == null || resultBitmap == bitmap) {
                return bitmap;
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = resultBitmap;
        }

        if (bgImg != null) {
            // Accepted ratios are at least 0.5 and below 1; any other value only logs, and the
            // code is returned without a background.
            if (widthHeightRatio >= 1 || widthHeightRatio < 0.5) {
                // 1.背景不能小于二维码; 2.二维码不小于背景图的一半
                Log.d("[kbar-QRCodeEncoder]", "ratio should between (0.5 - 1.0) current: " + widthHeightRatio);
            } else {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int bgImgWidth = bgImg.getWidth();
                int bgImgHeight = bgImg.getHeight();
                // The canvas is the code size divided by the ratio, rounded up to even: 330 / 0.75
                // = 440 stays 440, while 331 / 0.75 truncates to 441 and becomes 442.
                int canvasWidth = ((((int)(bitmapWidth / widthHeightRatio)) + 1) >> 1) << 1;
                int canvasHeight = ((((int)(bitmapHeight / widthHeightRatio)) + 1) >> 1) << 1;
                // The background scale is set by width alone, so its height changes by the same
                // factor and may overflow or underfill the canvas.
                float scaleRatio = canvasWidth * 1.0f / bgImgWidth;

                Bitmap resultBitmap = null;
                Bitmap mutable = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(mutable);
                    canvas.scale(scaleRatio, scaleRatio, canvasWidth >> 1, canvasHeight >> 1);
                    canvas.drawBitmap(bgImg, (canvasWidth - bgImgWidth) >> 1, (canvasHeight - bgImgHeight) >> 1, null);
                    // The background scale is undone before the code is drawn, so the code keeps
                    // its pixel size and stays centered.
                    canvas.scale(1.0f / scaleRatio, 1.0f / scaleRatio, canvasWidth >> 1, canvasHeight >> 1);
                    canvas.drawBitmap(bitmap, (canvasWidth - bitmapWidth) >> 1, (canvasHeight - bitmapHeight) >> 1, null);
                    resultBitmap = mutable;
                } catch (Exception e) {
                    // 不处理
                }
                // On an exception, mutable is discarded and the code is kept without a background.
                if (resultBitmap != null && resultBitmap != bitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = resultBitmap;
                }
            }
        }

        return bitmap;
    }
}
