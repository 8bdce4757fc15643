/*
 * Closes streams without raising IO errors, and turns a bitmap into JPEG bytes in memory.
 */
package app.video.frames;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

public class ImageUtils {
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is skipped, so callers may pass a stream that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The bitmap as JPEG bytes.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; the bytes are the whole compressed image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
