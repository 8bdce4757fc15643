/*
 * Converts each NV21 pixel using one shared V-then-U pair per 2x2 block, clamps each channel to 18
 * bits, and shifts the top eight bits of each into the ARGB word.
 */
package com.kwai.sdk.kbar.qrdetection;

import android.graphics.Bitmap;

/**
 * Stand-in for the KBar SDK's image helper (its native library is not available): turns an NV21
 * camera frame into an ARGB bitmap in Java.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static Bitmap yuv2Bitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max(0, (nv21[row * width + col] & 0xff) - 16);
                int uvIndex = uvRow + (col & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }
}
