package image.pool;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import image.bitmaps.BitmapSizes;
import image.checks.Checks;
import image.memory.ReusableBitmapPool;
import image.reference.BitmapReferenceFactory;

@TargetApi(21)
public class ReusingBitmapFactory extends BitmapPoolFactory {
    public final ReusableBitmapPool pool;
    public final BitmapReferenceFactory referenceFactory;

    public ReusingBitmapFactory(ReusableBitmapPool pool, BitmapReferenceFactory referenceFactory) {
        this.pool = pool;
        this.referenceFactory = referenceFactory;
    }

    @Override // image.pool.BitmapPoolFactory
    public CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config) {
        // The pool is asked by byte size, not dimensions, so the bitmap it returns may be larger
        // and is reshaped in place below.
        int sizeInBytes = BitmapSizes.getSizeInBytes(width, height, config);
        Bitmap bitmap = this.pool.get(sizeInBytes);
        // reconfigure throws if the allocation is too small; 100x50 in ARGB_8888 needs 4 * 100 *
        // 50 = 20000 bytes.
        Checks.checkArgument(bitmap.getAllocationByteCount() >= (BitmapSizes.getBytesPerPixel(config) * width) * height);
        bitmap.reconfigure(width, height, config);
        return this.referenceFactory.create(bitmap, this.pool);
    }
}
