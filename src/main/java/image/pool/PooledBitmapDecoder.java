/*
 * Creates blank bitmaps of a requested size and config. It generates an empty JPEG with
 * EmptyJpegGenerator, copies it into a pooled byte array and decodes that with BitmapFactory. The
 * result is made alpha-capable and cleared to transparent. The pooled buffers and the EncodedImage
 * are closed in the finally block, so only the returned Bitmap outlives the call.
 */
package image.pool;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.webp.BitmapCreator;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.bitmaps.EmptyJpegGenerator;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.FlexByteArrayPool;
import com.facebook.imagepipeline.memory.PoolFactory;

public class PooledBitmapDecoder implements BitmapCreator {
    public final FlexByteArrayPool bufferPool;
    public final EmptyJpegGenerator decoder;

    public PooledBitmapDecoder(PoolFactory poolProvider) {
        this.bufferPool = poolProvider.getFlexByteArrayPool();
        this.decoder = new EmptyJpegGenerator(poolProvider.getPooledByteBufferFactory());
    }

    // Decodes a generated blank image of the given size into a mutable, fully transparent bitmap
    @Override
    @TargetApi(12)
    public Bitmap createNakedBitmap(int width, int height, Bitmap.Config config) {
        // Width and height are narrowed to short, so values above 32767 wrap around rather than
        // being rejected here.
        CloseableReference<PooledByteBuffer> bufferReference = this.decoder.generate((short) width, (short) height);
        EncodedImage encodedImage = null;
        CloseableReference bytesReference = null;
        try {
            encodedImage = new EncodedImage(bufferReference);
            encodedImage.setImageFormat(DefaultImageFormats.JPEG);
            // This sample size is passed to the decoder. A value above 1 would subsample, making
            // the bitmap smaller than requested.
            int sampleSize = encodedImage.getSampleSize();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = config;
            // inPurgeable and inInputShareable are legacy hints that newer Android versions
            // ignore.
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = sampleSize;
            // The output must be mutable so that eraseColor below can clear its pixels.
            options.inMutable = true;
            int size = bufferReference.get().size();
            PooledByteBuffer buffer = bufferReference.get();
            // The pooled array is requested two bytes larger than the data, but only the first
            // size bytes are filled and decoded.
            bytesReference = this.bufferPool.get(size + 2);
            byte[] bytes = (byte[]) bytesReference.get();
            buffer.read(0, bytes, 0, size);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, size, options);
            // Throws if decoding returned null; the finally block still releases all pooled
            // resources.
            Preconditions.checkNotNull(bitmap);
            bitmap.setHasAlpha(true);
            bitmap.eraseColor(Color.TRANSPARENT);
            return bitmap;
        } finally {
            // closeSafely accepts null, which covers failures that happen before these references
            // are assigned.
            CloseableReference.closeSafely(bytesReference);
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(bufferReference);
        }
    }
}
