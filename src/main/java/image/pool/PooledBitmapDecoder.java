package image.pool;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;

import image.checks.Checks;
import image.decode.BitmapDecoder;
import image.encoded.EncodedImageHolder;
import image.formats.ImageFormats;
import image.memory.ByteArrayBufferPool;
import image.memory.PoolProvider;

public class PooledBitmapDecoder implements BitmapDecoder {
    public final ByteArrayBufferPool bufferPool;
    public final EmptyImageGenerator decoder;

    public PooledBitmapDecoder(PoolProvider poolProvider) {
        this.bufferPool = poolProvider.getByteArrayPool();
        this.decoder = new EmptyImageGenerator(poolProvider.getPooledByteBufferFactory());
    }

    // Decodes a generated blank image of the given size into a mutable, fully transparent bitmap
    @Override
    @TargetApi(12)
    public Bitmap decodeBitmap(int width, int height, Bitmap.Config config) {
        // The cast to short keeps only dimensions up to 32767 intact; larger values wrap around.
        CloseableReference<PooledByteBuffer> bufferReference = this.decoder.generate((short) width, (short) height);
        EncodedImageHolder encodedImage = null;
        CloseableReference bytesReference = null;
        try {
            encodedImage = new EncodedImageHolder(bufferReference);
            encodedImage.setImageFormat(ImageFormats.DEFAULT_FORMAT);
            int sampleSize = encodedImage.getSampleSize();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = config;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            int size = bufferReference.get().size();
            PooledByteBuffer buffer = bufferReference.get();
            // The array is two bytes longer than the data, but only the first size bytes are read
            // and decoded.
            bytesReference = this.bufferPool.get(size + 2);
            byte[] bytes = (byte[]) bytesReference.get();
            buffer.read(0, bytes, 0, size);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, size, options);
            // A failed decode throws here instead of returning null.
            Checks.checkNotNull(bitmap);
            // Forces alpha and clears every pixel, so the result is always fully transparent
            // whatever was decoded.
            bitmap.setHasAlpha(true);
            bitmap.eraseColor(0);
            return bitmap;
        } finally {
            // Released in reverse order of acquisition; any of these may still be null if an
            // earlier step threw.
            CloseableReference.closeSafely(bytesReference);
            EncodedImageHolder.closeSafely(encodedImage);
            CloseableReference.closeSafely(bufferReference);
        }
    }
}
