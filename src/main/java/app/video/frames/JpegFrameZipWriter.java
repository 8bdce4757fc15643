/*
 * Writes a list of NV21 frames into a zip archive with one entry per usable frame. Each frame is
 * compressed to JPEG at quality 60, decoded back at a reduced sample size, rotated by the given
 * degrees, then re-encoded by ImageUtils.bitmapToBytes and written. A per-frame failure is
 * recorded and the frame skipped. IOExceptions from the zip stream propagate to the caller.
 */
package app.video.frames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.face.log.RecordService;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class JpegFrameZipWriter {

    public static void saveFramesAsZip(ArrayList<ByteBuffer> framesData, File targetFile,
                                       int picWidth, int picHeight, int rotation) throws IOException {
        // The stream is opened before the loop and closed in the outer finally, so the file is
        // closed even when writing throws.
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(targetFile)));
        try {
        for (int i = 0; i < framesData.size(); i++) {
            // The name comes from the list position, so skipped frames leave gaps, e.g. frame_0
            // followed by frame_2.
            String entryName = "frame_" + i + ".jpeg";
            ByteBuffer nv21Data = framesData.get(i);
            if (nv21Data == null) {
                continue;
            }
            Bitmap bitmap = null;
            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            try {
                // array() needs an accessible backing array; a buffer without one throws, which is
                // caught below, and the frame is skipped.
                byte[] nv21Bytes = nv21Data.array();
                // Null strides let YuvImage derive default NV21 row strides from picWidth.
                YuvImage yuvImage = new YuvImage(nv21Bytes, ImageFormat.NV21, picWidth, picHeight, null);

                yuvImage.compressToJpeg(new Rect(0, 0, picWidth, picHeight), 60, jpegStream);
                byte[] jpegBytes = jpegStream.toByteArray();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                // The target is half the JPEG's own size, e.g. 1280x720 asks for 640x360;
                // BitmapSizing turns that into the sample size.
                int reqPicWidth = options.outWidth / 2;
                int reqPicHeight = options.outHeight / 2;

                options.inSampleSize = BitmapSizing.calculateSampleSize(options, reqPicWidth, reqPicHeight);
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                options.inInputShareable = true;

                Bitmap tmpBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                if (tmpBitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotation);
                    // createBitmap may return the source itself, hence the identity check before
                    // recycling tmpBitmap.
                    Bitmap retBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight(), matrix, false);
                    if (tmpBitmap != retBitmap && !tmpBitmap.isRecycled()) {
                        tmpBitmap.recycle();
                    }
                    bitmap = retBitmap;
                }
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            } finally {
                ImageUtils.closeQuietly(jpegStream);
            }
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            byte[] bytesToEntry = ImageUtils.bitmapToBytes(bitmap);
            // A null or empty encoding writes no entry, but the bitmap is still recycled below.
            if (bytesToEntry != null && bytesToEntry.length > 0) {
                ZipEntry entry = new ZipEntry(entryName);
                zipOutputStream.putNextEntry(entry);
                zipOutputStream.write(bytesToEntry, 0, bytesToEntry.length);
                zipOutputStream.flush();
                zipOutputStream.closeEntry();
            }
            // Each frame's bitmap is released before the next is decoded, and a failure while
            // recycling is ignored.
            if (!bitmap.isRecycled()) {
                try {
                    bitmap.recycle();
                } catch (Throwable e) {
                    // no-op
                }
            }
        }
        } finally {
            zipOutputStream.close();
        }
    }

}
