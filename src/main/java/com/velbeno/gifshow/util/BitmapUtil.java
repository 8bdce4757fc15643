package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Bitmap helpers. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Writes the bitmap as a JPEG of the given quality (0-100) to path. */
    public static void saveToFile(Bitmap bitmap, String path, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + path);
            }
        }
    }

    /** saveToFile for the named business (the name only tells whose picture it is). */
    public static void saveToFile(String biz, Bitmap bitmap, String path, int quality) throws IOException {
        saveToFile(bitmap, path, quality);
    }

    /** The view laid out at the given size and drawn into a new bitmap of the given config. */
    public static Bitmap convertViewToBitMap(View view, int width, int height, Bitmap.Config config) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The picture whose bytes the text holds in Base64, or null when they are no picture. */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Rewrites the image file as a JPEG of at most limit bytes, lowering the quality and then the
     * size; a file already within the limit is left as it is.
     */
    public static void compressToLimit(File file, int limit) throws IOException {
        if (file.length() <= limit) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("cannot read " + file);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= limit || (quality <= 10 && bitmap.getWidth() <= 1)) {
                break;
            }
            if (quality > 10) {
                quality -= 20;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
            }
        }
        try (OutputStream fileOut = new FileOutputStream(file)) {
            out.writeTo(fileOut);
        }
    }

    /** The bitmap drawn over a new one of the given size and config. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        Bitmap scaled = Bitmap.createBitmap(width, height, config);
        new android.graphics.Canvas(scaled).drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, width, height), null);
        return scaled;
    }

    /**
     * The bitmap scaled to cover width x height and centre-cropped to it; a size of 0 or less
     * keeps the bitmap as it is.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        int left = (bitmap.getWidth() - srcWidth) / 2;
        int top = (bitmap.getHeight() - srcHeight) / 2;
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(fitted).drawBitmap(bitmap,
                new android.graphics.Rect(left, top, left + srcWidth, top + srcHeight),
                new android.graphics.Rect(0, 0, width, height), null);
        return fitted;
    }

    /** How cropBitmap picks the part of the bitmap that it keeps. */
    public enum BitmapCropMode {
        CENTER
    }

    /** The bitmap scaled to cover width x height and cropped to it, as the mode says. */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height, BitmapCropMode mode) {
        return fitBitmap(bitmap, width, height);
    }
}
