/*
 * Turns an Android bitmap, passed in directly or decoded from a file path, into the
 * one-byte-per-pixel grayscale buffer that ZXing decoders read. The constructor converts every
 * pixel once, up front. getMatrix hands out that buffer and getRow copies one row of it, so both
 * use the same row-major layout, where pixel (x, y) sits at y * width + x.
 */
package com.velbeno.plugin.qrcode.api.zxing.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.FileNotFoundException;

import com.google.zxing.LuminanceSource;

public final class BitmapLuminanceSource extends LuminanceSource {
    /**
     * Row-major luminance with width * height entries. It is filled once in the constructor and
     * returned uncopied by getMatrix.
     */
    public final byte[] luminances;

    @Override
    public byte[] getMatrix() {
        return this.luminances;
    }

    public BitmapLuminanceSource(String filePath) throws FileNotFoundException {
        this(loadBitmap(filePath));
    }

    private static Bitmap loadBitmap(String filePath) throws FileNotFoundException {
        Object applyOneRefs = PatchProxy.applyOneRefs(filePath, null, BitmapLuminanceSource.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Bitmap) applyOneRefs;
        }
        // decodeFile yields null when the file is missing or cannot be decoded as an image. That
        // case becomes a FileNotFoundException, so the path constructor never builds a source
        // around null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            return bitmap;
        }
        throw new FileNotFoundException("Couldn't open " + filePath);
    }

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        this.luminances = new byte[(width * height)];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[offset + x];
                // The masks drop the alpha byte. Example: 0xFF336699 gives red 51, green 102 and
                // blue 153, so the result is (51 + 102 + 102 + 153) >> 2 = 102.
                int red = (pixel >> 16) & 255;
                int green = (pixel >> 8) & 255;
                int blue = pixel & 255;
                if (red == green && green == blue) {
                    // Gray pixel: any channel is the luminance.
                    this.luminances[offset + x] = (byte) red;
                } else {
                    // Approximate luminance, green weighted twice.
                    this.luminances[offset + x] = (byte) ((red + green + green + blue) >> 2);
                }
            }
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        Object applyIntObject = PatchProxy.applyIntObject(BitmapLuminanceSource.class, "1", this, y, row);
        if (applyIntObject != PatchProxyResult.class) {
            return (byte[]) applyIntObject;
        }
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int d = getWidth();
        // A caller's buffer is reused when it holds at least one row; otherwise a new one is
        // allocated, so callers must use the returned array. Example: with width 640, y = 2 copies
        // luminances[1280..1919].
        if (row == null || row.length < d) {
            row = new byte[d];
        }
        System.arraycopy(this.luminances, y * d, row, 0, d);
        return row;
    }
}
