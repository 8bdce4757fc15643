package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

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
}
