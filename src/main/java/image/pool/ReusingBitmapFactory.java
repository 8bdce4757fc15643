/*
 * Hands out bitmaps from a BitmapPool. It takes a pooled Bitmap large enough for the request and
 * reconfigures it in place to the requested size and config. It then wraps it so that closing the
 * reference returns it to the pool.
 */
package image.pool;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

@TargetApi(21)
public class ReusingBitmapFactory extends BitmapPoolFactory {
    public final BitmapPool pool;
    public final CloseableReferenceFactory referenceFactory;

    public ReusingBitmapFactory(BitmapPool pool, CloseableReferenceFactory referenceFactory) {
        this.pool = pool;
        this.referenceFactory = referenceFactory;
    }

    @Override // image.pool.BitmapPoolFactory
    public CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
        // Byte size for the request, used to pick a pooled bitmap of matching capacity.
        int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(width, height, config);
        Bitmap bitmap = this.pool.get(sizeInBytes);
        // Ensures the reused allocation holds width × height × bytes-per-pixel. For example, a
        // 100×50 ARGB_8888 request needs 100×50×4 = 20000 bytes; otherwise this throws
        // IllegalArgumentException.
        Preconditions.checkArgument(bitmap.getAllocationByteCount() >= (BitmapUtil.getPixelSizeForBitmapConfig(config) * width) * height);
        bitmap.reconfigure(width, height, config);
        // The pool is passed as the releaser, so closing the reference gives the bitmap back to
        // it.
        return this.referenceFactory.create(bitmap, this.pool);
    }
}
