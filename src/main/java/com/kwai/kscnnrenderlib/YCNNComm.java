package com.kwai.kscnnrenderlib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Common value types of the render library: points, vectors, rectangles and images whose pixels
 * sit in a direct buffer.
 */
public class YCNNComm {

    public static class KSPtInfo {
        public float xPos;
        public float yPos;
        public float zPos;
        public boolean valid;
    }

    public static class KSVec2f {
        public float x;
        public float y;
    }

    public static class KSVec3i {
    }

    public static class KSRect {
        public int left;
        public int top;
        public int width;
        public int height;
    }

    public static class KSImage {
        public int width;
        public int height;
        public int channel;
        public ByteBuffer buffer;
        public KSRect range = new KSRect();

        public void setData(ByteBuffer data) {
            buffer = data;
        }
    }

    /**
     * Copies size, channel and range into dst, and a copy of src's pixels.
     */
    public static void FuncCopyKSImage(KSImage src, KSImage dst) {
        dst.width = src.width;
        dst.height = src.height;
        dst.channel = src.channel;
        dst.range.left = src.range.left;
        dst.range.top = src.range.top;
        dst.range.width = src.range.width;
        dst.range.height = src.range.height;
        dst.buffer = KSRenderObj.cloneByteBuffer(src.buffer);
    }

    /**
     * Decodes the image at path (a file, else an asset) into image as 4-channel RGBA. Returns 0, or
     * -1 when nothing could be decoded.
     */
    public static int loadImageToRGBA(AssetManager assetManager, String path, int mode, boolean flag, KSImage image)
            throws Exception {
        Bitmap bitmap;
        if (new File(path).exists() || assetManager == null) {
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            try (InputStream in = assetManager.open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            return -1;
        }
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        buffer.rewind();
        image.width = bitmap.getWidth();
        image.height = bitmap.getHeight();
        image.channel = 4;
        image.range.left = 0;
        image.range.top = 0;
        image.range.width = image.width;
        image.range.height = image.height;
        image.setData(buffer);
        return 0;
    }
}
