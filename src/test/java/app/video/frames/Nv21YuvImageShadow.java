/*
 * Replaces YuvImage under Robolectric. The constructor keeps the frame bytes and size.
 * compressToJpeg turns the first width × height bytes, the Y plane, into an opaque grey bitmap and
 * compresses that. The crop rectangle, format and strides are accepted, but the whole frame is
 * encoded.
 */
package app.video.frames;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Camera-frame JPEG encoding for the host, which has none: the Y plane as a grey JPEG. */
@Implements(YuvImage.class)
public class Nv21YuvImageShadow {
    private byte[] data;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(byte[] yuv, int format, int width, int height, int[] strides) {
        this.data = yuv;
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Masking with 0xff reads the byte as unsigned, so a stored -1 becomes 255 rather than
            // a negative brightness.
            int y = data[i] & 0xff;
            // Copies the luma into red, green and blue under full alpha: y = 0x80 gives
            // 0xff808080.
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
